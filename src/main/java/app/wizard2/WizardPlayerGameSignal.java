package app.wizard2;


/**
 * Declares no members of its own and only implements kotlin.Function.
 */
public final class WizardPlayerGameSignal implements kotlin.Function {
}
