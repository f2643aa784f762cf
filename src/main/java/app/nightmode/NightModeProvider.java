/*
 * A single-method interface; themedTabColors takes it to choose day or night colors.
 */
package app.nightmode;

/**
 * Tells whether the night palette applies; BaseActivity answers from AppCompat's night mode.
 */
public interface NightModeProvider {
    boolean isNightMode();
}
