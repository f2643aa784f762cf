package com.vanniktech.feature.wizard.player

import app.wizard2.WizardPlayerDetail
import g5.d_2
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each emitted player detail on to the observer unchanged.
 */
class PlayerStateCollector(val observer: d_2.a_2) : FlowCollector<WizardPlayerDetail> {
  override suspend fun emit(value: WizardPlayerDetail) {
    observer.c(value)
  }
}
