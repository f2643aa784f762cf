package com.vanniktech.feature.wizard.importexport

import android.content.Context
import android.util.AttributeSet
import com.vanniktech.feature.preferences.VanniktechPreference
import app.ui.BaseActivity
import app.ui.ProgressDialog
import com.vanniktech.wizard.R
import app.wiring.BillingNetworkTask
import kotlinx.coroutines.CoroutineScope

/**
 * Needs a BaseActivity as context. The work runs in its lifecycle scope, so it is cancelled if the
 * activity is destroyed.
 */
class WizardDeletePreference(context: Context, attributeSet: AttributeSet?) : VanniktechPreference(context, attributeSet) {
  init {
    key = "WizardDelete"
    isPersistent = false

    title = context.getString(R.string.wizard_delete_everything)

    // Asks for confirmation first; the confirmed action (WizardActionLambda, default kind) runs
    // DeleteCoroutine below, which deletes all wizard data while a dialog is shown.
    onPreferenceClickListener = BillingNetworkTask(0, context)
  }

  /**
   * Deletes all wizard data while [dialog] shows; the dialog is dismissed once done. The work runs
   * in the activity's lifecycle scope, so it is cancelled if the activity is destroyed.
   */
  class DeleteCoroutine(
    private val activity: BaseActivity,
    private val dialog: ProgressDialog,
  ) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
      activity.deleteWizardCoroutine(dialog)
    }
  }
}
