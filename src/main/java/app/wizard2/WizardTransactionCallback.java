package app.wizard2;

/**
 * Implements D5.s_2 with an empty body and adds no members.
 */
public final class WizardTransactionCallback implements kotlin.Function {}
