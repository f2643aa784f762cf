/*
 * Implements the Wizard preference interfaces over one Settings instance by giving each value a
 * small store object. A store holds the settings and, where needed, a key, a JSON serializer, enum
 * entries or a default. A getter or setter fetches its store, null-checks the matching property
 * reference, and then reads or writes one fixed key. Reads fall back to a default, or to null,
 * when the key is missing or holds something unparsable. OLED and do-not-disturb go to settings
 * directly, and the sound channel store has no entry in properties.
 */
package app.wizard2;

import kotlinx.datetime.Instant;

import java.util.UUID;

import feature.wizard.currentgame.CurrentWizardGame;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;
import app.nightmode.NightModeBehavior;
import app.text.TextSize;
import com.russhwolf.settings.Settings;
import app.theme.ToolbarColor;
import app.ui.Color;
import audio.SoundChannel;
import com.vanniktech.feature.PreferencesDoNotDisturb;
import com.vanniktech.feature.PreferencesOled;
import com.vanniktech.feature.PreferencesSoundChannel;
import com.vanniktech.feature.preferences.DoNotDisturbState;

/**
 * Preferences kept in one Settings instance. Each accessor passes its own entry of properties to
 * its store, and each store uses a fixed key.
 */
public final class SettingsWizardPreferences implements WizardPreferences, MutableWizardPreferences, PreferencesOled, PreferencesDoNotDisturb, PreferencesSoundChannel {
    /**
     * Shared by every instance and filled once when the class is initialized.
     */
    public static final KProperty<Object>[] properties;
    /**
     * Every store below wraps the same Settings passed to the constructor, so all values live side
     * by side under distinct keys.
     */
    public final TextSizeDelegate textSizeStore;
    public final JsonPreference gameConfigStore;
    public final JsonPreference currentGameStore;
    public final IntPreference filteringStore;
    public final EnumPreference nightModeStore;
    public final EnumPreference toolbarColorStore;
    public final ColorPreference colorStore;
    public final InstantPreference playAgainStore;
    /**
     * Gets its Settings through a field assignment in the constructor rather than a constructor
     * argument; the text size store does the same.
     */
    public final UuidDelegate uuidStore;
    /**
     * Has no entry in properties; getSoundChannel passes null as the property.
     */
    public final EnumPreference soundChannelStore;
    /** The settings of the values that need no store of their own (OLED, do-not-disturb). */
    public final Settings settings;

    static {
        // The order of this array is fixed by the accessors: 0 uuid, 1 textSize, 2
        // gameConfiguration, 3 currentWizardGame, 4 filtering, 5 nightMode, 6 toolbarColor, 7
        // color, 8 playAgainTrigger. Reordering it hands the wrong property to a store.
        PropertyReference1Impl uuidProperty = new PropertyReference1Impl(SettingsWizardPreferences.class, "uuid", "getUuid()Ljava/lang/String;", 0);
        // uuid is read-only, so it gets a PropertyReference1Impl; the other eight are mutable
        // references. Each signature string names the getter that the reference stands for.
        properties = new KProperty[]{uuidProperty, new MutablePropertyReference1Impl(SettingsWizardPreferences.class, "textSize", "getTextSize()Lapp/text/TextSize;", 0), new MutablePropertyReference1Impl(SettingsWizardPreferences.class, "wizardGameConfiguration", "getWizardGameConfiguration()Lapp/wizard2/WizardGameConfiguration;", 0), new MutablePropertyReference1Impl(SettingsWizardPreferences.class, "currentGame", "getCurrentGame()Lfeature/wizard/currentgame/CurrentWizardGame;", 0), new MutablePropertyReference1Impl(SettingsWizardPreferences.class, "shouldPayForFilteringInvocations", "getShouldPayForFilteringInvocations()I", 0), new MutablePropertyReference1Impl(SettingsWizardPreferences.class, "nightMode", "getNightMode()Lapp/nightmode/NightModeBehavior;", 0), new MutablePropertyReference1Impl(SettingsWizardPreferences.class, "toolbarColor", "getToolbarColor()Lapp/theme/ToolbarColor;", 0), new MutablePropertyReference1Impl(SettingsWizardPreferences.class, "color", "getColor()Lapp/ui/Color;", 0), new MutablePropertyReference1Impl(SettingsWizardPreferences.class, "playAgainTrigger", "getPlayAgainTrigger()Lkotlinx/datetime/Instant;", 0)};
    }

    /**
     * Building an instance also deletes three keys that this class never reads. This happens on
     * every construction, and removing an absent key has no effect.
     */
    public SettingsWizardPreferences(Settings settings) {
        Intrinsics.checkNotNullParameter(settings, "settings");
        Intrinsics.checkNotNullParameter(settings, "settings");
        UuidDelegate uuidDelegate = new UuidDelegate();
        uuidDelegate.settings = settings;
        this.uuidStore = uuidDelegate;
        Intrinsics.checkNotNullParameter(settings, "settings");
        TextSizeDelegate textSizeDelegate = new TextSizeDelegate();
        textSizeDelegate.settings = settings;
        this.textSizeStore = textSizeDelegate;
        // One Json instance encodes and decodes both JSON-backed values, so its configuration
        // decides what both stores accept on read.
        Json json2 = WizardJson.json;
        KSerializer<WizardGameConfiguration> serializer = WizardGameConfiguration.Companion.serializer();
        // Passed to the store as its fourth argument; getWizardGameConfiguration falls back to the
        // store's defaultValue field.
        WizardGameConfiguration defaultValue = new WizardGameConfiguration(0);
        Intrinsics.checkNotNullParameter(json2, "json");
        Intrinsics.checkNotNullParameter(serializer, "serializer");
        this.gameConfigStore = new JsonPreference(settings, json2, serializer, defaultValue);
        KSerializer<CurrentWizardGame> serializer2 = CurrentWizardGame.Companion.serializer();
        Intrinsics.checkNotNullParameter(serializer2, "serializer");
        this.currentGameStore = new JsonPreference(settings, json2, serializer2, null);
        // The filtering, color and play-again stores hold only the settings; their keys are
        // written out in the accessors.
        this.filteringStore = new IntPreference(settings);
        NightModeBehavior defaultValue2 = NightModeBehavior.FOLLOW_SYSTEM;
        kotlin.enums.EnumEntries<NightModeBehavior> entries = NightModeBehavior.getEntries();
        Intrinsics.checkNotNullParameter(entries, "entries");
        // Night mode is saved as the enum name under this key. Renaming an enum constant therefore
        // changes what can be matched on a later read.
        this.nightModeStore = new EnumPreference(settings, "preferenceNightMode2", entries, defaultValue2);
        ToolbarColor defaultValue3 = ToolbarColor.COLOR_SECONDARY;
        kotlin.enums.EnumEntries<ToolbarColor> entries2 = ToolbarColor.getEntries();
        Intrinsics.checkNotNullParameter(entries2, "entries");
        // Toolbar color is saved by name like night mode, and COLOR_SECONDARY is read back when
        // the key is missing or holds no constant's name.
        this.toolbarColorStore = new EnumPreference(settings, "preferenceToolbarColor", entries2, defaultValue3);
        this.colorStore = new ColorPreference(settings);
        this.playAgainStore = new InstantPreference(settings);
        this.settings = settings;
        // The sound channel reads back as NOTIFICATION for a missing or unknown name.
        this.soundChannelStore = new EnumPreference(settings, "preferenceSoundChannel", SoundChannel.getEntries(), SoundChannel.NOTIFICATION);
        settings.remove("pref-now-available-on-ios-dismissed");
        settings.remove("pref-now-available-on-ios-first-appearance");
        settings.remove("minigolf-card-text-size");
    }

    /**
     * Null deletes the key. Any stored value then reads back as null from getColor.
     */
    @Override
    public void setColor(Color color) {
        ColorPreference colorPreference = this.colorStore;
        KProperty<Object> property = properties[7];
        colorPreference.getClass();
        Intrinsics.checkNotNullParameter(property, "property");
        Settings colorSettings = colorPreference.settings;
        if (color == null) {
            colorSettings.remove("color");
        } else {
            // The raw int is stored, so any ARGB value round-trips through getColor, including the
            // negative ints of opaque colors.
            colorSettings.putInt("color", color.value);
        }
    }

    @Override
    public int getShouldPayForFilteringInvocations() {
        IntPreference filteringPreference = this.filteringStore;
        KProperty<Object> property = properties[4];
        filteringPreference.getClass();
        Intrinsics.checkNotNullParameter(property, "property");
        // A missing key reads as 0, the same as a stored 0.
        return Integer.valueOf(((Settings) filteringPreference.settings).getInt("should-pay-for-filtering-invocations", 0)).intValue();
    }

    @Override
    public ToolbarColor getToolbarColor() {
        EnumPreference toolbarColorDelegate = this.toolbarColorStore;
        KProperty<Object> property = properties[6];
        // get matches the stored string exactly against the constant names, so a differently cased
        // name such as color_secondary falls back to COLOR_SECONDARY.
        return (ToolbarColor) toolbarColorDelegate.get(property);
    }

    @Override
    public NightModeBehavior getNightMode() {
        EnumPreference nightModeDelegate = this.nightModeStore;
        KProperty<Object> property = properties[5];
        // Uses the same exact-name lookup; while "preferenceNightMode2" is missing the result is
        // FOLLOW_SYSTEM.
        return (NightModeBehavior) nightModeDelegate.get(property);
    }

    @Override
    public WizardGameConfiguration getWizardGameConfiguration() {
        JsonPreference gameConfigDelegate = this.gameConfigStore;
        KProperty<Object> property = properties[2];
        gameConfigDelegate.getClass();
        Intrinsics.checkNotNullParameter(property, "property");
        // A missing value, a blank value, or a decode failure all lead to the store's default,
        // so this getter never returns null from a bad string.
        String string = ((Settings) gameConfigDelegate.settings).getStringOrNull("minigolf-game-configuration");
        Object wizardGameConfiguration = null;
        // A whitespace-only string is treated like a missing one and never reaches the decoder.
        if (string != null && !StringsKt.isBlank(string)) {
            Object decoded;
            // Any Throwable from decoding becomes a failure value instead of escaping. Corrupt or
            // outdated JSON therefore reads as if nothing were stored.
            try {
                decoded = gameConfigDelegate.json.decodeFromString(gameConfigDelegate.serializer, string);
            } catch (Throwable th) {
                decoded = ResultKt.createFailure(th);
            }
            // Any decoded object counts as a success, so only a failure value or a skipped decode
            // leaves the variable null for the fallback below.
            if (!(decoded instanceof Result.Failure)) {
                wizardGameConfiguration = decoded;
            }
        }
        return (WizardGameConfiguration) (wizardGameConfiguration == null ? (WizardGameConfiguration) gameConfigDelegate.defaultValue : wizardGameConfiguration);
    }

    @Override
    public Instant getPlayAgainTrigger() {
        InstantPreference playAgainPreference = this.playAgainStore;
        KProperty<Object> property = properties[8];
        playAgainPreference.getClass();
        Intrinsics.checkNotNullParameter(property, "property");
        // Saved as a long by setPlayAgainTrigger. An absent key returns null rather than a default
        // instant.
        Number storedMillis = playAgainPreference.settings.getLongOrNull("play-again-trigger");
        if (storedMillis != null) {
            long millis = storedMillis.longValue();
            // The stored long is whole milliseconds since the epoch; 1000 reads back as one second
            // after it.
            return Instant.Companion.fromEpochMilliseconds(millis);
        }
        return null;
    }

    @Override
    public TextSize getTextSize() {
        KProperty<Object> property = properties[1];
        Settings textSizeSettings = (Settings) this.textSizeStore.settings;
        Intrinsics.checkNotNullParameter(property, "property");
        Object obj;
        try {
            // Text size is read as a string first. Null, a string that is no float, or an
            // unparsable number all give null and lead to the fallback below.
            String string = textSizeSettings.getStringOrNull("text-size");
            if (string != null) {
                try {
                    // A string such as "18.5" passes the check and is parsed to 18.5f.
                    if (StringsKt.toFloatOrNull(string) != null) {
                        obj = Float.parseFloat(string);
                    } else {
                        obj = null;
                    }
                } catch (NumberFormatException unused) {
                    obj = null;
                }
            } else {
                obj = null;
            }
        } catch (Throwable th) {
            // Any exception from reading the key becomes a failure value, which the next line maps
            // to null.
            obj = ResultKt.createFailure(th);
        }
        Float f = (Float) (obj instanceof Result.Failure ? null : obj);
        float floatValue;
        if (f != null) {
            floatValue = f;
        } else {
            // Fall back to the size stored in the older format.
            Object fallback;
            try {
                // The same key is read again as a float. setTextSize never writes this form; it
                // always writes a string.
                fallback = textSizeSettings.getFloatOrNull("text-size");
            } catch (Throwable th) {
                fallback = ResultKt.createFailure(th);
            }
            Float f1 = (Float) (!(fallback instanceof Result.Failure) ? fallback : null);
            // If neither source yields a value, the result is 16.0f. For example, "abc" under
            // "text-size" with nothing in the older format gives 16.0.
            floatValue = f1 != null ? f1.floatValue() : 16.0f;
        }
        return new TextSize(floatValue);
    }

    @Override
    public String getUuid() {
        UuidDelegate uuidDelegate = this.uuidStore;
        KProperty<Object> property = properties[0];
        uuidDelegate.getClass();
        Intrinsics.checkNotNullParameter(property, "property");
        Settings uuidSettings = (Settings) uuidDelegate.settings;
        // The id is created on the first read and saved right away, so later reads return the same
        // string. This getter never returns null.
        String string = uuidSettings.getStringOrNull("uuid");
        if (string == null) {
            // randomUUID gives a random id whose toString is the usual 36-character hyphenated
            // form.
            UUID uuid = UUID.randomUUID();
            Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID(...)");
            string = uuid.toString();
            Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
            uuidSettings.putString("uuid", string);
        }
        return string;
    }

    @Override
    public CurrentWizardGame getCurrentGame() {
        JsonPreference currentGamePreference = this.currentGameStore;
        KProperty<Object> property = properties[3];
        currentGamePreference.getClass();
        Intrinsics.checkNotNullParameter(property, "property");
        // Unlike the configuration, there is no default here. A missing, rejected or undecodable
        // value returns null.
        String string = ((Settings) currentGamePreference.settings).getStringOrNull("current-game-model");
        Object currentWizardGame = null;
        if (string != null && !StringsKt.isBlank(string)) {
            Object decoded;
            try {
                // Decoded with the same json and serializer that setCurrentGame encodes with, so a
                // game written here reads back as long as the model still matches the stored JSON.
                decoded = currentGamePreference.json.decodeFromString(currentGamePreference.serializer, string);
            } catch (Throwable th) {
                decoded = ResultKt.createFailure(th);
            }
            if (!(decoded instanceof Result.Failure)) {
                currentWizardGame = decoded;
            }
        }
        return (CurrentWizardGame) currentWizardGame;
    }

    @Override
    public Color getColor() {
        ColorPreference colorPreference = this.colorStore;
        KProperty<Object> property = properties[7];
        colorPreference.getClass();
        Intrinsics.checkNotNullParameter(property, "property");
        // A stored 0 counts as no color. Saving a Color whose value is 0 therefore reads back as
        // null.
        Integer d = colorPreference.settings.getIntOrNull("color");
        Color color = null;
        if (d != null) {
            int intValue = d.intValue();
            Color.Companion.getClass();
            // 0 means that no color was chosen.
            if (intValue == 0) {
                d = null;
            }
            if (d != null) {
                int colorValue = d;
                // Any nonzero int becomes a Color, negative values included.
                color = new Color(colorValue);
            }
        }
        return color;
    }

    @Override
    public void setCurrentGame(CurrentWizardGame currentWizardGame) {
        JsonPreference currentGamePreference = this.currentGameStore;
        KProperty<Object> property = properties[3];
        currentGamePreference.getClass();
        Intrinsics.checkNotNullParameter(property, "property");
        Settings currentGameSettings = (Settings) currentGamePreference.settings;
        // Null deletes the key, so getCurrentGame then returns null.
        if (currentWizardGame == null) {
            currentGameSettings.remove("current-game-model");
            return;
        }
        // If encodeToString throws, nothing is written and the previously stored game stays.
        currentGameSettings.putString("current-game-model", currentGamePreference.json.encodeToString(currentGamePreference.serializer, currentWizardGame));
    }

    @Override
    public void setWizardGameConfiguration(WizardGameConfiguration wizardGameConfiguration) {
        // Null is rejected here, so this class never removes the configuration key. A new value
        // simply replaces the stored JSON.
        Intrinsics.checkNotNullParameter(wizardGameConfiguration, "<set-?>");
        JsonPreference gameConfigDelegate = this.gameConfigStore;
        KProperty<Object> property = properties[2];
        gameConfigDelegate.getClass();
        Intrinsics.checkNotNullParameter(property, "property");
        ((Settings) gameConfigDelegate.settings).putString("minigolf-game-configuration", gameConfigDelegate.json.encodeToString(gameConfigDelegate.serializer, wizardGameConfiguration));
    }

    @Override
    public void setNightMode(NightModeBehavior nightModeBehavior) {
        Intrinsics.checkNotNullParameter(nightModeBehavior, "<set-?>");
        // Writes name() under the store's key, the same key and form that EnumPreference.get
        // reads. FOLLOW_SYSTEM, for example, is saved as the string FOLLOW_SYSTEM.
        EnumPreference nightModeDelegate = this.nightModeStore;
        KProperty<Object> property = properties[5];
        nightModeDelegate.getClass();
        Intrinsics.checkNotNullParameter(property, "property");
        ((Settings) nightModeDelegate.settings).putString((String) nightModeDelegate.key, nightModeBehavior.name());
    }

    @Override
    public void setPlayAgainTrigger(Instant instant) {
        InstantPreference playAgainPreference = this.playAgainStore;
        KProperty<Object> property = properties[8];
        playAgainPreference.getClass();
        Intrinsics.checkNotNullParameter(property, "property");
        // toEpochMilliseconds drops anything finer than a millisecond. An instant 1.5 ms after a
        // whole second reads back as 1 ms after it.
        Settings playAgainSettings = playAgainPreference.settings;
        if (instant == null) {
            playAgainSettings.remove("play-again-trigger");
        } else {
            // Stored as epoch milliseconds; getPlayAgainTrigger rebuilds the instant from them.
            playAgainSettings.putLong("play-again-trigger", instant.toEpochMilliseconds());
        }
    }

    @Override
    public void setShouldPayForFilteringInvocations(int i) {
        // Any int is stored as given, negative values included; there is no clamping.
        IntPreference filteringPreference = this.filteringStore;
        KProperty<Object> property = properties[4];
        filteringPreference.getClass();
        Intrinsics.checkNotNullParameter(property, "property");
        ((Settings) filteringPreference.settings).putInt("should-pay-for-filtering-invocations", i);
    }

    @Override
    public void setTextSize(TextSize textSize) {
        // Saves String.valueOf of the float, so 16.0f becomes "16.0" and getTextSize reads it back
        // through its string path. A null textSize throws when size is read.
        TextSizeDelegate textSizeDelegate = this.textSizeStore;
        KProperty<Object> property = properties[1];
        textSizeDelegate.getClass();
        Intrinsics.checkNotNullParameter(property, "property");
        ((Settings) textSizeDelegate.settings).putString("text-size", String.valueOf(textSize.size));
    }

    @Override
    public void setToolbarColor(ToolbarColor toolbarColor) {
        // Only non-null colors pass; the name() is stored under "preferenceToolbarColor".
        Intrinsics.checkNotNullParameter(toolbarColor, "<set-?>");
        EnumPreference toolbarColorDelegate = this.toolbarColorStore;
        KProperty<Object> property = properties[6];
        toolbarColorDelegate.getClass();
        Intrinsics.checkNotNullParameter(property, "property");
        ((Settings) toolbarColorDelegate.settings).putString((String) toolbarColorDelegate.key, toolbarColor.name());
    }

    /** The night palette's pure black background (OledPreference); off while nothing is stored. */
    @Override
    public boolean isOled() {
        return this.settings.getBoolean("preferenceIsOled", false);
    }

    @Override
    public void setOled(boolean isOled) {
        this.settings.putBoolean("preferenceIsOled", isOled);
    }

    /** Stored as the state's value; reminders keep to do-not-disturb while nothing is stored. */
    @Override
    public DoNotDisturbState getDoNotDisturbState() {
        // A missing key reads as ENABLED's value. An int that matches no entry's value gives
        // UNKNOWN, and the loop returns the first entry in entries whose value matches.
        int value = this.settings.getInt("preferenceDoNotDisturb", DoNotDisturbState.ENABLED.value);
        for (DoNotDisturbState state : DoNotDisturbState.getEntries()) {
            if (state.value == value) {
                return state;
            }
        }
        return DoNotDisturbState.UNKNOWN;
    }

    @Override
    public void setDoNotDisturbState(DoNotDisturbState doNotDisturbState) {
        // The state's int value is stored, not its name, so reads keep working after a constant is
        // renamed but not after its value changes.
        this.settings.putInt("preferenceDoNotDisturb", doNotDisturbState.value);
    }

    @Override
    public SoundChannel getSoundChannel() {
        // The null property has no effect, because get looks up only the store's key.
        return (SoundChannel) this.soundChannelStore.get(null);
    }

    @Override
    public void setSoundChannel(SoundChannel soundChannel) {
        // Written straight through the store's settings and key, without the null check the other
        // enum setters make; a null channel throws on name().
        this.soundChannelStore.settings.putString(this.soundChannelStore.key, soundChannel.name());
    }

    /** Holds the settings that the uuid is read from. */
    public static final class UuidDelegate {
        public Settings settings;
    }

    /** Holds the settings that the text size is read from. */
    public static final class TextSizeDelegate {
        public Settings settings;
    }

    /** An int kept in the settings. */
    public static final class IntPreference {
        public final Settings settings;

        public IntPreference(Settings settings) {
            this.settings = settings;
        }
    }

    /** A color kept in the settings as its ARGB int. */
    public static final class ColorPreference {
        public final Settings settings;

        public ColorPreference(Settings settings) {
            this.settings = settings;
        }
    }

    /** An instant kept in the settings as epoch milliseconds. */
    public static final class InstantPreference {
        public final Settings settings;

        public InstantPreference(Settings settings) {
            this.settings = settings;
        }
    }

    /** A value kept in the settings as JSON, with the value to use when nothing is stored. */
    public static final class JsonPreference {
        public final Settings settings;
        public final Json json;
        public final KSerializer serializer;
        /**
         * Null for the current game, so getCurrentGame has no fallback; WizardGameConfiguration(0)
         * for the configuration.
         */
        public final Object defaultValue;

        public JsonPreference(Settings settings, Json json, KSerializer serializer, Object defaultValue) {
            this.settings = settings;
            this.json = json;
            this.serializer = serializer;
            this.defaultValue = defaultValue;
        }
    }

    /** An enum constant kept in the settings by name under key. */
    public static final class EnumPreference {
        public final Settings settings;
        /**
         * Passed in by the constructor, unlike the color, int, instant and JSON stores, whose keys
         * are written out in the accessors.
         */
        public final String key;
        public final java.util.List<? extends Enum<?>> entries;
        public final Enum<?> defaultValue;

        public EnumPreference(Settings settings, String key, java.util.List<? extends Enum<?>> entries, Enum<?> defaultValue) {
            this.settings = settings;
            this.key = key;
            this.entries = entries;
            this.defaultValue = defaultValue;
        }

        /** The stored constant; the default when nothing or an unknown name is stored. */
        public Enum<?> get(KProperty<?> property) {
            // A missing key gives null, which equals no constant's name, so defaultValue is
            // returned. The same happens for any stored string that is not exactly one of the
            // names.
            String name = settings.getStringOrNull(key);
            for (Enum<?> entry : entries) {
                if (entry.name().equals(name)) {
                    return entry;
                }
            }
            return defaultValue;
        }
    }
}
