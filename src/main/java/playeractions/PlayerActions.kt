/*
 * Two click listeners of a players-list row; each launches a coroutine in the activity's lifecycle
 * scope and runs its repository change on the repository's dispatcher, so the work is cancelled
 * with the activity.
 */
package playeractions

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import app.wizard2.WizardUtils
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import com.vanniktech.feature.wizard.player.WizardPlayersActivity
import com.vanniktech.wizard.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Archive button of a players-list row: the player leaves the active players. */
class ArchivePlayerListener(
  private val activity: WizardPlayersActivity,
  private val playerId: String,
) : View.OnClickListener {
  override fun onClick(view: View?) {
    activity.lifecycleScope.launch {
      val repository = WizardUtils.appComponent(activity).repository
      // Archives at once, without asking, unlike the delete button.
      withContext(repository.dispatcher) { repository.archivePlayer(playerId) }
    }
  }
}

/** Delete button of a players-list row: asks first, naming the player. */
class PlayerDeleteListener(
  private val activity: WizardPlayersActivity,
  private val holder: AdapterDelegateViewHolder<*>,
  private val name: String,
  private val playerId: String,
) : View.OnClickListener {
  override fun onClick(view: View?) {
    // The dialog uses the holder's context; only the positive button deletes, and Cancel just
    // closes it.
    AlertDialog.Builder(holder.context)
      .setTitle(name)
      .setMessage(R.string.wizard_player_delete_confirmation)
      .setPositiveButton(R.string.wizard_player_delete) { _, _ ->
        activity.lifecycleScope.launch {
          // The repository is looked up only after the user confirms.
          val repository = WizardUtils.appComponent(activity).repository
          withContext(repository.dispatcher) { repository.deletePlayer(playerId) }
        }
      }
      .setNegativeButton(android.R.string.cancel, null)
      .show()
  }
}
