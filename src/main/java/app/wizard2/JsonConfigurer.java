/*
 * Sets up a Json builder to ignore unknown keys, parse lenient syntax and coerce values that don't
 * fit a property to its default; WizardJson uses it for its shared instance.
 */
package app.wizard2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class JsonConfigurer implements Function1 {
    @Override
    public final Object invoke(Object argument) {
        kotlinx.serialization.json.JsonBuilder builder = (kotlinx.serialization.json.JsonBuilder) argument;
        Intrinsics.checkNotNullParameter(builder, "$this$Json");
        builder.setIgnoreUnknownKeys(true);
        builder.setLenient(true);
        builder.setCoerceInputValues(true);
        return Unit.INSTANCE;
    }
}
