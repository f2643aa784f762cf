/*
 * A drop-down preference for do-not-disturb behavior whose value lives in wizardPreferences cast
 * to PreferencesDoNotDisturb, not in the Preference's own storage. init shows the current state as
 * the summary. buildItems offers the states with the current one marked. A selection stores the
 * new state, reschedules the reminders and refreshes the summary.
 */
package com.vanniktech.feature.preferences

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.util.AttributeSet
import com.vanniktech.wizard.R
import com.vanniktech.feature.PreferencesDoNotDisturb
import app.wizard2.WizardUtils
import com.vanniktech.feature.notifications.LocalNotificationsScheduler
import extensions.toSummary
import app.ui.ActionItem
import app.ui.SheetLayout
import app.ui.ContextExtensionsKt.getHostActivity

class DoNotDisturbPreference(context: Context, attrs: AttributeSet?) : VanniktechDropDownPreference(context, attrs) {
  init {
    key = "preferenceDoNotDisturb"
    // Not persisted, because the value is kept in wizardPreferences; the key only identifies the
    // preference.
    isPersistent = false

    setTitle(context.getString(R.string.DoNotDisturbPreference_title))

    val currentState = (WizardUtils.appComponent(this.context).wizardPreferences as PreferencesDoNotDisturb).doNotDisturbState
    summary = currentState.toSummary(this.context)
  }

  /**
   * The state is read again on each build, so the mark matches the latest stored value. UNKNOWN
   * cannot be chosen, but it can still be the current state, and then no item is marked.
   */
  override fun buildItems() = (WizardUtils.appComponent(context).wizardPreferences as PreferencesDoNotDisturb)
      .doNotDisturbState
      .let { currentState ->
        DoNotDisturbState.entries
            .filter { it != DoNotDisturbState.UNKNOWN }
            .map { DoNotDisturbAction(it, it == currentState) }
      }

  override fun configureLayout() = SheetLayout.VERTICAL

  override fun onActionSelected(action: ActionItem) {
    if (action !is DoNotDisturbAction) {
      // error throws IllegalStateException; past this check, action is smart-cast so action.target
      // can be read.
      error("Should never happen.")
    }

    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    // Without policy access the system settings screen is opened, but the choice below is still stored
    // (reminders can break through do-not-disturb only once the access is granted).
    if (!notificationManager.isNotificationPolicyAccessGranted) {
      // Started from the host activity found for this context.
      val intent = Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS)
      getHostActivity(context).startActivity(intent)
    }

    (WizardUtils.appComponent(context).wizardPreferences as PreferencesDoNotDisturb).doNotDisturbState = action.target
    // The reminders are scheduled again, into a channel that follows the choice.
    (context.applicationContext as LocalNotificationsScheduler).schedule("do not disturb changed")

    // The summary is updated only after the state is stored and the reminders are rescheduled.
    summary = action.target.toSummary(context)
  }
}
