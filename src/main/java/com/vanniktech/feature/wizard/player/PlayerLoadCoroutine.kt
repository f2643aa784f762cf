/*
 * Streams a player's details from the repository flow into an RxJava emitter.
 */
package com.vanniktech.feature.wizard.player

import app.wizard2.WizardFilter
import app.wizard2.WizardUtils
import io.reactivex.rxjava3.core.ObservableEmitter

public suspend fun WizardPlayerActivity.playerLoadCoroutine(playerId: String, filter: WizardFilter?, observer: ObservableEmitter<in app.wizard2.WizardPlayerDetail>) {
  // A null filter throws here, before anything is observed.
  WizardUtils.appComponent(this).repository.observePlayer(playerId, filter!!).collect(PlayerStateCollector(observer))
}
