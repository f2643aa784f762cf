package app.wizard2;

public final class WizardJson {
    /**
     * The one Json instance used by WizardPreferences2 for both JSON-stored preferences.
     */
    public static final k6.s_2 json = k6.t_2.a(new JsonConfigurer());
}
