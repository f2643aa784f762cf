/*
 * Forwards each flow value to an RxJava emitter, one onNext per emission.
 */
package com.vanniktech.feature.wizard.player

import app.wizard2.WizardPlayerDetail
import io.reactivex.rxjava3.core.ObservableEmitter
import kotlinx.coroutines.flow.FlowCollector

class PlayerStateCollector(val observer: ObservableEmitter<in WizardPlayerDetail>) : FlowCollector<WizardPlayerDetail> {
  override suspend fun emit(value: WizardPlayerDetail) {
    // Completion and errors are not forwarded here.
    observer.onNext(value)
  }
}
