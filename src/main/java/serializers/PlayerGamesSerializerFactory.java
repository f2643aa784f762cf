/*
 * Each invoke nests two list serializers around the model serializer, so the JSON is an array of
 * rounds, each an array of models.
 */
package serializers;

import feature.wizard.currentgame.CurrentWizardGamePlayerModel;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ArrayListSerializer;

/** Creates the serializer of the models of a game, one list per round: List<List<CurrentWizardGamePlayerModel>> (a lazy slot of CurrentWizardGame). */
public final class PlayerGamesSerializerFactory implements Function0<Object> {
    @Override
    public Object invoke() {
        return new ArrayListSerializer<>(new ArrayListSerializer<>(CurrentWizardGamePlayerModel.Serializer.INSTANCE));
    }
}
