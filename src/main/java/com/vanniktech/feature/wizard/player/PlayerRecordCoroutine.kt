package com.vanniktech.feature.wizard.player

import app.wizard2.EditPlayerCoroutine
import app.wizard2.WizardUtils
import kotlinx.coroutines.withContext

public suspend fun WizardPlayerActivity.playerRecordCoroutine(playerName: String, playerColor: Int) {
  val repository = WizardUtils.getAppComponent(this).repository
  // Saves the new name and color for the current player on the repository's dispatcher.
  withContext(repository.dispatcher, EditPlayerCoroutine(repository, playerName, playerColor, player.playerId, null))
}
