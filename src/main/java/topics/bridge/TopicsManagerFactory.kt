package topics.bridge

import android.adservices.topics.TopicsManager
import android.content.Context
import android.os.Build
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

public sealed class TopicsManagerFactory {

  class TopicsApiImpl(val impl: u0.h_2) : TopicsManagerFactory() {
    fun getTopicsAsync(request: u0.a_2): ListenableFuture<u0.b_2> {
      // Each call starts a new coroutine on the main dispatcher to run the request.
      return q0.b_2.a(CoroutineScope(Dispatchers.Main).async { impl.j0(request) })
    }
  }

  public companion object {

    // Extension version 5 and above and exactly 4 each get their own implementation; anything else has none.
    @JvmStatic
    fun create(context: Context): TopicsApiImpl? {
      val topicsManager =
        if ((if (Build.VERSION.SDK_INT >= 30) p0.a_2.a.a() else 0) >= 5) {
          context.getSystemService(TopicsManager::class.java)
            .let { u0.g(it) as u0.h_2 }
        } else null
          ?: if ((if (Build.VERSION.SDK_INT >= 30) p0.a_2.a.a() else 0) == 4) {
            context.getSystemService(TopicsManager::class.java)
              .let { u0.e_2(it) as u0.h_2 }
          } else null
      // Null when the version matched neither branch.
      return topicsManager?.let { TopicsApiImpl(it) }
    }
  }
}
