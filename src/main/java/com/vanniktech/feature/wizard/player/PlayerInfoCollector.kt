package com.vanniktech.feature.wizard.player

import app.ui.ActivityTransitions
import app.wizard2.WizardPlayer
import kotlinx.coroutines.flow.FlowCollector
import views.applyTitle

public class PlayerInfoCollector(private val activity: WizardPlayerActivity) : FlowCollector<WizardPlayer> {
  override suspend fun emit(value: WizardPlayer) {
    activity.apply {
      player = value

      // Deleted players get a fixed title instead of their name. Each call is skipped when o()
      // returns null.
      o()?.applyTitle(if (value.deleted) getString(R.string.wizard_deleted_player) else value.playerName)
      o()?.q(ActivityTransitions.isHomeAsUpEnabled(activity))
      o()?.p(ActivityTransitions.isShowHomeEnabled(activity))
    }
  }
}
