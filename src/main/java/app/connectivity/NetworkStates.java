/*
 * Gives code in this package a Java route to WorkManager's getActiveNetworkState, a top-level
 * Kotlin function that Kotlin callers here are not allowed to reach.
 */
package app.connectivity;

import android.net.ConnectivityManager;

import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.trackers.NetworkStateTrackerKt;

/**
 * WorkManager's reading of the active network, which its Kotlin API keeps internal.
 */
final class NetworkStates {
  /**
   * A static-only holder that is never instantiated.
   */
  private NetworkStates() {
  }

  static NetworkState getActiveNetworkState(ConnectivityManager connectivityManager) {
    // Reads the state at the moment of the call; nothing is cached here.
    return NetworkStateTrackerKt.getActiveNetworkState(connectivityManager);
  }
}
