/*
 * Base for text pieces; each subclass reports its newLine flag through isNewLine.
 */
package app.wizard2;

public abstract class WizardText {
    public WizardText() {
    }

    public abstract boolean isNewLine();
}
