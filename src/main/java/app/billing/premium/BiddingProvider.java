/*
 * Supplies one of three values picked by the kind fixed at construction, so one Function0 can be
 * handed to a lazy holder or a caller: an empty Disposable, a list serializer for
 * NotificationGroup, or an enum serializer.
 */
package app.billing.premium;

import com.vanniktech.feature.notifications.NotificationGroup;
import feature.wizard.currentgame.ScoringMode;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ArrayListSerializer;

    public final class BiddingProvider implements Function0 {
  public final int kind;

  public BiddingProvider(final int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      default:
        // Every kind other than 0 and 1, negatives included, ends here; the enum serializer is
        // built from the ScoringMode constants under the serial name shown.
        return kotlinx.serialization.internal.EnumsKt.createSimpleEnumSerializer("com.vanniktech.feature.wizard.currentgame.WizardBiddingType", ScoringMode.values());
      case 0: {
      // A subscription with nothing to end.
      return io.reactivex.rxjava3.disposables.Disposable.empty();
    }
      case 1:
      return new ArrayListSerializer<>(NotificationGroup.Companion.serializer());
    }
  }
}
