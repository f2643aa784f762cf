package app.player

import kotlin.collections.Map.Entry

/** Single-argument function whose behaviour is selected by [kind]. */
class SwitchFunction(@JvmField val kind: Int) : (Any?) -> Any? {

  /**
   * Kind 0 requires an Entry and kinds other than 0 and 1 require a (String) -> Unit.
   */
  override operator fun invoke(item: Any?): Any? = when (kind) {
    /** Returns the comparable value of the [Entry]. */
    0 -> (item as Entry<*, *>).value
    1 -> {

      /** Adapter delegate setup that does nothing. */

      Unit
    }
    else -> {

      /** Emits the `wizardPlayer` key through the given function. */

      @Suppress("UNCHECKED_CAST")
      val emit = item as (String) -> Unit
      emit("wizardPlayer")
    }
  }
}
