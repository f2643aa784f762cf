/*
 * The block is a raw Function1, so callers cast both its argument and its result.
 */
package app.execution;

import kotlin.jvm.functions.Function1;

/** Runs a block with itself as the receiver and returns its result (ClickHandler kind 1). */
public interface ExecutionScope {
    Object call(Function1 block);
}
