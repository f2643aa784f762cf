package feature.wizard.currentgame

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.ui.ActivityTransitions
import app.notification.NotificationPermissionHelper
import app.ui.TransitionType
import app.wizard2.WizardUtils
import com.vanniktech.feature.wizard.currentgame.WizardCurrentGameActivity
import com.vanniktech.feature.wizard.game.WizardGameActivity
import kotlinx.coroutines.launch

suspend fun finishGame(activity: WizardCurrentGameActivity) {
  // The game is loaded before this screen finishes, because its id goes into the intent.
  val game = WizardUtils.appComponent(activity).finishCurrentGame()
  // The finished game is the latest one now: its play-again reminders are scheduled, after asking
  // for the notification permission where needed (not tied to this screen, which closes now).
  NotificationPermissionHelper.requestNotificationPermission(activity, "finish game", null, WizardUtils.appComponent(activity)) { }
  activity.finish()
  val transitionType = TransitionType.NORMALLY
  val intent = Intent(activity, WizardGameActivity::class.java)
    .putExtra("arg-ui-animation-type", 0)
    .putExtra("arg-game-id", game.id)
    .putExtra("arg-from-current-game", true)
  activity.startActivity(intent)
  // Runs right after startActivity so the transition applies to this switch of screens.
  ActivityTransitions.applyTransition(activity, transitionType)
}

/** Starts [finishGame] in the activity's lifecycle scope (for Java callers). */
fun launchFinishGame(activity: WizardCurrentGameActivity) {
  activity.lifecycleScope.launch { finishGame(activity) }
}
