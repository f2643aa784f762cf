package com.vanniktech.feature.wizard.player

import app.wizard2.WizardUtils

public suspend fun WizardPlayerActivity.finishPlayerCoroutine() {
  WizardUtils.getAppComponent(this).repository.deletePlayer(player.playerId)

  // The activity finishes only after the delete call returns.
  finish()
}
