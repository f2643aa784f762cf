/*
 * Runs a coroutine continuation as a scheduler Task. Subclasses supply the continuation, the state
 * to resume with, and hooks that pull out an exception, cast a success value or react to
 * cancellation. run() installs the continuation's thread context and takes the state once. It then
 * resumes the wrapped continuation with a failure or a success, and restores the context whether
 * the resume returns or throws. A DispatchException is passed, by its cause, to the context's
 * exception handler; any other throwable goes through handleFatalException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalCoroutinesApi::class)

package app.coroutines

import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CoroutinesInternalError
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.scheduling.Task
import kotlinx.coroutines.updateUndispatchedCompletion
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation

/**
 * resumeMode is read once per run; only the values 1 and 2 make run look up the Job to check for
 * cancellation.
 */
internal abstract class DispatchedTask<T>(@JvmField var resumeMode: Int) : Task() {
    abstract fun getContinuation(): Continuation<T>

    abstract fun takeState(): Any?

    open fun onCancellation(cause: CancellationException) {}

    /**
     * Only CompletedExceptionally states count as failures; any other state, null included, is
     * passed on as a success value.
     */
    open fun exceptionOf(state: Any?): Throwable? = (state as? CompletedExceptionally)?.cause

    @Suppress("UNCHECKED_CAST")
    open fun <T> castResult(state: Any?): T = state as T

    fun handleFatalException(exception: Throwable) {
        handleCoroutineException(
            getContinuation().context,
            CoroutinesInternalError(
                "Fatal exception in coroutines machinery for $this. " +
                    "Please read KDoc to 'handleFatalException' method and report this incident to maintainers",
                exception
            )
        )
    }

    final override fun run() {
        try {
            @Suppress("UNCHECKED_CAST")
            val delegate = getContinuation() as DispatchedContinuation<T>
            val continuation = delegate.continuation
            val context = continuation.context
            // The returned value is the old thread-context state that restoreThreadContext needs
            // afterwards; NO_THREAD_ELEMENTS means nothing was installed, so no undispatched
            // completion is tracked.
            val countOrElement = updateThreadContext(context, delegate.countOrElement)
            val undispatchedCompletion = when {
                countOrElement !== NO_THREAD_ELEMENTS -> continuation.updateUndispatchedCompletion(context, countOrElement)
                else -> null
            }
            try {
                val jobContext = continuation.context
                val state = takeState()
                var job: Job? = null
                val exception = exceptionOf(state)
                // The Job is looked up only for a non-exceptional state, so an exceptional state
                // is delivered as is even when the job is cancelled.
                if (exception == null) {
                    val mode = resumeMode
                    if (mode == 1 || mode == 2) {
                        job = jobContext[Job.Key]
                    }
                }
                // An inactive job beats a success value: onCancellation runs, then the
                // continuation fails with the job's CancellationException.
                if (job != null && !job.isActive) {
                    val cause = job.getCancellationException()
                    onCancellation(cause)
                    continuation.resumeWith(Result.failure(cause))
                } else if (exception != null) {
                    continuation.resumeWith(Result.failure(exception))
                } else {
                    continuation.resumeWith(Result.success(castResult(state)))
                }
            } catch (t: Throwable) {
                // The context is restored before rethrowing, unless an undispatched completion
                // reports through clearThreadContext that it still owns the context.
                if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                    restoreThreadContext(context, countOrElement)
                }
                throw t
            }
            if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                restoreThreadContext(context, countOrElement)
            }
        } catch (e: DispatchException) {
            val context = getContinuation().context
            handleCoroutineException(context, e.cause)
        } catch (t: Throwable) {
            handleFatalException(t)
        }
    }
}
