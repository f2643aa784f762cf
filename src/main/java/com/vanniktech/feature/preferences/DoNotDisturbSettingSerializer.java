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
 * Writes PlayerSummary as its int value field, not its position among the entries.
 */
public final class DoNotDisturbSettingSerializer implements KSerializer {
  public static final DoNotDisturbSettingSerializer INSTANCE = new DoNotDisturbSettingSerializer();

  @Override
  public final SerialDescriptor getDescriptor() {
    return SerialDescriptorsKt.PrimitiveSerialDescriptor("DoNotDisturb", PrimitiveKind.INT.INSTANCE);
  }

  @Override
  public final Object deserialize(Decoder decoder) {
    PlayerSummary.Companion companion = PlayerSummary.Companion;
    // Matched against each entry's value field. The first match in entry order wins.
    int ordinal = decoder.decodeInt();
    PlayerSummary unknown = PlayerSummary.UNKNOWN;
    companion.getClass();
    
    Iterator iterator = PlayerSummary.getEntries().iterator();
    Object next;
    while (true) {
      next = null;
      if (!iterator.hasNext()) {
        break;
      }
      next = iterator.next();
      if (((PlayerSummary) next).value == ordinal) {
        break;
      }
    }
    
    PlayerSummary playerSummary = (PlayerSummary) next;
    // An int with no matching entry, e.g. 99 when no entry has it, decodes as UNKNOWN instead of
    // failing.
    return playerSummary == null ? unknown : playerSummary;
  }

  @Override
  public final void serialize(Encoder encoder, Object obj) {
    PlayerSummary value = (PlayerSummary) obj;
    Intrinsics.checkNotNullParameter(value, "value");
    // Changing an entry's value makes ints stored earlier decode to a different entry.
    encoder.encodeInt(value.value);
  }
}
