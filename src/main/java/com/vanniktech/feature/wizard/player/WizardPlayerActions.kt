/*
 * Helpers for WizardPlayerActivity, started from its menu or onCreate, that run repository work in
 * the activity's lifecycleScope or hand Rx subscriptions to its disposables. observePlayerDetail
 * wraps a coroutine query in an Observable so that the activity can switchMap over filters.
 */
package com.vanniktech.feature.wizard.player

import androidx.lifecycle.lifecycleScope
import app.player.showPlayerDialog
import app.ui.Color
import app.wizard2.RestorePlayerLambda
import app.wizard2.WizardDatabaseAction
import app.wizard2.WizardFilter
import app.wizard2.WizardPlayerDetail
import app.wizard2.WizardUtils
import com.vanniktech.feature.billing.BillingFlowKt
import com.vanniktech.wizard.R
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Collects the shown player into PlayerInfoCollector for as long as the activity lives. */
fun WizardPlayerActivity.loadPlayer(): Job =
  lifecycleScope.launch {
    // filterNotNull drops emissions where the player is absent, so the collector only sees
    // players.
    WizardUtils.appComponent(this@loadPlayer).repository.observePlayer(playerId).filterNotNull().collect(PlayerInfoCollector(this@loadPlayer))
  }

/** The player's statistics and games for one filter; the query stops when the subscription ends. */
fun WizardPlayerActivity.observePlayerDetail(filter: WizardFilter): Observable<WizardPlayerDetail> =
  Observable.create { emitter ->
    val job = lifecycleScope.launch { playerLoadCoroutine(playerId, filter, emitter) }
    // Disposing the subscription, as switchMap does when a new filter arrives, cancels the running
    // query.
    emitter.setCancellable { job.cancel() }
  }

/** The filter sheet is free for the first five uses, like the leaderboard's. */
fun WizardPlayerActivity.openFilter() {
  val settingsStore = WizardUtils.appComponent(this).settingsStore
  // The count is raised before the check. The first open stores 1 and passes false (1 > 5), while
  // the sixth stores 6 and passes true.
  settingsStore.shouldPayForFilteringInvocations = settingsStore.shouldPayForFilteringInvocations + 1
  disposables.add(
    BillingFlowKt.createPurchaseFlow(
      this,
      settingsStore.shouldPayForFilteringInvocations > 5,
      WizardUtils.allProducts,
      WizardUtils.unlimitedFiltering,
      PlayerSetupAction(0, this, WizardPlayerActivity::class.java, "openFilterBottomSheet", "openFilterBottomSheet()Ljava/lang/Object;", 0),
    ),
  )
}

/** Asks for a new name and colour; the answer goes to WizardDatabaseAction, which saves it. */
fun WizardPlayerActivity.showEditPlayerDialog() {
  // Nothing happens before the player has loaded.
  val player = player ?: return
  val dialog = showPlayerDialog(this, getString(R.string.wizard_player_name), player.name, Color(player.color), getString(R.string.wizard_player_save))
  disposables.add(dialog.selectionSubject.subscribe { WizardDatabaseAction(3, this).invoke(it) })
}

fun WizardPlayerActivity.deletePlayer(): Job = lifecycleScope.launch { finishPlayerCoroutine() }

fun WizardPlayerActivity.restorePlayer(): Job =
  lifecycleScope.launch {
    val repository = WizardUtils.appComponent(this@restorePlayer).repository
    withContext(repository.dispatcher) { RestorePlayerLambda(repository, playerId).invoke() }
  }

/** Moves this player's games to the player with the given id, removes this player and closes. */
fun WizardPlayerActivity.mergeInto(otherPlayerId: String): Job =
  lifecycleScope.launch {
    val repository = WizardUtils.appComponent(this@mergeInto).repository
    // first() throws NoSuchElementException when no player has that id, and then finish is never
    // reached.
    withContext(repository.dispatcher) { repository.mergePlayer(playerId, repository.getPlayersByIds(listOf(otherPlayerId)).first()) }
    // Runs back on the main dispatcher after withContext, and is skipped if the activity's scope
    // was cancelled first.
    finish()
  }
