/*
 * Opens the system document picker, limited to openable ZIP documents, and fixes the request code
 * the result must match. It also declares the exception type for a file that is no backup.
 */
package wizard.importexport

import android.content.Intent
import app.ui.BaseActivity

/**
 * Lets the user pick a backup ZIP; the result comes back to the activity's onActivityResult with
 * [REQUEST_CODE] (see importing.ImportResultHandler).
 */
object WizardImport {
  const val REQUEST_CODE = 4723

  @JvmStatic
  fun launch(activity: BaseActivity) {
    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
      .addCategory(Intent.CATEGORY_OPENABLE)
      .setType("application/zip")
    activity.startActivityForResult(intent, REQUEST_CODE)
  }

  /** A file that is no backup of this app: a required entry is missing. */
  class ImportException(message: String) : Exception(message)
}
