package app.wizard2;

/**
 * Implementations expose a single string through key(), which takes no arguments.
 */
public interface WizardKeyed {
    String key();
}
