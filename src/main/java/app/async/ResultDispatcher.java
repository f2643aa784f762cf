package app.async;

import callbacks.ResultCallback;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import tasks.BackgroundExecutors;
import tasks.ResultHolder;

import runnables.CountDownRunnable;

import listeners.CompletionListener;

/**
 * Passes the outcome on to the listener. When asked to, it first waits up to two seconds
 * for the job to count down a latch on a separate thread.
 */
public final class ResultDispatcher implements ResultCallback {

    public final GlobalObserver job;
    public final CompletionListener listener;
    public final boolean awaitCompletion;
    public final ResultHolder result;

    public ResultDispatcher(GlobalObserver job, CompletionListener listener, boolean awaitCompletion,
                            ResultHolder result) {
        this.job = job;
        this.listener = listener;
        this.awaitCompletion = awaitCompletion;
        this.result = result;
    }

    @Override
    public void onComplete(final Exception problem) {
        // A failure goes straight to onFailure and never waits, even when awaitCompletion is set.
        if (problem != null) {
            listener.onFailure(problem);
            return;
        }
        if (awaitCompletion) {
            CountDownLatch completionSignal = new CountDownLatch(1);
            // A separate thread runs CountDownRunnable with the job and this latch; the await
            // below is the only place this thread blocks on it.
            new Thread(new CountDownRunnable(job, 1, completionSignal)).start();
            ExecutorService executor = BackgroundExecutors.executor;
            // Waits up to two seconds, carrying on through interrupts and restoring the interrupt flag afterwards.
            boolean interrupted = false;
            try {
                long remainingNanos = TimeUnit.SECONDS.toNanos(2L);
                long deadline = System.nanoTime() + remainingNanos;
                while (true) {
                    try {
                        // The boolean result of await is ignored, so a timeout falls through to
                        // onSuccess just like a count-down does.
                        completionSignal.await(remainingNanos, TimeUnit.NANOSECONDS);
                        break;
                    } catch (InterruptedException e) {
                        interrupted = true;
                        // The remaining time is recomputed from the fixed deadline, so repeated
                        // interrupts never stretch the total wait past two seconds.
                        remainingNanos = deadline - System.nanoTime();
                    }
                }
            } finally {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        listener.onSuccess(result);
    }
}
