package com.vanniktech.feature.wizard.currentgame

import android.content.Context
import android.util.AttributeSet
import com.vanniktech.ui.LinearLayout
import observables.ReadOnlyObservable
import rx.addDisposable
import rx.subscribeNext

class WizardColumnView(
    context: Context,
    attributeSet: AttributeSet?,
  ) : LinearLayout(context, attributeSet) {
    public override fun onAttachedToWindow() {
      super.onAttachedToWindow()

      // Layout previews skip the subscription, because the system-service lookup and cast below
      // need a running app context.
      if (isInEditMode) {
        return
      }

      val preference = context.getSystemService("WizardTextSizePreference") as WizardTextSizePreference
      // The subscription goes into compositeDisposable, and each emitted text size resets the
      // column's minimum width.
      compositeDisposable.addDisposable(
        ReadOnlyObservable(preference.textSize).subscribeNext { minimumWidth = it.columnWidth(context) },
      )
    }

    companion object {
      const val DEFAULT_VALUE = 0
    }
  }
