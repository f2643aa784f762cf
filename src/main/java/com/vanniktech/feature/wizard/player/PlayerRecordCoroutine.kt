/*
 * Saves a new name and color for the activity's current player on the repository's dispatcher.
 */
package com.vanniktech.feature.wizard.player

import app.wizard2.WizardUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/** Launched by WizardDatabaseAction (Java), hence a suspend function type. */
public class PlayerRecordCoroutine(
  private val activity: WizardPlayerActivity,
  private val playerName: String,
  private val playerColor: Int,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val repository = WizardUtils.appComponent(activity).repository
    // activity.player is read only when invoked, so the update goes to whichever player the
    // activity holds at that moment.
    withContext(repository.dispatcher) { repository.updatePlayer(activity.player.id, playerName, playerColor) }
  }
}
