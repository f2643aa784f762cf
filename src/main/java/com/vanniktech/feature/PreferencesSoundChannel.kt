package com.vanniktech.feature

import audio.SoundChannel

interface PreferencesSoundChannel {
  val soundChannel: SoundChannel

  fun toggle()
}
