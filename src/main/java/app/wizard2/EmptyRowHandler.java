package app.wizard2;


/**
 * Adds no members to D5.s_2.
 */
public final class EmptyRowHandler implements kotlin.Function {
}
