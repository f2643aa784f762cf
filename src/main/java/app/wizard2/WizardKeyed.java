package app.wizard2;

/**
 * Implementations expose a single string through getKey(), which takes no arguments.
 */
public interface WizardKeyed {
    String getKey();
}
