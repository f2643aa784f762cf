/*
 * Each invoke builds a new list serializer over the player serializer, encoding players as a JSON
 * array in list order.
 */
package serializers;

import feature.wizard.currentgame.CurrentWizardPlayer;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ArrayListSerializer;

/** Creates the serializer of the players of a game: List<CurrentWizardPlayer> (a lazy slot of CurrentWizardGame). */
public final class PlayersSerializerFactory implements Function0<Object> {
    @Override
    public Object invoke() {
        return new ArrayListSerializer<>(CurrentWizardPlayer.Serializer.INSTANCE);
    }
}
