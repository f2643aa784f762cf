/*
 * Turns a suspend lambda that takes a receiver into a continuation state machine that runs the
 * lambda once and then hands its result on.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

@Suppress("UNCHECKED_CAST")
internal class BuildCoroutine(
    @JvmField val block: suspend (Any?) -> Any?,
    completion: Continuation<Any?>,
    @JvmField val receiver: Continuation<*>
) : ContinuationImpl(completion) {
    @JvmField var state: Int = 0

    /**
     * State 0 starts the block with this object as its continuation, state 1 takes the block's
     * resumed result, and any later resume throws.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (state) {
            0 -> {
                state = 1
                result.getOrThrow()
                return (block as Function2<Any?, Continuation<Any?>, Any?>).invoke(receiver, this)
            }
            1 -> {
                state = 2
                return result.getOrThrow()
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
