package com.vanniktech.feature.wizard.player

import app.ui.ActivityTransitions
import app.wizard2.WizardPlayer
import com.vanniktech.wizard.R
import kotlinx.coroutines.flow.FlowCollector

public class PlayerInfoCollector(private val activity: WizardPlayerActivity) : FlowCollector<WizardPlayer> {
  override suspend fun emit(value: WizardPlayer) {
    activity.apply {
      player = value
      invalidateOptionsMenu()

      // Deleted players get a fixed title instead of their name. Each call is skipped when
      // supportActionBar returns null.
      supportActionBar?.title = if (value.deleted) getString(R.string.wizard_deleted_player) else value.name
      supportActionBar?.setHomeActionContentDescription(ActivityTransitions.getHomeDescription(activity))
      supportActionBar?.setHomeAsUpIndicator(ActivityTransitions.getHomeAsUpIndicator(activity))
    }
  }
}
