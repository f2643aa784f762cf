package com.vanniktech.feature.wizard.player

import app.wiring.RxUtils
import kotlin.jvm.internal.FunctionReferenceImpl
import wizard.WizardFilterBottomSheet

class PlayerSetupAction(
  arity: Int,
  receiver: Any?,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
  // Opens the filter sheet with the current filter and forwards its changes to the activity.
  override fun invoke(): Any? = with(receiver as WizardPlayerActivity) {
    // The holder must already have a filter, or this throws before the sheet opens.
    val filter = filterHolder.getValue()!!
    WizardFilterBottomSheet().run {
      show(this@with, filter)
      RxUtils.subscribe(filterSubject.hide()) { onFilterChange(it) }
    }
  }
}
