package app.wizard2;


/**
 * Adds no members to kotlin.Function.
 */
public final class EmptyStatementHandler implements kotlin.Function {
}
