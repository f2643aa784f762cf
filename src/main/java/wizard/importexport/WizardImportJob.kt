/*
 * Runs an import as a suspend function object: the database work goes to the IO dispatcher, then,
 * back on the caller's dispatcher, the progress dialog is dismissed and a completion dialog opens
 * whose listener is told whether preferences were restored.
 */
package wizard.importexport

import app.ui.ActivityTransitions
import app.ui.BaseActivity
import app.ui.ProgressDialog
import app.wizard2.AppContainer
import app.wizard2.WizardUtils
import com.vanniktech.wizard.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class WizardImportJob(
    private val activity: BaseActivity,
    private val importData: ImportData,
    private val dialog: ProgressDialog,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val container: AppContainer = WizardUtils.appComponent(activity)
        val state = container.wizardState
        val settingsRestored = withContext(kotlinx.coroutines.Dispatchers.IO) {
            ImportExportJob(importData, state).run()
        }
        // Reached only after the import returns without throwing, since withContext suspends until
        // the IO block finishes.
        dialog.dismiss()

        val title = activity.getString(R.string.export_import)
        val message = activity.getString(R.string.import_finished)

        ActivityTransitions.showDialog(
            activity,
            title,
            message,
            activity.getString(android.R.string.ok),
            null,
            ImportResultListener(settingsRestored, activity),
            null,
        )
    }
}
