@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
@file:OptIn(InternalCoroutinesApi::class)

package app.player

import android.os.Bundle
import android.os.Looper
import app.ui.BaseActivity
import app.ui.Color
import app.wizard2.PlayerStatus
import app.wizard.ColorPickerDialogFragment
import app.wizard.PlayerDialogArgs
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig
import com.google.android.datatransport.runtime.time.UptimeClock
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions
import java.util.Arrays
import java.util.Collections
import java.util.HashSet
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.JobNode
import kotlinx.coroutines.JobSupport

/**
 * Provides the default [SchedulerConfig], timed by an [UptimeClock].
 */
class SchedulerConfigProvider : Provider<SchedulerConfig> {

  /**
   * Times are in milliseconds. 30000 is 30 seconds and 86400000 is 24 hours, so every priority
   * allows at most a day of delay. VERY_LOW also waits for the device to be idle.
   */
  override fun get(): SchedulerConfig = SchedulerConfig.builder()
    .setClock(UptimeClock())
    .addConfig(
      Priority.DEFAULT,
      SchedulerConfig.ConfigValue.builder()
        .setDelta(30000L)
        .setMaxAllowedDelay(86400000L)
        .build()
    )
    .addConfig(
      Priority.HIGHEST,
      SchedulerConfig.ConfigValue.builder()
        .setDelta(1000L)
        .setMaxAllowedDelay(86400000L)
        .build()
    )
    .addConfig(
      Priority.VERY_LOW,
      SchedulerConfig.ConfigValue.builder()
        .setDelta(86400000L)
        .setMaxAllowedDelay(86400000L)
        .setFlags(
          Collections.unmodifiableSet(
            HashSet(Arrays.asList(SchedulerConfig.Flag.DEVICE_IDLE))
          )
        )
        .build()
    )
    .build()
}

/**
 * Turns the first character of the receiver into title case if it is lower case
 * and returns the result.
 *
 * For example: `wizard player` will be transformed to `Wizard player`.
 */
fun String.capitalize(): String {
  // Empty input is returned unchanged, since index 0 does not exist.
  if (length > 0) {
    val capitalized =
      this[0].let {
        when {
          it.isLowerCase() -> {
            val s = it.uppercase()
            if (s.length > 1) {
              // Upper-casing can expand one character, as in 'ß' to "SS", so the tail is lowered
              // again to give "Ss". 'ŉ' keeps its whole upper-case form.
              when (it) {
                'ŉ' -> s
                else -> s[0] + s.substring(1).lowercase()
              }
            } else
              it.titlecase()
          }
          else -> it.toString()
        }
      }
    return StringBuilder()
      .append(capitalized)
      .append(substring(1))
      .toString()
  }
  return this
}

/**
 * Returns `true` on the main thread; otherwise subscribes [observer] with an empty
 * disposable, reports an error to it and returns `false`.
 */
fun checkMainThread(
  observer: Observer<*>
): Boolean {
  // A thread with no looper gives null here and is treated as off the main thread.
  if (Looper.myLooper() != Looper.getMainLooper()) {
    // The observer must receive onSubscribe before onError.
    observer.onSubscribe(
      Disposable.fromRunnable(Functions.EMPTY_RUNNABLE)
    )
    val thread = Thread.currentThread()
    observer.onError(
      IllegalStateException(
        "Expected to be called on the main thread but was ${thread.name}"
      )
    )
    return false
  }
  return true
}

/**
 * Throws only when the context holds a Job that is no longer active. A context without a Job never
 * throws.
 */
fun CoroutineContext.throwIfCancelled() {
  this[Job]?.let {
    if (!it.isActive) {
      throw it.getCancellationException()
    }
  }
}

/**
 * Other Job types take the node's invoke as a plain handler, with onCancelling copied from the
 * node.
 */
internal fun Job.onCompletion(
  invokeImmediately: Boolean,
  handler: JobNode
): DisposableHandle = when (this) {
  is JobSupport -> invokeOnCompletionInternal(
    invokeImmediately,
    handler
  )
  else -> invokeOnCompletion(
    onCancelling = handler.onCancelling,
    invokeImmediately = invokeImmediately,
    handler = { cause -> handler.invoke(cause) }
  )
}

/**
 * Shows a player [ColorPickerDialogFragment].
 *
 * @param activity        The [BaseActivity] on which the dialog will be shown.
 * @param hint            The hint of the name field.
 * @param name            The name the field starts with.
 * @param color           The [Color] the picker starts with.
 * @param button          The label of the confirm button.
 *
 * @return The shown [ColorPickerDialogFragment] instance.
 */
fun showPlayerDialog(
  activity: BaseActivity,
  hint: String,
  name: String?,
  color: Color?,
  button: String
) = ColorPickerDialogFragment().apply {
  // Capacity 1 fits the single "arg-data" entry. Arguments are set before show so the dialog can
  // read them.
  arguments = Bundle(1).apply {
    putParcelable(
      "arg-data",
      /* parcelable = */
      PlayerDialogArgs(
        name,
        24,
        hint,
        button,
        color,
        false
      )
    )
  }
  show(
    activity.supportFragmentManager,
    "PlayerDialog"
  )
}

/** Maps an `Int` ordinal to a [PlayerStatus], falling back to the first entry. */
val Int.fromOrdinal: PlayerStatus
  get() = PlayerStatus.values().firstOrNull { it.ordinal == this } ?: PlayerStatus.values()[0]
