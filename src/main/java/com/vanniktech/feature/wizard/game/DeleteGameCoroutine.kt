/*
 * Deletes the activity's current game by removing it from the repository on the repository's
 * dispatcher, then finishes the activity once the removal has returned.
 */
package com.vanniktech.feature.wizard.game

import app.wizard2.WizardUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/** Launched by LaunchGameAction (Java), hence a suspend function type. */
class DeleteGameCoroutine(
  private val activity: WizardGameActivity,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val appContainer = WizardUtils.appComponent(activity)
    // gameId must be set before this runs, since the !! throws on null.
    val gameId = activity.gameId!!
    val repository = appContainer.repository

    withContext(repository.dispatcher) {
      repository.removeGame(gameId)
    }

    activity.finish()
  }
}
