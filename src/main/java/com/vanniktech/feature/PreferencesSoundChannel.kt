/*
 * A read-write SoundChannel setting. Implementations decide how it is stored.
 */
package com.vanniktech.feature

import audio.SoundChannel

interface PreferencesSoundChannel {
  /** The audio stream that the play-again reminders sound on. */
  var soundChannel: SoundChannel
}
