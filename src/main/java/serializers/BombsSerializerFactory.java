/*
 * Each invoke builds a new serializer of an Int set; LinkedHashSet keeps the rounds in read order.
 */
package serializers;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.LinkedHashSetSerializer;
import kotlinx.serialization.internal.IntSerializer;

/** Creates the serializer of the legacy set of rounds with a bomb: Set<Integer> (a lazy slot of CurrentWizardGame). */
public final class BombsSerializerFactory implements Function0<Object> {
    @Override
    public Object invoke() {
        return new LinkedHashSetSerializer<>(IntSerializer.INSTANCE);
    }
}
