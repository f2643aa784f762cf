/*
 * Converts DoNotDisturbState to and from a single primitive int for kotlinx.serialization.
 * Encoding writes the state's value field; decoding scans the entries in order for the first one
 * with a matching value and falls back to UNKNOWN when none matches.
 */
package com.vanniktech.feature.preferences;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import java.util.Iterator;

/**
 * Writes DoNotDisturbState as its int value field, not its position among the entries.
 */
public final class DoNotDisturbSettingSerializer implements KSerializer {
  /**
   * One shared stateless instance; this serializer keeps no fields, so one instance can be used
   * anywhere.
   */
  public static final DoNotDisturbSettingSerializer INSTANCE = new DoNotDisturbSettingSerializer();

  @Override
  public final SerialDescriptor getDescriptor() {
    // Declared as a primitive INT named "DoNotDisturb", which tells formats such as JSON to expect
    // a bare number rather than an object.
    return SerialDescriptorsKt.PrimitiveSerialDescriptor("DoNotDisturb", PrimitiveKind.INT.INSTANCE);
  }

  @Override
  public final Object deserialize(Decoder decoder) {
    int value = decoder.decodeInt();
    DoNotDisturbState unknown = DoNotDisturbState.UNKNOWN;
    
    Iterator iterator = DoNotDisturbState.getEntries().iterator();
    Object next;
    // Linear search: next is reset to null before each check, so the loop ends with the first
    // entry whose value equals the decoded int, or with null once the entries run out.
    while (true) {
      next = null;
      if (!iterator.hasNext()) {
        break;
      }
      next = iterator.next();
      if (((DoNotDisturbState) next).value == value) {
        break;
      }
    }
    
    DoNotDisturbState doNotDisturbState = (DoNotDisturbState) next;
    // An unknown number falls back to UNKNOWN, so data holding a value that matches no current
    // entry still decodes instead of failing.
    return doNotDisturbState == null ? unknown : doNotDisturbState;
  }

  @Override
  public final void serialize(Encoder encoder, Object state) {
    // Any object that is not a DoNotDisturbState fails this cast with a ClassCastException.
    DoNotDisturbState value = (DoNotDisturbState) state;
    Intrinsics.checkNotNullParameter(value, "value");
    encoder.encodeInt(value.value);
  }
}
