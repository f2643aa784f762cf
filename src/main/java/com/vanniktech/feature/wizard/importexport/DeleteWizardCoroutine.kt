/*
 * Deletes all wizard data from the repository, then dismisses the given progress dialog.
 */
package com.vanniktech.feature.wizard.importexport

import app.ui.BaseActivity
import app.ui.ProgressDialog
import app.wizard2.WizardUtils
import kotlinx.coroutines.withContext

public suspend fun BaseActivity.deleteWizardCoroutine(dismissable: ProgressDialog) {
  // Runs the deletion on the repository's own dispatcher.
  val repository = WizardUtils.appComponent(this).repository
  withContext(repository.dispatcher) { repository.deleteAll() }

  // Runs only after deleteAll returns; if it throws, the dialog stays showing.
  dismissable.dismiss()
}
