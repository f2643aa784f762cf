package app.wizard2;

/**
 * Implements kotlin.Function with an empty body and adds no members.
 */
public final class WizardQueryCallback implements kotlin.Function {}
