package app.rx.subject;

import G1.l0_2;

import T4.h_2;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class PublishSubject<T> extends X3.a_2 {
    public static final PublishSubscriber[] TERMINATED_SUBSCRIBERS = new PublishSubscriber[0];
    public static final PublishSubscriber[] EMPTY_SUBSCRIBERS = new PublishSubscriber[0];
    public final AtomicReference<PublishSubscriber<T>[]> subscribers = new AtomicReference<>(EMPTY_SUBSCRIBERS);
    public Throwable error;

    /**
     * The AtomicBoolean value is the disposed flag. true means no further signals are delivered to
     * downstream.
     */
    public static final class PublishSubscriber<T> extends AtomicBoolean implements W4.c_2 {
        public final h_2<? super T> downstream;
        public final PublishSubject<T> parent;

        public PublishSubscriber(h_2<? super T> observer, PublishSubject<T> subject) {
            this.downstream = observer;
            this.parent = subject;
        }

        @Override
        public void p() {
            // The flag flips only once, so remove runs at most once per subscriber.
            if (compareAndSet(false, true)) {
                this.parent.remove(this);
            }
        }
    }

    public PublishSubject() {
        super(0);
    }

    @Override
    public void a() {
        PublishSubscriber[] current = this.subscribers.get();
        PublishSubscriber[] terminated = TERMINATED_SUBSCRIBERS;
        // After termination, including by onError, a() does nothing. It leaves error null, so late
        // subscribers then get a().
        if (current != terminated) {
            for (PublishSubscriber publishSubscriber : this.subscribers.getAndSet(terminated)) {
                if (!publishSubscriber.get()) {
                    publishSubscriber.downstream.a();
                }
            }
        }
    }

    @Override
    public void b(W4.c_2 disposable) {
        if (this.subscribers.get() == TERMINATED_SUBSCRIBERS) {
            disposable.p();
        }
    }

    @Override
    public void d(T value) {
        l0_2.f(value, "onNext called with null. Null values are generally not allowed in 2.x operators and sources.");
        // This loop iterates a snapshot. A subscriber added mid-loop misses this value, and one
        // disposed mid-loop is skipped by the flag check.
        for (PublishSubscriber publishSubscriber : this.subscribers.get()) {
            if (!publishSubscriber.get()) {
                publishSubscriber.downstream.d(value);
            }
        }
    }

    @Override
    public void i(h_2<? super T> observer) {
        PublishSubscriber<T> publishSubscriber = new PublishSubscriber<>(observer, this);
        // The disposable is handed over before the subscriber joins, so the observer can dispose
        // during this call. The flag check after the CAS removes it.
        observer.b(publishSubscriber);
        while (true) {
            PublishSubscriber[] current = this.subscribers.get();
            if (current == TERMINATED_SUBSCRIBERS) {
                // A null error means the subject completed rather than failed.
                Throwable throwable = this.error;
                if (throwable != null) {
                    observer.onError(throwable);
                    return;
                } else {
                    observer.a();
                    return;
                }
            } else {
                int length = current.length;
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

    public void remove(PublishSubscriber<T> publishSubscriber) {
        PublishSubscriber[] current;
        PublishSubscriber[] updated;
        do {
            current = this.subscribers.get();
            // Nothing can be removed from the terminated or empty arrays.
            if (current != TERMINATED_SUBSCRIBERS && current != (updated = EMPTY_SUBSCRIBERS)) {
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
                // Removing the only subscriber restores the shared EMPTY_SUBSCRIBERS instance.
                if (length == 1) {
                    updated = EMPTY_SUBSCRIBERS;
                } else {
                    updated = new PublishSubscriber[(length - 1)];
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
        l0_2.f(throwable, "onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        PublishSubscriber[] current = this.subscribers.get();
        PublishSubscriber[] terminated = TERMINATED_SUBSCRIBERS;
        // An error after termination is passed to m5.a_2.b instead of to subscribers.
        if (current == terminated) {
            m5.a_2.b(throwable);
            return;
        }
        // error is set before the swap, so a subscriber arriving afterwards in i receives this
        // error.
        this.error = throwable;
        for (PublishSubscriber publishSubscriber : this.subscribers.getAndSet(terminated)) {
            // A subscriber that was already disposed does not get onError. The error goes to
            // m5.a_2.b instead.
            if (publishSubscriber.get()) {
                m5.a_2.b(throwable);
            } else {
                publishSubscriber.downstream.onError(throwable);
            }
        }
    }
}
