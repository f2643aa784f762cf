// Stand-in for an unidentified SDK-internal task: completes the job, then counts the latch down.
package runnables;

import app.async.GlobalObserver;

import java.util.concurrent.CountDownLatch;

public final class CountDownRunnable implements Runnable {
    public final GlobalObserver job;
    public final int kind;
    public final CountDownLatch latch;

    public CountDownRunnable(GlobalObserver job, int kind, CountDownLatch latch) {
        this.job = job;
        this.kind = kind;
        this.latch = latch;
    }

    @Override
    public void run() {
        try {
            job.complete(kind);
        } finally {
            latch.countDown();
        }
    }
}
