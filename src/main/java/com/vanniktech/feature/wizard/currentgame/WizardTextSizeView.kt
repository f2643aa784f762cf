package com.vanniktech.feature.wizard.currentgame

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import com.vanniktech.ui.PrimaryTextView
import feature.wizard.currentgame.TextSizePreference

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

    val preference = context.getSystemService("WizardTextSizePreference") as TextSizePreference
    compositeDisposable.add(
      preference.textSize.hide().subscribe {
        // This view follows the same size as the player names. The size is in sp.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, it.size)
      },
    )
  }
}
