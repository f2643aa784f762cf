/*
 * Holds the persisted wizard settings and converts them to and from kotlinx.serialization formats
 * through a hand-written GeneratedSerializer. Companion.serializer() returns the single
 * WizardPreferencesDtoSerializer, whose descriptor names the nine keys. childSerializers supplies
 * the serializer for each element in that same index order. deserialize reads keys in any order
 * into locals and then fills absent ones with defaults, and serialize writes the elements back by
 * index. Fields are public and mutable, and the enum serializer for the toolbar color is built
 * lazily and shared through the static serializers array.
 */
package app.wizard2;
import kotlin.LazyKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.datetime.serializers.InstantIso8601Serializer;

import kotlinx.datetime.Instant;
import app.core.NightModeSerializer;
import app.nightmode.NightModeBehavior;
import app.text.TextSize;
import app.theme.ToolbarColor;
import app.ui.Color;
import app.ui.ColorSerializer;

import feature.wizard.currentgame.CurrentWizardGame;

import java.util.UUID;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stored settings record. Decoding fills every absent key with a fixed default. Encoding skips
 * fields equal to that default unless the format asks for defaults, so defaults must stay
 * identical in deserialize and serialize.
 */
public final class WizardPreferencesDto implements WizardPreferences {
    public static final WizardPreferencesDtoCompanionHolder Companion = new WizardPreferencesDtoCompanionHolder();
    /**
     * Indexed by element position. Only index 2, toolbar_color, holds an entry: an enum serializer
     * created on first use from the serial name and ToolbarColor.values(). PUBLICATION mode lets
     * concurrent first callers each run the initializer, but all of them see the single value that
     * gets stored.
     */
    public static final Lazy<KSerializer<Object>>[] serializers = new Lazy[]{null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, (kotlin.jvm.functions.Function0<KSerializer<Object>>) () -> (KSerializer) kotlinx.serialization.internal.EnumsKt.createSimpleEnumSerializer("com.vanniktech.ui.theming.ToolbarColor", ToolbarColor.values())), null, null, null, null, null, null};
    /**
     * May be null; deserialize sets it to null when the key is absent.
     */
    public Color color;
    public WizardGameConfiguration gameConfiguration;
    public CurrentWizardGame currentGame;
    public NightModeBehavior nightMode;
    public Instant playAgainTrigger;
    /**
     * Counter compared by value in equals; it decodes to 0 when the key is absent.
     */
    public int shouldPayForFilteringInvocations;
    public TextSize textSize;
    public ToolbarColor toolbarColor;
    /**
     * After deserialize this is never null, because an absent key gets a fresh random UUID string.
     */
    public String uuid;

    /**
     * Leaves every reference field null and the counter 0, and deserialize fills all nine before
     * returning. Code that builds an instance directly must set uuid, nightMode, toolbarColor,
     * gameConfiguration and textSize before calling hashCode, which dereferences them.
     */
    public WizardPreferencesDto() {
    }

    @Override
    public final CurrentWizardGame getCurrentGame() {
        return currentGame;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WizardPreferencesDto)) {
            return false;
        }
        WizardPreferencesDto wizardPreferencesDto = (WizardPreferencesDto) other;
        // The two enums compare by identity, the counter by value, and the rest with null-aware
        // equals.
        return Intrinsics.areEqual(this.uuid, wizardPreferencesDto.uuid) && this.nightMode == wizardPreferencesDto.nightMode && this.toolbarColor == wizardPreferencesDto.toolbarColor && Intrinsics.areEqual(this.color, wizardPreferencesDto.color) && Intrinsics.areEqual(this.gameConfiguration, wizardPreferencesDto.gameConfiguration) && Intrinsics.areEqual(this.textSize, wizardPreferencesDto.textSize) && Intrinsics.areEqual(this.currentGame, wizardPreferencesDto.currentGame) && this.shouldPayForFilteringInvocations == wizardPreferencesDto.shouldPayForFilteringInvocations && Intrinsics.areEqual(this.playAgainTrigger, wizardPreferencesDto.playAgainTrigger);
    }

    public final void setNightMode(NightModeBehavior nightMode) {
        // Null is rejected by the Kotlin parameter check. The other fields have no setter here and
        // are assigned directly.
        Intrinsics.checkNotNullParameter(nightMode, "<set-?>");
        this.nightMode = nightMode;
    }

    @Override
    public final int getShouldPayForFilteringInvocations() {
        return shouldPayForFilteringInvocations;
    }

    @Override
    public final ToolbarColor getToolbarColor() {
        return toolbarColor;
    }

    @Override
    public final Color getColor() {
        return color;
    }

    @Override
    public final TextSize getTextSize() {
        return textSize;
    }

    @Override
    public final NightModeBehavior getNightMode() {
        return nightMode;
    }

    @Override
    public final String getUuid() {
        return uuid;
    }

    @Override
    public final WizardGameConfiguration getWizardGameConfiguration() {
        return gameConfiguration;
    }

    @Override
    public final Instant getPlayAgainTrigger() {
        return playAgainTrigger;
    }

    /**
     * Folds the nine fields in element order, times 31 per step. color contributes its int value
     * and playAgainTrigger its hashCode. Only color, currentGame and playAgainTrigger may be null
     * here.
     */
    public final int hashCode() {
        int afterUuid = this.uuid.hashCode() * 31;
        int afterNightMode = (this.nightMode.hashCode() + afterUuid) * 31;
        int afterToolbarColor = (this.toolbarColor.hashCode() + afterNightMode) * 31;
        Color color = this.color;
        // Color adds its value field instead of its hashCode, so two colors holding the same value
        // hash alike.
        int afterColor = (afterToolbarColor + (color == null ? 0 : color.value)) * 31;
        int afterGameConfiguration = (this.gameConfiguration.hashCode() + afterColor) * 31;
        int afterTextSize = (this.textSize.hashCode() + afterGameConfiguration) * 31;
        CurrentWizardGame currentWizardGame = this.currentGame;
        int afterInvocations = ((afterTextSize + (currentWizardGame == null ? 0 : currentWizardGame.hashCode())) * 31 + this.shouldPayForFilteringInvocations) * 31;
        Instant playAgainTrigger = this.playAgainTrigger;
        return afterInvocations + (playAgainTrigger != null ? playAgainTrigger.hashCode() : 0);
    }

    /**
     * The currentGame field is labelled currentWizardGame in this text, and null fields print as
     * null.
     */
    public final String toString() {
        String uuid = this.uuid;
        NightModeBehavior nightMode = this.nightMode;
        ToolbarColor toolbarColor = this.toolbarColor;
        Color color = this.color;
        WizardGameConfiguration wizardGameConfiguration = this.gameConfiguration;
        TextSize textSize = this.textSize;
        CurrentWizardGame currentWizardGame = this.currentGame;
        int invocations = this.shouldPayForFilteringInvocations;
        Instant playAgainTrigger = this.playAgainTrigger;
        StringBuilder sb = new StringBuilder("WizardPreferencesDto(uuid=");
        sb.append(uuid);
        sb.append(", nightMode=");
        sb.append(nightMode);
        sb.append(", toolbarColor=");
        sb.append(toolbarColor);
        sb.append(", color=");
        sb.append(color);
        sb.append(", gameConfiguration=");
        sb.append(wizardGameConfiguration);
        sb.append(", textSize=");
        sb.append(textSize);
        sb.append(", currentWizardGame=");
        sb.append(currentWizardGame);
        sb.append(", shouldPayForFilteringInvocations=");
        sb.append(invocations);
        sb.append(", playAgainTrigger=");
        sb.append(playAgainTrigger);
        sb.append(")");
        return sb.toString();
    }

    public static final class WizardPreferencesDtoCompanionHolder {
        /**
         * Returns the same serializer singleton on every call.
         */
        public final KSerializer<WizardPreferencesDto> serializer() {
            return WizardPreferencesDtoSerializer.INSTANCE;
        }
    }

    public static final class WizardPreferencesDtoSerializer implements GeneratedSerializer {
        /**
         * Must stay declared above the static block, because the descriptor there is built with
         * INSTANCE, which would otherwise still be null.
         */
        public static final WizardPreferencesDtoSerializer INSTANCE = new WizardPreferencesDtoSerializer();
        private static final SerialDescriptor descriptor;

        static {
            // Nine elements, all optional, so any key may be missing. The index of each name must
            // match the order in childSerializers(), the cases in deserialize and the writes in serialize.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.vanniktech.feature.wizard.WizardPreferencesDto", INSTANCE, 9);
            serialDescriptor.addElement("uuid", true);
            serialDescriptor.addElement("night_mode", true);
            serialDescriptor.addElement("toolbar_color", true);
            serialDescriptor.addElement("color", true);
            serialDescriptor.addElement("game_configuration", true);
            serialDescriptor.addElement("text_size", true);
            // The key text differs from the field name currentGame. Stored data is keyed by this
            // text, so changing it would stop existing values under it from mapping to index 6.
            serialDescriptor.addElement("current_yatzy_game", true);
            serialDescriptor.addElement("should_pay_for_filtering_invocations", true);
            serialDescriptor.addElement("play_again_trigger", true);
            descriptor = serialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            Lazy<KSerializer<Object>>[] lazySerializers = WizardPreferencesDto.serializers;
            // The nullable wrappers at indexes 3, 6 and 8 match the decodeNullable and
            // encodeNullable calls used for color, currentGame and playAgainTrigger.
            return new KSerializer[]{StringSerializer.INSTANCE, NightModeSerializer.INSTANCE, lazySerializers[2].getValue(), BuiltinSerializersKt.getNullable(ColorSerializer.INSTANCE), WizardGameConfiguration.Serializer.INSTANCE, TextSize.Serializer.INSTANCE, BuiltinSerializersKt.getNullable(CurrentWizardGame.Serializer.INSTANCE), IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(InstantIso8601Serializer.INSTANCE)};
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            SerialDescriptor descriptor = WizardPreferencesDtoSerializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            Lazy<KSerializer<Object>>[] lazySerializers = WizardPreferencesDto.serializers;
            ColorSerializer colorSerializer = ColorSerializer.INSTANCE;
            KSerializer<NightModeBehavior> nightModeSerializer = NightModeSerializer.INSTANCE;
            Instant playAgainTrigger = null;
            CurrentWizardGame currentGame = null;
            // Loop flag, cleared when decodeElementIndex returns -1 to signal that no elements
            // remain.
            int reading = 1;
            // One bit per field index that was present in the input.
            int presentMask = 0;
            String uuid = null;
            NightModeBehavior nightMode = null;
            ToolbarColor toolbarColor = null;
            Color color = null;
            WizardGameConfiguration gameConfiguration = null;
            TextSize textSize = null;
            int invocations = 0;
            while (reading != 0) {
                // Keys may arrive in any order, and each index fills only its own local. A
                // repeated key overwrites the earlier value, which is passed in as the previous
                // value.
                int index = composite.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = 0;
                        continue;
                    case 0:
                        uuid = composite.decodeStringElement(descriptor, 0);
                        presentMask |= 1;
                        break;
                    case 1:
                        nightMode = composite.decodeSerializableElement(descriptor, 1, nightModeSerializer, nightMode);
                        presentMask |= 2;
                        break;
                    case 2:
                        toolbarColor = (ToolbarColor) composite.decodeSerializableElement(descriptor, 2, lazySerializers[2].getValue(), toolbarColor);
                        presentMask |= 4;
                        break;
                    case 3:
                        color = (Color) composite.decodeNullableSerializableElement(descriptor, 3, colorSerializer, color);
                        presentMask |= 8;
                        break;
                    case 4:
                        gameConfiguration = composite.decodeSerializableElement(descriptor, 4, WizardGameConfiguration.Serializer.INSTANCE, gameConfiguration);
                        presentMask |= 0x10;
                        break;
                    case 5:
                        textSize = composite.decodeSerializableElement(descriptor, 5, TextSize.Serializer.INSTANCE, textSize);
                        presentMask |= 0x20;
                        break;
                    case 6:
                        currentGame = (CurrentWizardGame) composite.decodeNullableSerializableElement(descriptor, 6, CurrentWizardGame.Serializer.INSTANCE, currentGame);
                        presentMask |= 0x40;
                        break;
                    case 7:
                        invocations = composite.decodeIntElement(descriptor, 7);
                        presentMask |= 0x80;
                        break;
                    case 8:
                        playAgainTrigger = (Instant) composite.decodeNullableSerializableElement(descriptor, 8, InstantIso8601Serializer.INSTANCE, playAgainTrigger);
                        presentMask |= 0x100;
                        break;
                    default:
                        // An index outside 0 to 8 has no element in the descriptor, so decoding
                        // stops with UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }
            // The structure is closed before any defaults are applied, so the object is built only
            // after the whole input has been consumed.
            composite.endStructure(descriptor);
            WizardPreferencesDto dto = new WizardPreferencesDto();
            // Defaults are applied per missing bit. For example, input with only night_mode and
            // text_size sets the mask to 0x22, so uuid becomes random, toolbarColor becomes
            // COLOR_SECONDARY, gameConfiguration becomes WizardGameConfiguration(0), color,
            // currentGame and playAgainTrigger become null, and the counter becomes 0.
            if ((presentMask & 1) == 0) {
                // Each decode of input without a uuid key creates a different random value.
                UUID randomUuid = UUID.randomUUID();
                Intrinsics.checkNotNullExpressionValue(randomUuid, "randomUUID(...)");
                dto.uuid = randomUuid.toString();
            } else {
                dto.uuid = uuid;
            }
            if ((presentMask & 2) == 0) {
                dto.nightMode = NightModeBehavior.FOLLOW_SYSTEM;
            } else {
                dto.nightMode = nightMode;
            }
            if ((presentMask & 4) == 0) {
                dto.toolbarColor = ToolbarColor.COLOR_SECONDARY;
            } else {
                dto.toolbarColor = toolbarColor;
            }
            // An explicit null and a missing key both end as null here; only the mask bit differs.
            if ((presentMask & 8) == 0) {
                dto.color = null;
            } else {
                dto.color = color;
            }
            if ((presentMask & 0x10) == 0) {
                // These two defaults must equal the ones serialize compares against, or default values
                // would be written out or dropped inconsistently.
                dto.gameConfiguration = new WizardGameConfiguration(0);
            } else {
                dto.gameConfiguration = gameConfiguration;
            }
            if ((presentMask & 0x20) == 0) {
                dto.textSize = new TextSize(16.0F);
            } else {
                dto.textSize = textSize;
            }
            if ((presentMask & 0x40) == 0) {
                dto.currentGame = null;
            } else {
                dto.currentGame = currentGame;
            }
            if ((presentMask & 0x80) == 0) {
                dto.shouldPayForFilteringInvocations = 0;
            } else {
                dto.shouldPayForFilteringInvocations = invocations;
            }
            // Both branches of this last field return, so any step added after the defaults must
            // go before this check.
            if ((presentMask & 0x100) == 0) {
                dto.playAgainTrigger = null;
                return dto;
            }
            dto.playAgainTrigger = playAgainTrigger;
            return dto;
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            WizardPreferencesDto wizardPreferencesDto = (WizardPreferencesDto) value;
            Intrinsics.checkNotNullParameter(wizardPreferencesDto, "value");
            SerialDescriptor descriptor = WizardPreferencesDtoSerializer.descriptor;
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            // Asks the format whether element 0 should be written even when it equals its default.
            // The later elements ask the same question by their own index.
            boolean encodeDefaults = composite.shouldEncodeElementDefault(descriptor, 0);
            String uuid = wizardPreferencesDto.uuid;
            if (!encodeDefaults) {
                UUID randomUuid = UUID.randomUUID();
                Intrinsics.checkNotNullExpressionValue(randomUuid, "randomUUID(...)");
                if (!Intrinsics.areEqual(uuid, randomUuid.toString())) {
                    composite.encodeStringElement(descriptor, 0, uuid);
                }
            } else {
                composite.encodeStringElement(descriptor, 0, uuid);
            }
            // From here on, a field is written only if it differs from the default used in deserialize.
            // Decoding the output therefore rebuilds the same values.
            if (composite.shouldEncodeElementDefault(descriptor, 1) || wizardPreferencesDto.nightMode != NightModeBehavior.FOLLOW_SYSTEM) {
                composite.encodeSerializableElement(descriptor, 1, NightModeSerializer.INSTANCE, wizardPreferencesDto.nightMode);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 2) || wizardPreferencesDto.toolbarColor != ToolbarColor.COLOR_SECONDARY) {
                composite.encodeSerializableElement(descriptor, 2, WizardPreferencesDto.serializers[2].getValue(), wizardPreferencesDto.toolbarColor);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 3) || wizardPreferencesDto.color != null) {
                composite.encodeNullableSerializableElement(descriptor, 3, ColorSerializer.INSTANCE, wizardPreferencesDto.color);
            }
            // Each comparison builds a fresh WizardGameConfiguration(0) or TextSize(16.0F) and
            // depends on their equals, not on identity.
            if (composite.shouldEncodeElementDefault(descriptor, 4) || !Intrinsics.areEqual(wizardPreferencesDto.gameConfiguration, new WizardGameConfiguration(0))) {
                composite.encodeSerializableElement(descriptor, 4, WizardGameConfiguration.Serializer.INSTANCE, wizardPreferencesDto.gameConfiguration);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 5) || !Intrinsics.areEqual(wizardPreferencesDto.textSize, new TextSize(16.0F))) {
                composite.encodeSerializableElement(descriptor, 5, TextSize.Serializer.INSTANCE, wizardPreferencesDto.textSize);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 6) || wizardPreferencesDto.currentGame != null) {
                composite.encodeNullableSerializableElement(descriptor, 6, CurrentWizardGame.Serializer.INSTANCE, wizardPreferencesDto.currentGame);
            }
            // For example, a count of 3 is written, while 0 is left out and decodes back to 0.
            if (composite.shouldEncodeElementDefault(descriptor, 7) || wizardPreferencesDto.shouldPayForFilteringInvocations != 0) {
                composite.encodeIntElement(descriptor, 7, wizardPreferencesDto.shouldPayForFilteringInvocations);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 8) || wizardPreferencesDto.playAgainTrigger != null) {
                composite.encodeNullableSerializableElement(descriptor, 8, InstantIso8601Serializer.INSTANCE, wizardPreferencesDto.playAgainTrigger);
            }
            // Closes the structure after the nine conditional writes, which run in element order 0
            // to 8.
            composite.endStructure(descriptor);
        }
    }

}
