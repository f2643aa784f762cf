/*
 * Each value carries its AudioManager stream constant, which Java reads as a plain field.
 */
package audio

import android.media.AudioManager

/**
 * The audio stream sounds are played on.
 */
enum class SoundChannel(
  @JvmField val streamType: Int,
) {
  MEDIA(AudioManager.STREAM_MUSIC),
  NOTIFICATION(AudioManager.STREAM_NOTIFICATION),
}
