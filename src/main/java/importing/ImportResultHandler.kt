/*
 * handle takes a raw activity result and starts the import only for an OK result of the import
 * request that carries a URI; the returned Disposable lets the caller stop it.
 */
package importing

import android.app.Activity
import android.content.Intent
import app.billing.ActionHandler
import app.ui.BaseActivity
import app.ui.ProgressDialog
import app.wizard2.WizardCursorCallback
import backup.ZipImport
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import wizard.importexport.WizardImport

/**
 * Imports the backup ZIP picked through WizardImport.launch: reads it off the main thread while a
 * progress dialog shows, then stores it (WizardImportJob); errors end in a toast.
 */
object ImportResultHandler {
  @JvmStatic
  fun handle(activity: BaseActivity, requestCode: Int, resultCode: Int, data: Intent?): Disposable {
    val uri = data?.data
    // Anything else returns an empty Disposable, so the caller never gets null.
    if (requestCode != WizardImport.REQUEST_CODE || resultCode != Activity.RESULT_OK || uri == null) {
      return Disposable.empty()
    }

    // The same dialog is given to both the success and the error callback.
    val dialog = ProgressDialog.Factory.show(activity)
    val onSuccess = WizardCursorCallback(activity, 1, dialog)
    val onError = ActionHandler(dialog, 2, activity)
    // ZipImport runs on the io scheduler; its result or error is delivered on the main thread.
    return Single.fromCallable(ZipImport(activity, 1, uri))
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ onSuccess.invoke(it) }, { onError.invoke(it) })
  }
}
