/*
 * Click handler that starts a coroutine in the activity's lifecycle scope and switches to the
 * repository's dispatcher for the restore.
 */
package wizard

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.wizard2.RestorePlayerLambda
import app.wizard2.WizardUtils
import com.vanniktech.feature.wizard.player.WizardPlayersActivity
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Restore button of a players-list row: a deleted player becomes active again. */
class RestorePlayerListener(
  private val activity: WizardPlayersActivity,
  private val playerId: String,
) : View.OnClickListener {
  override fun onClick(view: View?) {
    // The job belongs to the activity's lifecycle, so it is cancelled when the activity is
    // destroyed.
    activity.lifecycleScope.launch {
      val repository = WizardUtils.appComponent(activity).repository
      withContext(repository.dispatcher) { RestorePlayerLambda(repository, playerId).invoke() }
    }
  }
}
