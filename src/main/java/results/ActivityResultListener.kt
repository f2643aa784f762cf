/*
 * Receives the settings activity, both codes and the optional Intent; the work it starts comes
 * back as a Disposable.
 */
package results

import android.content.Intent
import com.vanniktech.wizard.WizardSettingsActivity
import io.reactivex.rxjava3.disposables.Disposable

/**
 * A preference that waits for a result of an activity started from the settings screen. The
 * returned Disposable stops the work that the result started.
 */
interface ActivityResultListener {
  fun onActivityResult(activity: WizardSettingsActivity, requestCode: Int, resultCode: Int, data: Intent?): Disposable
}
