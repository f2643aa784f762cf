package com.vanniktech.feature.preferences

import android.content.Context
import android.util.AttributeSet
import audio.SoundChannel
import com.vanniktech.feature.PreferencesSoundChannel
import com.vanniktech.feature.metaphorOnBelt
import app.ui.ActionItem
import ui.Orientation
import util.nameResTitle

/**
 * Every SoundChannel is offered. Only the one matching the stored channel is marked.
 */
class SoundChannelPreference(context: Context, attrs: AttributeSet?) : VanniktechDropDownPreference(context, attrs) {
  init {
    key = "preferenceSoundChannel"
    isPersistent = false

    setTitle(context.getString(R.string.SoundChannelPreference_title))

    val currentState = (this.context.metaphorOnBelt().preferences() as PreferencesSoundChannel).soundChannel
    summary = currentState.nameResTitle(this.context)
  }

  override fun buildItems() = (context.metaphorOnBelt().preferences() as PreferencesSoundChannel)
      .soundChannel
      .let { currentState ->
        SoundChannel.entries
            .map {
              SoundChannelAction(it, it == currentState)
            }
      }

  override fun configureLayout() = Orientation.VERTICAL

  override fun onActionSelected(action: ActionItem) {
    // buildItems only produces SoundChannelAction items, so anything else fails fast.
    if (action !is SoundChannelAction) {
      error("Should never happen.")
    }

    (context.metaphorOnBelt().preferences() as PreferencesSoundChannel)
        .toggle()

    // The summary follows the chosen action's target.
    summary = action.target.nameResTitle(context)
  }
}
