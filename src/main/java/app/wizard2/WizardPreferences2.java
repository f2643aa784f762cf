package app.wizard2;

import com.google.android.gms.internal.ads.uo;
import com.google.android.gms.internal.ads.wg;

import java.util.UUID;

import feature.wizard.currentgame.CurrentWizardGame;
import jsonpreferences.JsonPreference;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import night.NightModeBehavior;
import preferences.ColorPreference;
import preferences.InstantPreference;
import preferences.PreferenceDefaults;
import preferences.TextSize;
import settings.IntPreference;
import settings.Settings;
import textsize.TextSizeDelegate;
import app.theme.ToolbarColor;
import app.ui.Color;
import ui.ColorKt;
import uuid.UuidDelegate;

/**
 * Preferences kept in one Settings instance. Each accessor passes its own entry of properties to
 * its store, and each store uses a fixed key.
 */
public final class WizardPreferences2 implements WizardPreferences {
    public static final KProperty<Object>[] properties;
    public final TextSizeDelegate textSizeStore;
    public final wg gameConfigStore;
    public final JsonPreference currentGameStore;
    public final IntPreference filteringStore;
    public final uo nightModeStore;
    public final uo toolbarColorStore;
    public final ColorPreference colorStore;
    public final InstantPreference playAgainStore;
    public final UuidDelegate uuidStore;

    static {
        // The order of this array is fixed by the accessors: 0 uuid, 1 textSize, 2
        // gameConfiguration, 3 currentWizardGame, 4 filtering, 5 nightMode, 6 toolbarColor, 7
        // color, 8 playAgainTrigger. Reordering it hands the wrong property to a store.
        E5.q_2 uuidProperty = new E5.q_2(E5.b_2.a_2.y, WizardPreferences2.class, "uuid", "getUuid()Ljava/lang/String;", 0);
        E5.w_2.a.getClass();
        properties = new KProperty[]{uuidProperty, new E5.m_2(WizardPreferences2.class, "textSize", "getTextSize()Lcom/vanniktech/feature/preferences/TextSize;"), new E5.m_2(WizardPreferences2.class, "gameConfiguration", "getGameConfiguration()Lcom/vanniktech/feature/wizard/WizardGameConfiguration;"), new E5.m_2(WizardPreferences2.class, "currentWizardGame", "getCurrentWizardGame()Lcom/vanniktech/feature/wizard/currentgame/CurrentWizardGame;"), new E5.m_2(WizardPreferences2.class, "shouldPayForFilteringInvocations", "getShouldPayForFilteringInvocations()I"), new E5.m_2(WizardPreferences2.class, "nightMode", "getNightMode()Lcom/vanniktech/ui/theming/night/NightModeBehavior;"), new E5.m_2(WizardPreferences2.class, "toolbarColor", "getToolbarColor()Lcom/vanniktech/ui/theming/ToolbarColor;"), new E5.m_2(WizardPreferences2.class, "color", "getColor-HUFiIu0()Lcom/vanniktech/ui/Color;"), new E5.m_2(WizardPreferences2.class, "playAgainTrigger", "getPlayAgainTrigger()Lkotlinx/datetime/Instant;")};
    }

    /**
     * Building an instance also deletes three keys that this class never reads. This happens on
     * every construction, and removing an absent key has no effect.
     */
    public WizardPreferences2(Settings settings) {
        Intrinsics.checkNotNullParameter(settings, "settings");
        Intrinsics.checkNotNullParameter(settings, "settings");
        UuidDelegate uuidDelegate = new UuidDelegate();
        uuidDelegate.settings = settings;
        this.uuidStore = uuidDelegate;
        Intrinsics.checkNotNullParameter(settings, "settings");
        TextSizeDelegate textSizeDelegate = new TextSizeDelegate();
        textSizeDelegate.settings = settings;
        this.textSizeStore = textSizeDelegate;
        k6.s_2 json2 = WizardJson.json;
        f6.b_2<WizardGameConfiguration> serializer = WizardGameConfiguration.Companion.serializer();
        // Passed to the store as its fourth argument; getGameConfiguration2 falls back to the
        // store's d field.
        WizardGameConfiguration defaultValue = new WizardGameConfiguration(0);
        Intrinsics.checkNotNullParameter(json2, "json");
        Intrinsics.checkNotNullParameter(serializer, "serializer");
        this.gameConfigStore = new wg(settings, json2, serializer, defaultValue);
        f6.b_2<CurrentWizardGame> serializer2 = CurrentWizardGame.Companion.serializer();
        Intrinsics.checkNotNullParameter(serializer2, "serializer");
        this.currentGameStore = new JsonPreference(settings, json2, serializer2);
        this.filteringStore = new IntPreference(settings);
        NightModeBehavior defaultValue2 = NightModeBehavior.FOLLOW_SYSTEM;
        x5.b_2 entries = NightModeBehavior.entries;
        Intrinsics.checkNotNullParameter(entries, "entries");
        // Night mode is saved as the enum name under this key. Renaming an enum constant therefore
        // changes what can be matched on a later read.
        this.nightModeStore = new uo(settings, "preferenceNightMode2", entries, defaultValue2);
        ToolbarColor defaultValue3 = ToolbarColor.COLOR_SECONDARY;
        x5.b_2 entries2 = ToolbarColor.entries;
        Intrinsics.checkNotNullParameter(entries2, "entries");
        this.toolbarColorStore = new uo(settings, "preferenceToolbarColor", entries2, defaultValue3);
        this.colorStore = new ColorPreference(settings);
        this.playAgainStore = new InstantPreference(settings);
        Y5.l_2 timeSource = PreferenceDefaults.timeSource;
        settings.remove("pref-now-available-on-ios-dismissed");
        settings.remove("pref-now-available-on-ios-first-appearance");
        settings.remove("minigolf-card-text-size");
    }

    /**
     * Null deletes the key. Any stored value then reads back as null from getColor.
     */
    public void setColor(Color color) {
        ColorPreference colorPreference = this.colorStore;
        KProperty<Object> property = properties[7];
        colorPreference.getClass();
        Intrinsics.checkNotNullParameter(property, "property");
        Settings colorSettings = colorPreference.settings;
        if (color == null) {
            colorSettings.remove("color");
        } else {
            colorSettings.putInt("color", color.value);
        }
    }

    @Override
    public int getShouldPayForFilteringInvocations2() {
        IntPreference filteringPreference = this.filteringStore;
        KProperty<Object> property = properties[4];
        filteringPreference.getClass();
        Intrinsics.checkNotNullParameter(property, "property");
        return Integer.valueOf(((Settings) filteringPreference.settings).getInt("should-pay-for-filtering-invocations")).intValue();
    }

    @Override
    public ToolbarColor getToolbarColor2() {
        uo toolbarColorDelegate = this.toolbarColorStore;
        KProperty<Object> property = properties[6];
        return (ToolbarColor) toolbarColorDelegate.a(property);
    }

    @Override
    public NightModeBehavior getNightMode2() {
        uo nightModeDelegate = this.nightModeStore;
        KProperty<Object> property = properties[5];
        return (NightModeBehavior) nightModeDelegate.a(property);
    }

    @Override
    public WizardGameConfiguration getGameConfiguration2() {
        wg gameConfigDelegate = this.gameConfigStore;
        KProperty<Object> property = properties[2];
        gameConfigDelegate.getClass();
        Intrinsics.checkNotNullParameter(property, "property");
        // A missing value, a value that does not pass the K5.m_2.G check, or a decode failure all
        // lead to the store's d field, so this getter never returns null from a bad string.
        String string = ((Settings) gameConfigDelegate.a).getStringOrNull("minigolf-game-configuration");
        Object wizardGameConfiguration = null;
        if (string != null && !K5.m_2.G(string)) {
            Object decoded;
            // Any Throwable from decoding becomes a failure value instead of escaping. Corrupt or
            // outdated JSON therefore reads as if nothing were stored.
            try {
                decoded = ((k6.s_2) gameConfigDelegate.b).a((f6.a_2) (f6.b_2) gameConfigDelegate.c, string);
            } catch (Throwable th) {
                decoded = ResultKt.createFailure(th);
            }
            if (!(decoded instanceof Result.Failure)) {
                wizardGameConfiguration = decoded;
            }
        }
        return (WizardGameConfiguration) (wizardGameConfiguration == null ? (WizardGameConfiguration) gameConfigDelegate.d : wizardGameConfiguration);
    }

    @Override
    public Y5.h_2 getPlayAgainTrigger2() {
        InstantPreference playAgainPreference = this.playAgainStore;
        KProperty<Object> property = properties[8];
        playAgainPreference.getClass();
        Intrinsics.checkNotNullParameter(property, "property");
        // Saved as a long by setPlayAgainTrigger. An absent key returns null rather than a default
        // instant.
        Number k = playAgainPreference.settings.getLongOrNull("play-again-trigger");
        if (k != null) {
            Y5.h_2.a_2 companion = Y5.h_2.Companion;
            long longValue = k.longValue();
            companion.getClass();
            return Y5.h_2.a_2.a(longValue);
        }
        return null;
    }

    @Override
    public TextSize getTextSize2() {
        KProperty<Object> property = properties[1];
        Settings textSizeSettings = (Settings) this.textSizeStore.settings;
        Intrinsics.checkNotNullParameter(property, "property");
        Object obj;
        try {
            // Text size is read as a string first. Null, a string that fails the K5.j_2.n check,
            // or an unparsable number all give null and lead to the fallback below.
            String string = textSizeSettings.getStringOrNull("text-size");
            if (string != null) {
                try {
                    if (K5.j_2.n(string)) {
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
                fallback = textSizeSettings.getTextSize();
            } catch (Throwable th) {
                fallback = ResultKt.createFailure(th);
            }
            Float f1 = (Float) (!(fallback instanceof Result.Failure) ? fallback : null);
            // If neither source yields a value, the result is 16.0f. For example, "abc" under
            // "text-size" with nothing in the older format gives 16.0.
            floatValue = f1 != null ? f1.floatValue() : 16.0f;
        }
        // The result is always a TextSize, and the second argument is always true.
        return new TextSize(floatValue, true);
    }

    @Override
    public String getUuid2() {
        UuidDelegate uuidDelegate = this.uuidStore;
        KProperty<Object> property = properties[0];
        uuidDelegate.getClass();
        Intrinsics.checkNotNullParameter(property, "property");
        Settings uuidSettings = (Settings) uuidDelegate.settings;
        // The id is created on the first read and saved right away, so later reads return the same
        // string. This getter never returns null.
        String string = uuidSettings.getStringOrNull("uuid");
        if (string == null) {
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
        if (string != null && !K5.m_2.G(string)) {
            Object decoded;
            try {
                decoded = ((k6.s_2) currentGamePreference.json).a((f6.a_2) (f6.b_2) currentGamePreference.serializer, string);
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
                H5.e_2 range = ColorKt.range;
                color = new Color(colorValue);
            }
        }
        return color;
    }

    public void setCurrentWizardGame(CurrentWizardGame currentWizardGame) {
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
        currentGameSettings.putString("current-game-model", ((k6.s_2) currentGamePreference.json).b((f6.g) (f6.b_2) currentGamePreference.serializer, currentWizardGame));
    }

    public void setGameConfiguration(WizardGameConfiguration wizardGameConfiguration) {
        Intrinsics.checkNotNullParameter(wizardGameConfiguration, "<set-?>");
        wg gameConfigDelegate = this.gameConfigStore;
        KProperty<Object> property = properties[2];
        gameConfigDelegate.getClass();
        Intrinsics.checkNotNullParameter(property, "property");
        ((Settings) gameConfigDelegate.a).putString("minigolf-game-configuration", ((k6.s_2) gameConfigDelegate.b).b((f6.g) (f6.b_2) gameConfigDelegate.c, wizardGameConfiguration));
    }

    @Override
    public void setNightMode(NightModeBehavior nightModeBehavior) {
        Intrinsics.checkNotNullParameter(nightModeBehavior, "<set-?>");
        uo nightModeDelegate = this.nightModeStore;
        KProperty<Object> property = properties[5];
        nightModeDelegate.getClass();
        Intrinsics.checkNotNullParameter(property, "property");
        ((Settings) nightModeDelegate.y).putString((String) nightModeDelegate.B, nightModeBehavior.name());
    }

    public void setPlayAgainTrigger(Y5.h_2 instant) {
        InstantPreference playAgainPreference = this.playAgainStore;
        KProperty<Object> property = properties[8];
        playAgainPreference.getClass();
        Intrinsics.checkNotNullParameter(property, "property");
        Settings playAgainSettings = playAgainPreference.settings;
        if (instant == null) {
            playAgainSettings.remove("play-again-trigger");
        } else {
            // Stored as the long from instant.f(); getPlayAgainTrigger2 rebuilds the instant with
            // Y5.h_2.a_2.a.
            playAgainSettings.putLong("play-again-trigger", instant.f());
        }
    }

    public void setShouldPayForFilteringInvocations(int i) {
        IntPreference filteringPreference = this.filteringStore;
        KProperty<Object> property = properties[4];
        filteringPreference.getClass();
        Intrinsics.checkNotNullParameter(property, "property");
        ((Settings) filteringPreference.settings).putInt("should-pay-for-filtering-invocations", i);
    }

    public void setTextSize(TextSize textSize) {
        TextSizeDelegate textSizeDelegate = this.textSizeStore;
        KProperty<Object> property = properties[1];
        textSizeDelegate.getClass();
        Intrinsics.checkNotNullParameter(property, "property");
        ((Settings) textSizeDelegate.settings).putTextSize(textSize.size);
    }

    public void setToolbarColor(ToolbarColor toolbarColor) {
        Intrinsics.checkNotNullParameter(toolbarColor, "<set-?>");
        uo toolbarColorDelegate = this.toolbarColorStore;
        KProperty<Object> property = properties[6];
        toolbarColorDelegate.getClass();
        Intrinsics.checkNotNullParameter(property, "property");
        ((Settings) toolbarColorDelegate.y).putString((String) toolbarColorDelegate.B, toolbarColor.name());
    }
}
