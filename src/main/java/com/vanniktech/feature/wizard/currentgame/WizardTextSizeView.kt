package com.vanniktech.feature.wizard.currentgame

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import com.vanniktech.ui.PrimaryTextView
import observables.ReadOnlyObservable
import rx.addDisposable
import rx.subscribeNext

class WizardTextSizeView(
  context: Context,
  attributeSet: AttributeSet?,
) : PrimaryTextView(context, attributeSet) {
  public override fun onAttachedToWindow() {
    super.onAttachedToWindow()

    // Layout previews return here, before the preference service is looked up and cast.
    if (isInEditMode) {
      return
    }

    val preference = context.getSystemService("WizardTextSizePreference") as WizardTextSizePreference
    compositeDisposable.addDisposable(
      ReadOnlyObservable(preference.textSize).subscribeNext {
        // This view uses textSize, not playerTextSize. The unit is pixels because toPixels has
        // already converted the size.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, it.textSize.toPixels(context))
      },
    )
  }

  companion object {
    const val DEFAULT_VALUE = 0
  }
}
