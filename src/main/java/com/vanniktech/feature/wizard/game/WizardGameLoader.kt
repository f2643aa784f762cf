/*
 * Runs on lifecycleScope's main dispatcher; gameId must be set before the call, or the !! throws
 * NullPointerException.
 */
package com.vanniktech.feature.wizard.game

import androidx.lifecycle.lifecycleScope
import app.wizard2.WizardUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Observes the game of the activity and hands every emission to GameStateObserver, for as long as
 * the activity lives.
 */
fun WizardGameActivity.loadGame(): Job =
  lifecycleScope.launch {
    WizardUtils.appComponent(this@loadGame).repository.observeGame(gameId!!).collect(GameStateObserver(this@loadGame))
  }
