/*
 * Implements a hot Completable that is also a CompletableObserver, so one terminal signal can be
 * passed on to many observers. Subscribers live in a copy-on-write array held in an
 * AtomicReference, and adding or removing one retries a compare-and-set until it wins, without
 * locks. The first onComplete or onError swaps in the TERMINATED_SUBSCRIBERS sentinel and signals
 * each subscriber in the array it got back. After that, subscribeActual sees the sentinel and
 * signals the stored error, or completion, straight away. Disposing a subscriber clears its
 * back-reference and removes it from the array.
 */
package app.rx.subject;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class CompletableSubject extends Completable implements CompletableObserver {
    /**
     * Zero-length, like TERMINATED_SUBSCRIBERS. The code tells the two apart by identity, never by
     * length.
     */
    public static final CompletableSubscriber[] EMPTY_SUBSCRIBERS = new CompletableSubscriber[0];
    public static final CompletableSubscriber[] TERMINATED_SUBSCRIBERS = new CompletableSubscriber[0];
    /**
     * Only the first of onComplete() or onError passes this flag. Later calls do not reach subscribers.
     */
    public final AtomicBoolean completed = new AtomicBoolean();
    /**
     * Written before the sentinel swap in onError, so a subscriber that later finds the sentinel
     * can read it. It stays null after onComplete.
     */
    public Throwable error;
    /**
     * Holds EMPTY_SUBSCRIBERS, a live array, or TERMINATED_SUBSCRIBERS. A held array is never
     * changed in place, only replaced.
     */
    public final AtomicReference<CompletableSubscriber[]> subscribers;

    /**
     * Its own value is the subject while active, and null once disposed.
     */
    public static final class CompletableSubscriber extends AtomicReference<CompletableSubject> implements Disposable {
        public final CompletableObserver downstream;

        public CompletableSubscriber(CompletableObserver observer, CompletableSubject subject) {
            this.downstream = observer;
            // lazySet is enough because the object is handed to the observer only after
            // construction.
            lazySet(subject);
        }

        @Override
        public boolean isDisposed() {
            return get() == null;
        }

        @Override
        public void dispose() {
            // getAndSet(null) makes remove run at most once, even when dispose() is called
            // repeatedly or concurrently.
            CompletableSubject subject = getAndSet(null);
            if (subject != null) {
                subject.remove(this);
            }
        }
    }

    public CompletableSubject() {
        this.subscribers = new AtomicReference<>(EMPTY_SUBSCRIBERS);
    }

    @Override
    public void onComplete() {
        if (this.completed.compareAndSet(false, true)) {
            // The swap makes any later subscribeActual() take the terminated path and receive the terminal
            // signal directly.
            for (CompletableSubscriber completableSubscriber : this.subscribers.getAndSet(TERMINATED_SUBSCRIBERS)) {
                // The array returned by the swap holds exactly those subscribers who were
                // registered before termination.
                completableSubscriber.downstream.onComplete();
            }
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Once terminated, any new upstream is disposed at once, since its signals could no longer
        // be delivered.
        if (this.subscribers.get() == TERMINATED_SUBSCRIBERS) {
            disposable.dispose();
        }
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        CompletableSubscriber completableSubscriber = new CompletableSubscriber(observer, this);
        // onSubscribe runs before registration, so the observer may dispose before it is added.
        // The check after the CAS handles that case.
        observer.onSubscribe(completableSubscriber);
        while (true) {
            CompletableSubscriber[] current = this.subscribers.get();
            if (current == TERMINATED_SUBSCRIBERS) {
                Throwable throwable = this.error;
                if (throwable != null) {
                    observer.onError(throwable);
                    return;
                } else {
                    observer.onComplete();
                    return;
                }
            } else {
                int length = current.length;
                // Copies the array and appends the new entry. If the CAS fails because another
                // add, remove or termination got in first, the loop rereads and retries.
                CompletableSubscriber[] updated = new CompletableSubscriber[(length + 1)];
                System.arraycopy(current, 0, updated, 0, length);
                updated[length] = completableSubscriber;
                if (this.subscribers.compareAndSet(current, updated)) {
                    // disposed while being added
                    if (completableSubscriber.get() == null) {
                        remove(completableSubscriber);
                        return;
                    }
                    return;
                }
            }
        }
    }

    /**
     * Finds the subscriber by identity. It returns without change if the array is empty, is the
     * terminated sentinel, or does not hold it.
     */
    public void remove(CompletableSubscriber completableSubscriber) {
        int index;
        CompletableSubscriber[] updated;
        while (true) {
            CompletableSubscriber[] current = this.subscribers.get();
            int length = current.length;
            if (length != 0) {
                index = 0;
                while (true) {
                    if (index >= length) {
                        index = -1;
                        break;
                    } else if (current[index] == completableSubscriber) {
                        break;
                    } else {
                        index++;
                    }
                }
                if (index >= 0) {
                    if (length == 1) {
                        // Removing the only entry reuses the shared empty array instead of
                        // allocating a new zero-length one.
                        updated = EMPTY_SUBSCRIBERS;
                    } else {
                        CompletableSubscriber[] shrunk = new CompletableSubscriber[(length - 1)];
                        // Example: with length 4 and index 1, element 0 is copied, and then
                        // elements 2 and 3 are copied to positions 1 and 2.
                        System.arraycopy(current, 0, shrunk, 0, index);
                        System.arraycopy(current, index + 1, shrunk, index, (length - index) - 1);
                        updated = shrunk;
                    }
                    // The CAS is retried only while the reference still holds the array that was
                    // searched. If it changed, the outer loop searches again.
                    do {
                        if (this.subscribers.compareAndSet(current, updated)) {
                            return;
                        }
                    } while (this.subscribers.get() == current);
                } else {
                    return;
                }
            } else {
                return;
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // A null throwable makes this throw a NullPointerException with the given message.
        ExceptionHelper.nullCheck(throwable, "onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        if (this.completed.compareAndSet(false, true)) {
            this.error = throwable;
            for (CompletableSubscriber completableSubscriber : this.subscribers.getAndSet(TERMINATED_SUBSCRIBERS)) {
                completableSubscriber.downstream.onError(throwable);
            }
            return;
        }
        // A second terminal error goes to RxJavaPlugins.onError instead of to subscribers.
        RxJavaPlugins.onError(throwable);
    }
}
