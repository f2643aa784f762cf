package app.wizard2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sets three options on the Json builder. Changing them affects how stored preferences are read
 * and written.
 */
public final class JsonConfigurer implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        k6.e_2 builder = (k6.e_2) obj;
        Intrinsics.checkNotNullParameter(builder, "$this$Json");
        builder.b = true;
        builder.c = true;
        builder.h = true;
        return Unit.INSTANCE;
    }
}
