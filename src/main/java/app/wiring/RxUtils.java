/*
 * Adapts Kotlin function types to RxJava 3 callbacks. Each subscribe overload wraps the function
 * by method reference and pairs it with RxJavaPlugins.onError. add ties the returned Disposable to
 * a CompositeDisposable, so it is disposed together with its owner. throwMissingFieldException
 * passes a serialization check through for Java callers.
 */
package app.wiring;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Subscribes Rx sources with Kotlin function consumers and collects the subscriptions. Errors that
 * reach a subscription made here go to RxJavaPlugins.onError.
 */
public final class RxUtils {
    private RxUtils() {
    }

    /**
     * Adds disposable to disposables, so it is disposed with them; returns it.
     */
    public static <D extends Disposable> D add(CompositeDisposable disposables, D disposable) {
        // If disposables is already disposed, CompositeDisposable disposes the added one at once.
        disposables.add(disposable);
        return disposable;
    }

    public static <T> Disposable subscribe(Observable<T> observable, Function1<? super T, ?> onNext) {
        // The function's return value is dropped; only its side effect counts.
        return observable.subscribe(onNext::invoke, RxJavaPlugins::onError);
    }

    public static <T> Disposable subscribe(Single<T> single, Function1<? super T, ?> onSuccess) {
        return single.subscribe(onSuccess::invoke, RxJavaPlugins::onError);
    }

    public static <T> Disposable subscribe(Maybe<T> maybe, Function1<? super T, ?> onSuccess) {
        return maybe.subscribe(onSuccess::invoke, RxJavaPlugins::onError);
    }

    public static <T> Disposable subscribe(Flowable<T> flowable, Function1<? super T, ?> onNext) {
        return flowable.subscribe(onNext::invoke, RxJavaPlugins::onError);
    }

    public static Disposable subscribe(Completable completable, Function0<?> onComplete) {
        // onComplete receives no value, hence Function0 here.
        return completable.subscribe(onComplete::invoke, RxJavaPlugins::onError);
    }

    /**
     * For generated deserializers: throws when a required element (a bit of goldenMask) was not
     * seen.
     */
    public static void throwMissingFieldException(int seen, int goldenMask, SerialDescriptor descriptor) {
        // Example: goldenMask 0b101 and seen 0b001 leave element 2 unseen, and the exception names
        // it.
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }
}
