/*
 * A drop-down preference for the sound channel, stored in wizardPreferences cast to
 * PreferencesSoundChannel. Every SoundChannel entry is offered, with the current one marked. A
 * selection stores the channel, reschedules the reminders and updates the summary.
 */
package com.vanniktech.feature.preferences

import android.content.Context
import android.util.AttributeSet
import com.vanniktech.wizard.R
import audio.SoundChannel
import com.vanniktech.feature.PreferencesSoundChannel
import app.wizard2.WizardUtils
import com.vanniktech.feature.notifications.LocalNotificationsScheduler
import app.ui.ActionItem
import app.ui.SheetLayout
import util.nameResTitle

class SoundChannelPreference(context: Context, attrs: AttributeSet?) : VanniktechDropDownPreference(context, attrs) {
  init {
    key = "preferenceSoundChannel"
    isPersistent = false

    setTitle(context.getString(R.string.SoundChannelPreference_title))

    val currentState = (WizardUtils.appComponent(this.context).wizardPreferences as PreferencesSoundChannel).soundChannel
    // The summary uses the channel's title, the same one shown again after a selection.
    summary = currentState.nameResTitle(this.context)
  }

  /**
   * The current value is read on each build, so the mark follows changes made since construction.
   */
  override fun buildItems() = (WizardUtils.appComponent(context).wizardPreferences as PreferencesSoundChannel)
      .soundChannel
      .let { currentState ->
        SoundChannel.entries
            .map {
              SoundChannelAction(it, it == currentState)
            }
      }

  override fun configureLayout() = SheetLayout.VERTICAL

  override fun onActionSelected(action: ActionItem) {
    if (action !is SoundChannelAction) {
      // A non-SoundChannelAction is a programming error and throws IllegalStateException.
      error("Should never happen.")
    }

    (WizardUtils.appComponent(context).wizardPreferences as PreferencesSoundChannel)
        .soundChannel = action.target
    // The reminders are scheduled again, into a channel with this sound.
    (context.applicationContext as LocalNotificationsScheduler).schedule("sound channel changed")

    summary = action.target.nameResTitle(context)
  }
}
