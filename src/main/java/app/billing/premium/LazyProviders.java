package app.billing.premium;

import com.vanniktech.feature.notifications.Notification;
import com.vanniktech.feature.preferences.FontSize;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.IntSerializer;

    /**
     * kind 0 gives Unit, 1 the NotificationEntry list serializer, 2 the FontSizePreference enum
     * serializer. Any other value gives the serializer of a map from Int to Int.
     */
    public final class LazyProviders implements Function0 {
  public final int kind;

  public LazyProviders(final int kind) {
    this.kind = kind;
  }
  @Override
  public final Object invoke() {
    switch (kind) {
      case 0: return Unit.INSTANCE;
      case 1: return new ArrayListSerializer<>(Notification.Companion.serializer());
      case 2: {
      final FontSize[] values = FontSize.values();
      // Serial names are matched to values() by position, so this order must follow the enum's
      // declaration order. For example, the third constant is written as "medium".
      final String[] array = { "super small", "small", "medium", "large", "super large" };
      // No constant carries annotations, so the inner annotation loop never runs.
      final Annotation[][] array2 = { null, null, null, null, null };
      Intrinsics.checkNotNullParameter((Object) values, "values");
      // Constants without a serial name keep their own name.
      return kotlinx.serialization.internal.EnumsKt.createMarkedEnumSerializer("com.vanniktech.feature.preferences.FontSizePreference", values, array, array2);
    }
      default:
      return new kotlinx.serialization.internal.LinkedHashMapSerializer<>(IntSerializer.INSTANCE, IntSerializer.INSTANCE);
    }
  }
}
