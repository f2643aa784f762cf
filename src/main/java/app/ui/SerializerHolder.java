package app.ui;

import serializers.TextSerializer;

/**
 * Holds one shared TextSerializer, created once when the class loads.
 */
public final class SerializerHolder {

    public static final TextSerializer SERIALIZER = new TextSerializer();
}
