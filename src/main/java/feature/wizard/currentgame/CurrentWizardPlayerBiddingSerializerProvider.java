/*
 * Supplies a new serializer for ArrayLists of bidding entries on each call, built on the shared
 * element Serializer.
 */
package feature.wizard.currentgame;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ArrayListSerializer;

final public class CurrentWizardPlayerBiddingSerializerProvider implements Function0<Object> {
	@Override public final Object invoke() {
		return new ArrayListSerializer<>(CurrentWizardPlayerBidding.Serializer.INSTANCE);
	}
}
