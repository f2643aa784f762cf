package app.connectivity

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.work.Logger
import executors.TaskExecutor

internal class NetworkStateTracker(
  context: Context,
  taskExecutor: TaskExecutor,
) : StateTracker(context, taskExecutor) {
  /**
   * Looked up once from the application context and reused for every state read.
   */
  val connectivityManager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

  override fun getNetworkState() = getNetworkStates(connectivityManager)

  override fun getIntentFilter() = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)

  override fun onBroadcastReceived(intent: Intent) {
    // Any other action is ignored rather than triggering a state refresh.
    if (intent.action != ConnectivityManager.CONNECTIVITY_ACTION) return

    Logger.get().debug(NETWORK_TAG, "Network broadcast received")
    setState(getNetworkStates(connectivityManager))
  }
}
