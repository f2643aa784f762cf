package com.vanniktech.feature.wizard.importexport

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.lifecycleScope
import com.vanniktech.feature.preferences.VanniktechPreference
import app.ui.BaseActivity
import app.ui.ProgressDialog
import kotlinx.coroutines.launch

/**
 * Needs a BaseActivity as context. The work runs in its lifecycle scope, so it is cancelled if the
 * activity is destroyed.
 */
class WizardDeletePreference(context: Context, attributeSet: AttributeSet?) : VanniktechPreference(context, attributeSet) {
  init {
    G("WizardDelete")
    Q = false

    I(context.getString(R.string.wizard_delete_everything))

    // Deletes all wizard data while a dialog is shown; the dialog is dismissed once done.
    D = {
      val activity = context as BaseActivity
      val dialog = ProgressDialog(activity)
      dialog.show()
      activity.lifecycleScope.launch {
        activity.deleteWizardCoroutine(dialog)
      }
    }
  }
}
