package app.theme;

/**
 * Each getter returns a single ARGB int. In CustomTabColors it is resolved for that instance's
 * night flag.
 */
public interface ColorScheme {
    /** Returns the secondary tint color for the current mode. */
    int getOnColor();

    /** Returns the text color for this scheme. */
    int getTextColor();

    /** Returns the dimmed text color for this scheme. */
    int getDimmedTextColor();

}
