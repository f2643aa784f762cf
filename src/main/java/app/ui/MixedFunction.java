/*
 * Acts as one of three unrelated functions, picked by kind. Kind 0 gives the diff key for an
 * ActionItem, kind 1 fills a serial descriptor builder with JSON element entries, and any other
 * kind negates a Boolean. ActionBottomSheetFragment uses kind 0 as the key function for its action
 * list.
 */
package app.ui;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class MixedFunction implements Function1 {
    /**
     * Fixed at construction; the input passed to invoke must have the type its kind casts to, or a
     * ClassCastException is thrown.
     */
    public final int kind;

    public MixedFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 0:
                ActionItem action = (ActionItem) input;
                // Equal actions give equal keys; CustomAction, whose hashCode is a constant,
                // always gets the same key string.
                return String.valueOf(action.hashCode());
            case 1:
                ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder) input;
                Intrinsics.checkNotNullParameter(builder, "$this$buildSerialDescriptor");
                // Kind 1 registers one element per JSON node kind, in this fixed order. A literal
                // is a primitive, so it shares the primitive's descriptor.
                builder.element("JsonPrimitive", JsonPrimitive.Companion.serializer().getDescriptor(), CollectionsKt.emptyList(), false);
                builder.element("JsonNull", JsonNull.INSTANCE.serializer().getDescriptor(), CollectionsKt.emptyList(), false);
                builder.element("JsonLiteral", JsonPrimitive.Companion.serializer().getDescriptor(), CollectionsKt.emptyList(), false);
                builder.element("JsonObject", JsonObject.Companion.serializer().getDescriptor(), CollectionsKt.emptyList(), false);
                builder.element("JsonArray", JsonArray.Companion.serializer().getDescriptor(), CollectionsKt.emptyList(), false);
                return Unit.INSTANCE;
            default:
                Boolean it = (Boolean) input;
                Intrinsics.checkNotNullParameter(it, "it");
                // A null input fails the check before the negation.
                return !it;
        }
    }
}
