/*
 * As a suspend (CoroutineScope) -> Unit, an instance can be passed directly to launch as its
 * block. The unarchive runs on the repository's dispatcher, so the caller's thread only suspends.
 */
package com.vanniktech.feature.wizard.player

import app.wizard2.WizardUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/** Brings an archived player back into the active players (launched by PlayerRowClickListener). */
class UpdateRoleJob(
  private val activity: WizardPlayersActivity,
  private val playerId: String,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val repository = WizardUtils.appComponent(activity).repository
    withContext(repository.dispatcher) { repository.unarchivePlayer(playerId) }
  }
}
