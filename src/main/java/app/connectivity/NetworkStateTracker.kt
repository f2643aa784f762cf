/*
 * Tracks network connectivity for WorkManager constraints by listening for the CONNECTIVITY_ACTION
 * broadcast. Both the initial state and each update are read from the ConnectivityManager through
 * getActiveNetworkState. Assigning state hands the new value to the base tracker.
 */
package app.connectivity

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.work.Logger
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.trackers.BroadcastReceiverConstraintTracker
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import app.connectivity.NetworkStates.getActiveNetworkState

private val NETWORK_TAG = Logger.tagWithPrefix("NetworkStateTracker")

internal class NetworkStateTracker(
  context: Context,
  taskExecutor: TaskExecutor,
) : BroadcastReceiverConstraintTracker<NetworkState>(context, taskExecutor) {
  val connectivityManager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

  // A getter, so the network state is queried again on every read, not cached.
  override val initialState get() = getActiveNetworkState(connectivityManager)

  override val intentFilter get() = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)

  override fun onBroadcastReceive(intent: Intent) {
    // Broadcasts with any other action leave state unchanged.
    if (intent.action != ConnectivityManager.CONNECTIVITY_ACTION) return

    Logger.get().debug(NETWORK_TAG, "Network broadcast received")
    state = getActiveNetworkState(connectivityManager)
  }
}
