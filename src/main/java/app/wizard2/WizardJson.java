package app.wizard2;

public final class WizardJson {
    /**
     * The one Json instance used by SettingsWizardPreferences for both JSON-stored preferences.
     */
    public static final kotlinx.serialization.json.Json json = kotlinx.serialization.json.JsonKt.Json(kotlinx.serialization.json.Json.Default, new JsonConfigurer());
}
