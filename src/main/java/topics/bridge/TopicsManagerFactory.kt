/*
 * Picks a Topics API implementation from the AdServices extension version and wraps it so Java
 * callers get a ListenableFuture in place of a suspend call. The suppression lets this file use
 * the library-internal AdServicesInfo and asListenableFuture.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package topics.bridge

import android.content.Context
import android.os.Build
import androidx.privacysandbox.ads.adservices.internal.AdServicesInfo
import androidx.privacysandbox.ads.adservices.java.internal.asListenableFuture
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse
import androidx.privacysandbox.ads.adservices.topics.TopicsManager
import androidx.privacysandbox.ads.adservices.topics.TopicsManagerApi33Ext4Impl
import androidx.privacysandbox.ads.adservices.topics.TopicsManagerApi33Ext5Impl
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

public sealed class TopicsManagerFactory {

  class TopicsApiImpl(val impl: TopicsManager) : TopicsManagerFactory() {
    fun getTopicsAsync(request: GetTopicsRequest): ListenableFuture<GetTopicsResponse> {
      // Each call starts a coroutine in a new scope on the main dispatcher, and the returned
      // future completes with that call's result.
      return CoroutineScope(Dispatchers.Main).async { impl.getTopics(request) }.asListenableFuture()
    }
  }

  public companion object {

    // Extension version 5 and above and exactly 4 each get their own implementation; anything else has none.
    @JvmStatic
    fun create(context: Context): TopicsApiImpl? {
      val topicsManager =
        if ((if (Build.VERSION.SDK_INT >= 30) AdServicesInfo.version() else 0) >= 5) {
          TopicsManagerApi33Ext5Impl(context) as TopicsManager
        } else null
          ?: if ((if (Build.VERSION.SDK_INT >= 30) AdServicesInfo.version() else 0) == 4) {
            TopicsManagerApi33Ext4Impl(context) as TopicsManager
          } else null
      // When no implementation matched, create returns null.
      return topicsManager?.let { TopicsApiImpl(it) }
    }
  }
}
