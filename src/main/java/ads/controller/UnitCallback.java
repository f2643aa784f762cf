package ads.controller;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback with no effect: invoke() only returns Unit.INSTANCE, like the other callbacks here.
 */
public final class UnitCallback implements Function0<Unit> {
    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
