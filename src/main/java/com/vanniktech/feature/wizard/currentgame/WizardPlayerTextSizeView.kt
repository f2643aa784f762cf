/*
 * Keeps this text view's size in step with the shared text size preference: once attached outside
 * edit mode, it subscribes to the preference's text size and applies each emitted value.
 */
package com.vanniktech.feature.wizard.currentgame

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import com.vanniktech.ui.PrimaryTextView
import feature.wizard.currentgame.TextSizePreference

class WizardPlayerTextSizeView(
  context: Context,
  attributeSet: AttributeSet?,
) : PrimaryTextView(context, attributeSet) {
  public override fun onAttachedToWindow() {
    super.onAttachedToWindow()

    // Layout previews get no subscription and keep the size from the layout.
    if (isInEditMode) {
      return
    }

    val preference = context.getSystemService("WizardTextSizePreference") as TextSizePreference
    compositeDisposable.add(
      preference.textSize.hide().subscribe {
        // The size is in sp, like every text size the app stores.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, it.size)
      },
    )
  }
}
