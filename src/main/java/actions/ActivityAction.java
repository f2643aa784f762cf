/*
 * Holds a single immutable int that picks what the activity does when this action is dispatched.
 */
package actions;

/**
 * An action handed to WizardGameActivity.dispatch; kind selects what the activity does.
 */
public final class ActivityAction {
    public final int kind;

    public ActivityAction(int kind) {
        this.kind = kind;
    }
}
