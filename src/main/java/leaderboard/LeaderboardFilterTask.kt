/*
 * Bridges a coroutine Flow into an RxJava Observable: subscribe launches collection in the
 * activity's lifecycle scope, and LeaderboardFlowCollector forwards each value to the emitter
 * together with the filter.
 */
package leaderboard

import androidx.lifecycle.lifecycleScope
import app.wizard2.Leaderboards
import app.wizard2.WizardFilter
import app.wizard2.WizardUtils
import com.vanniktech.feature.wizard.leaderboard.LeaderboardFlowCollector
import com.vanniktech.feature.wizard.leaderboard.WizardLeaderboardActivity
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import kotlinx.coroutines.launch

/**
 * Source of the leaderboard for one filter (Observable.create): each result of the repository's
 * leaderboard query goes out paired with the filter. Disposing stops the query.
 */
class LeaderboardFilterTask(
  private val activity: WizardLeaderboardActivity,
  private val filter: WizardFilter,
) : ObservableOnSubscribe<Pair<Leaderboards, WizardFilter>> {
  override fun subscribe(emitter: ObservableEmitter<Pair<Leaderboards, WizardFilter>>) {
    // launch returns at once; collection runs on the main dispatcher of lifecycleScope and is also
    // cancelled when the activity is destroyed.
    val job =
      activity.lifecycleScope.launch {
        WizardUtils.appComponent(activity).repository.observeLeaderboard(filter).collect(LeaderboardFlowCollector<Leaderboards>(emitter, filter))
      }
    emitter.setCancellable { job.cancel() }
  }
}
