package app.ui;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Holds one shared String serializer, taken once when the class loads.
 */
public final class SerializerHolder {

    public static final KSerializer<String> SERIALIZER = StringSerializer.INSTANCE;
}
