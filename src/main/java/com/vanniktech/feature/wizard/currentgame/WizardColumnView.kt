package com.vanniktech.feature.wizard.currentgame

import android.content.Context
import android.util.AttributeSet
import com.vanniktech.ui.LinearLayout
import com.vanniktech.wizard.R
import feature.wizard.currentgame.TextSizePreference
import kotlin.math.ceil
import kotlin.math.roundToInt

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

      val preference = context.getSystemService("WizardTextSizePreference") as TextSizePreference
      // The subscription goes into compositeDisposable, and each emitted text size resets the
      // column's minimum width: the width for 16 sp, scaled with the size and rounded up.
      compositeDisposable.add(
        preference.textSize.hide().subscribe {
          minimumWidth = ceil(it.size / 16f * resources.getDimensionPixelSize(R.dimen.wizard_column_width)).roundToInt()
        },
      )
    }
  }
