package wizard.importexport

import app.ui.ActivityTransitions
import app.ui.BaseActivity
import app.ui.ProgressDialog
import app.wizard2.AppComponent
import app.wizard2.WizardUtils
import kotlinx.coroutines.withContext

class WizardImportJob(
    private val activity: BaseActivity,
    private val importData: ImportData,
    private val dialog: ProgressDialog,
) {
    suspend operator fun invoke() {
        val c: AppComponent = WizardUtils.getAppComponent(activity)
        val context = c.wizardState
        // Decoding and inserts run on the IO dispatcher; the dialog calls after it resume in the
        // caller's context.
        val importPreferences = withContext(kotlinx.coroutines.Dispatchers.IO) {
            ImportExportJob(importData, context).run()
        }
        dialog.dismiss()

        val title = activity.getString(R.string.export_import)
        val message = activity.getString(R.string.import_finished)

        ActivityTransitions.showMessageDialog(
            activity = activity,
            uuid = null,
            title = title,
            message = message,
            okListener = ImportResultListener(importPreferences, activity),
        )
    }
}
