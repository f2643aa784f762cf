package app.billing.premium;

import com.vanniktech.feature.notifications.NotificationEntry;
import feature.preferences.FontSizePreference;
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
     * serializer. Any other value builds j6.I_2 over two IntSerializers.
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
      case 1: return new ArrayListSerializer<>(NotificationEntry.Serializer.INSTANCE);
      case 2: {
      final FontSizePreference[] values = FontSizePreference.values();
      // Serial names are matched to values() by position, so this order must follow the enum's
      // declaration order. For example, the third constant is written as "medium".
      final String[] array = { "super small", "small", "medium", "large", "super large" };
      // No constant carries annotations, so the inner annotation loop never runs.
      final Annotation[][] array2 = { null, null, null, null, null };
      Intrinsics.checkNotNullParameter((Object) values, "values");
      final j6.w_2 enumDescriptor = new j6.w_2("com.vanniktech.feature.preferences.FontSizePreference", values.length);
      int n = 0;
      for (final FontSizePreference value : values) {
        final int next = n + 1;
        // Falls back to the constant's name when no serial name is given.
        String name = (String) r5.i_2.p(n, array);
        if (name == null) {
          name = value.name();
        }
        enumDescriptor.m(name, false);
        final Annotation[] array3 = (Annotation[]) r5.i_2.p(n, array2);
        if (array3 != null) {
          for (final Annotation o : array3) {
            Intrinsics.checkNotNullParameter((Object) o, "annotation");
            List<Annotation> list;
            if ((list = enumDescriptor.f[enumDescriptor.d]) == null) {
              list = (List<Annotation>) new ArrayList(1);
              enumDescriptor.f[enumDescriptor.d] = list;
            }
            list.add(o);
          }
        }
        n = next;
      }
      final j6.x_2 enumSerializer = new j6.x_2<>("com.vanniktech.feature.preferences.FontSizePreference", values);
      enumSerializer.b = enumDescriptor;
      return enumSerializer;
    }
      default:
      return new j6.I_2<>(IntSerializer.INSTANCE, IntSerializer.INSTANCE);
    }
  }
}
