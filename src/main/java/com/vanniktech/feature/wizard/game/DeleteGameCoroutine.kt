package com.vanniktech.feature.wizard.game

import kotlinx.coroutines.withContext
import wizard.appContainer

class DeleteGameCoroutine(
  private val activity: WizardGameActivity,
) {
  suspend operator fun invoke() {
    val appContainer = activity.appContainer
    val gameId = activity.gameId!!
    val repository = appContainer.gameRepository

    // A null gameId throws before anything is removed. The activity finishes only after removeGame
    // returns on the repository dispatcher.
    withContext(repository.dispatcher) {
      repository.removeGame(gameId)
    }

    activity.finish()
  }
}
