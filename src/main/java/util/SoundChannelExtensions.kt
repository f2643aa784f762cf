/*
 * Maps each sound channel to its localized title string. The `when` must cover every constant, so
 * adding one fails to compile until it is mapped here.
 */
package util

import android.content.Context
import audio.SoundChannel
import com.vanniktech.wizard.R

fun SoundChannel.nameResTitle(context: Context): String = context.getString(
  when (this) {
    SoundChannel.MEDIA -> R.string.sound_channel_media
    SoundChannel.NOTIFICATION -> R.string.sound_channel_notification
  },
)
