/*
 * An empty kotlin.Function with no members and no behavior of its own.
 */
package app.wizard2;

public final class NoOpVisitor implements kotlin.Function {}
