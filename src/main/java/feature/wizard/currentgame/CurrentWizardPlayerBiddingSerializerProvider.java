package feature.wizard.currentgame;

import functions.Action;

import internal.ListTypeSerializer;

/**
 * Supplies a serializer for lists of CurrentWizardPlayerBidding, built anew each call.
 */
final public class CurrentWizardPlayerBiddingSerializerProvider implements Action {
	@Override public final Object invoke() {
		return new ListTypeSerializer<>(CurrentWizardPlayerBidding.Serializer.INSTANCE);
	}
}
