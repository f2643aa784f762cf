package com.vanniktech.feature.wizard.currentgame

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import com.vanniktech.ui.PrimaryTextView
import observables.ReadOnlyObservable
import rx.addDisposable
import rx.subscribeNext

class WizardPlayerTextSizeView(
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
        // The unit is pixels because toPixels has already converted the size. Using the default sp
        // unit would scale it a second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, it.playerTextSize.toPixels(context))
      },
    )
  }

  companion object {
    const val DEFAULT_VALUE = 0
  }
}
