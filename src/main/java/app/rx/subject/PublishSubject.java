/*
 * Implements a hot Observable that is also an Observer, so each value received goes to whoever is
 * subscribed at that moment. Nothing is replayed to later subscribers. Subscribers are kept in a
 * copy-on-write array inside an AtomicReference, and compare-and-set loops add and remove them.
 * Each PublishSubscriber carries a disposed flag and is skipped once that flag is set. Termination
 * swaps in the TERMINATED_SUBSCRIBERS sentinel. After that, new subscribers get the stored error,
 * or completion when none was stored.
 */
package app.rx.subject;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class PublishSubject<T> extends Observable<T> implements Observer<T> {
    /**
     * Both sentinels are zero-length arrays, and the code tells them apart only by reference.
     */
    public static final PublishSubscriber[] TERMINATED_SUBSCRIBERS = new PublishSubscriber[0];
    public static final PublishSubscriber[] EMPTY_SUBSCRIBERS = new PublishSubscriber[0];
    /**
     * Holds EMPTY_SUBSCRIBERS, a live array, or TERMINATED_SUBSCRIBERS, and each change swaps in a
     * new array.
     */
    public final AtomicReference<PublishSubscriber<T>[]> subscribers = new AtomicReference<>(EMPTY_SUBSCRIBERS);
    public Throwable error;

    /**
     * Its boolean value is the disposed flag, false while it should still receive signals.
     */
    public static final class PublishSubscriber<T> extends AtomicBoolean implements Disposable {
        public final Observer<? super T> downstream;
        public final PublishSubject<T> parent;

        public PublishSubscriber(Observer<? super T> observer, PublishSubject<T> subject) {
            this.downstream = observer;
            this.parent = subject;
        }

        @Override
        public boolean isDisposed() {
            return get();
        }

        @Override
        public void dispose() {
            // The CAS lets only the first dispose call remove the entry from the parent.
            if (compareAndSet(false, true)) {
                this.parent.remove(this);
            }
        }
    }

    public PublishSubject() {
        super();
    }

    @Override
    public void onComplete() {
        PublishSubscriber[] current = this.subscribers.get();
        // After termination, including by onError, onComplete() does nothing. It leaves error null, so late
        // subscribers then get onComplete().
        if (current != TERMINATED_SUBSCRIBERS) {
            // The array returned by the swap is signalled, and entries disposed in the meantime
            // are skipped.
            for (PublishSubscriber publishSubscriber : this.subscribers.getAndSet(TERMINATED_SUBSCRIBERS)) {
                if (!publishSubscriber.get()) {
                    publishSubscriber.downstream.onComplete();
                }
            }
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // After termination, a new upstream is disposed because its signals would be ignored.
        if (this.subscribers.get() == TERMINATED_SUBSCRIBERS) {
            disposable.dispose();
        }
    }

    @Override
    public void onNext(T value) {
        // A null value makes this throw before any subscriber is reached.
        ExceptionHelper.nullCheck(value, "onNext called with null. Null values are generally not allowed in 2.x operators and sources.");
        // A snapshot of the array is iterated, so a subscriber added during the loop misses this
        // value.
        for (PublishSubscriber publishSubscriber : this.subscribers.get()) {
            if (!publishSubscriber.get()) {
                publishSubscriber.downstream.onNext(value);
            }
        }
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        PublishSubscriber<T> publishSubscriber = new PublishSubscriber<>(observer, this);
        // onSubscribe runs before registration, so the observer may dispose before it is added.
        // The check after the CAS removes it in that case.
        observer.onSubscribe(publishSubscriber);
        while (true) {
            PublishSubscriber[] current = this.subscribers.get();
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
                // Appends the new subscriber to a copy. A failed CAS means the array changed
                // meanwhile, so the loop rereads it, possibly finding the sentinel.
                PublishSubscriber[] updated = new PublishSubscriber[(length + 1)];
                System.arraycopy(current, 0, updated, 0, length);
                updated[length] = publishSubscriber;
                if (this.subscribers.compareAndSet(current, updated)) {
                    // disposed while being added
                    if (publishSubscriber.get()) {
                        remove(publishSubscriber);
                        return;
                    }
                    return;
                }
            }
        }
    }

    /**
     * Returns early on either sentinel, and also when the subscriber is not in the array, for
     * example after it was already removed.
     */
    public void remove(PublishSubscriber<T> publishSubscriber) {
        PublishSubscriber[] current;
        PublishSubscriber[] updated;
        do {
            current = this.subscribers.get();
            if (current != TERMINATED_SUBSCRIBERS && current != EMPTY_SUBSCRIBERS) {
                int length = current.length;
                int index = -1;
                int i = 0;
                while (true) {
                    if (i >= length) {
                        break;
                    } else if (current[i] == publishSubscriber) {
                        index = i;
                        break;
                    } else {
                        i++;
                    }
                }
                if (index < 0) {
                    return;
                }
                if (length == 1) {
                    // Removing the last entry restores the shared empty sentinel.
                    updated = EMPTY_SUBSCRIBERS;
                } else {
                    updated = new PublishSubscriber[(length - 1)];
                    // Example: with length 3 and index 2, elements 0 and 1 are copied and nothing
                    // after the index is copied.
                    System.arraycopy(current, 0, updated, 0, index);
                    System.arraycopy(current, index + 1, updated, index, (length - index) - 1);
                }
            } else {
                return;
            }
        } while (!this.subscribers.compareAndSet(current, updated));
    }

    @Override
    public void onError(Throwable throwable) {
        ExceptionHelper.nullCheck(throwable, "onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        PublishSubscriber[] current = this.subscribers.get();
        // An error after termination is passed to RxJavaPlugins.onError instead of to subscribers.
        if (current == TERMINATED_SUBSCRIBERS) {
            RxJavaPlugins.onError(throwable);
            return;
        }
        // error is set before the swap, so a subscriber arriving afterwards in subscribeActual receives this
        // error.
        this.error = throwable;
        // Swapping the sentinel in takes the current subscribers, and new subscribers then go the
        // terminated path.
        for (PublishSubscriber publishSubscriber : this.subscribers.getAndSet(TERMINATED_SUBSCRIBERS)) {
            // A subscriber that was already disposed does not get onError. The error goes to
            // RxJavaPlugins.onError instead.
            if (publishSubscriber.get()) {
                RxJavaPlugins.onError(throwable);
            } else {
                publishSubscriber.downstream.onError(throwable);
            }
        }
    }
}
