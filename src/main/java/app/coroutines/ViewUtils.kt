/*
 * Collects small view and coroutine helpers: an Rx click stream, a corner-treatment choice, string
 * interleaving, resuming a continuation with a finished task's outcome, and elevation updates for
 * Material shape backgrounds. The file suppresses visibility errors so it can call
 * kotlinx.coroutines internals such as DispatchedContinuation and its thread-context functions.
 * refreshBackground feeds updateShadowOffset, which sums the elevations of the ancestors into the
 * background's parent elevation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.core.view.ViewCompat
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.jakewharton.rxbinding4.view.clicks as viewClicks
import io.reactivex.rxjava3.core.Observable
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.updateUndispatchedCompletion

/**
 * Returns Unit, so unlike the standard library function of the same name it does not hand back a
 * non-null value.
 */
fun requireNotNull(value: Any?, message: String?) {
    // Throws NullPointerException with the given message when the value is null, and does nothing
    // otherwise.
    if (value == null) throw NullPointerException(message)
}

/**
 * The import is renamed to viewClicks so that this extension, also named clicks, calls RxBinding's
 * version rather than itself.
 */
fun View.clicks(): Observable<Unit> = viewClicks()

/**
 * Any kind other than 0 or 1 falls back to RoundedCornerTreatment.
 */
fun createCornerTreatment(kind: Int): CornerTreatment {
    return when (kind) {
        0 -> RoundedCornerTreatment()
        1 -> CutCornerTreatment()
        else -> RoundedCornerTreatment()
    }
}

fun interleave(value1: String, value2: String): String {
    val length1 = value1.length
    val length2 = value2.length
    // value1 must be the same length as value2 or exactly one character longer. For example, "ace"
    // and "bd" give "abcde".
    require(length1 - length2 >= 0 && length1 - length2 <= 1) { "Invalid input received" }
    // Sized to the final length so the builder never has to grow.
    val result = StringBuilder(length1 + length2)
    // Walks value1, the longer or equal string, so every character of both strings is reached.
    for (i in 0 until length1) {
        result.append(value1[i])
        // When value1 is one character longer, its last character is appended with no partner.
        if (length2 > i) {
            result.append(value2[i])
        }
    }
    return result.toString()
}

internal fun resumeWithResult(task: CancellableContinuationImpl<*>, delegate: Continuation<Any?>, isStructured: Boolean) {
    // The state is read once, and both the exception and the value are taken from that snapshot,
    // so they describe the same outcome.
    val taskState = task.state
    val exception = task.getExceptionalResult(taskState)
    val result: Result<Any?> = if (exception != null) {
        Result.failure(exception)
    } else {
        Result.success(task.getSuccessfulResult<Any?>(taskState))
    }
    // For a structured resume, the wrapped continuation runs inside its own thread context
    // elements.
    if (!isStructured) {
        // Without structure, the delegate is resumed directly on the current thread context.
        delegate.resumeWith(result)
    } else {
        // Resume inside the wrapped continuation's thread context
        @Suppress("UNCHECKED_CAST")
        val dispatched = delegate as DispatchedContinuation<Any?>
        val continuation = dispatched.continuation
        val context = continuation.context
        // Installs the wrapped continuation's context elements on this thread and returns the
        // previous values, which are needed later to restore them.
        val countOrElement = updateThreadContext(context, dispatched.countOrElement)
        val state = when {
            // When elements were installed, an undispatched completion in the chain may take over
            // restoring them; its record is kept in state.
            countOrElement !== NO_THREAD_ELEMENTS -> continuation.updateUndispatchedCompletion(context, countOrElement)
            else -> null // no thread context elements to restore
        }
        try {
            continuation.resumeWith(result)
        } finally {
            // The context is restored in finally, so it is put back even if resumeWith throws.
            if (state == null || state.clearThreadContext()) {
                // Skipped only when an undispatched completion reports through clearThreadContext
                // that it will restore the context itself.
                restoreThreadContext(context, countOrElement)
            }
        }
    }
}

fun setBackgroundElevation(parentView: ViewGroup, elevation: Float) {
    // Backgrounds that are not a MaterialShapeDrawable are left unchanged.
    val background = parentView.background
    (background as? MaterialShapeDrawable)?.setElevation(elevation)
}

fun updateShadowOffset(view: View, background: MaterialShapeDrawable) {
    // Nothing is recomputed when the overlay is missing or disabled.
    if (background.isElevationOverlayEnabled) {
        var verticalOffset = 0f
        var parent: ViewParent? = view.parent
        // Sums the elevation of every View ancestor and stops at the first parent that is not a
        // View. For example, ancestors with elevations 4 and 2 give an offset of 6.
        while (parent is View) {
            verticalOffset += ViewCompat.getElevation(parent)
            parent = parent.parent
        }
        // The background is refreshed only when the offset actually changes, so repeated calls
        // with the same offset do not trigger a redraw.
        if (background.parentAbsoluteElevation != verticalOffset) {
            background.parentAbsoluteElevation = verticalOffset
            background.invalidateSelf()
        }
    }
}

/**
 * Passes parentView itself, so the offset counts the elevations of its ancestors but not its own.
 */
fun refreshBackground(parentView: ViewGroup) {
    val background = parentView.background
    if (background is MaterialShapeDrawable) {
        updateShadowOffset(parentView, background)
    }
}
