package app.billing.premium;

import com.vanniktech.feature.notifications.NotificationGroup;
import feature.wizard.currentgame.WizardBiddingType;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ArrayListSerializer;

    public final class BiddingProvider implements Function0 {
  public final int kind;

  public BiddingProvider(final int kind) {
    this.kind = kind;
  }

  /**
   * default is listed first, but kinds 0 and 1 still take their own cases. Only values other than
   * 0 and 1 yield the WizardBiddingType enum serializer.
   */
  @Override
  public final Object invoke() {
    switch (kind) {
      default:
        return K1.e_2.c("com.vanniktech.feature.wizard.currentgame.WizardBiddingType", WizardBiddingType.values());
      case 0: {
      final a5.a_2.d_2 action = a5.a_2.b;
      return new W4.e_2(action);
    }
      case 1:
      return new ArrayListSerializer<>(NotificationGroup.Serializer.INSTANCE);
    }
  }
}
