// Stand-in for the androidx.privacysandbox coroutine adapter's completion step (internal in the
// library): when the Deferred completes, its outcome is handed to the future's completer.
package bridges;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Deferred;

public final class CompletionBridge implements Function1<Throwable, Unit> {
    public final CallbackToFutureAdapter.Completer<Object> completer;
    public final Deferred<?> deferred;

    public CompletionBridge(CallbackToFutureAdapter.Completer<Object> completer, Deferred<?> deferred) {
        this.completer = completer;
        this.deferred = deferred;
    }

    @Override
    public Unit invoke(Throwable throwable) {
        if (throwable == null) {
            completer.set(deferred.getCompleted());
        } else if (throwable instanceof CancellationException) {
            completer.setCancelled();
        } else {
            completer.setException(throwable);
        }
        return Unit.INSTANCE;
    }
}
