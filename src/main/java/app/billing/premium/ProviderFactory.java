/*
 * Supplies serializers by kind for lazy use. Kind 0 gives the PremiumFeature list serializer that
 * Premium uses for its features, kind 1 gives the JSON element serializer, and any other kind
 * gives an enum serializer over the Formula constants.
 */
package app.billing.premium;

import feature.wizard.currentgame.Formula;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ArrayListSerializer;

public final class ProviderFactory implements Function0 {

    public final int kind;

    public ProviderFactory(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
      switch (kind) {
        case 0:
          return new ArrayListSerializer<>(PremiumFeature.Serializer.INSTANCE);
        case 1:
          return kotlinx.serialization.json.JsonElementSerializer.INSTANCE;
        // Negative kinds and kinds above 1 also end here.
        default:
          return kotlinx.serialization.internal.EnumsKt.createSimpleEnumSerializer("com.vanniktech.feature.wizard.currentgame.WizardGameFormula", Formula.values());
      }
    }
}
