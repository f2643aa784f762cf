/*
 * Holds a coroutine context as a chain of nodes, each with one element and a link to the context
 * added before it. Lookups and removals walk from the newest element leftward, while fold goes
 * oldest first, and plus, toString and equality build on it. plus drops any element sharing a key
 * before adding the new one, so each key appears once in the chains it builds.
 */
package coroutines

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Read-only context made of one [element] and the [left] context before it.
 */
class CombinedContext constructor(
    val element: Element,
    val left: CoroutineContext
) : CoroutineContext, Serializable {

    /**
     * Walks the chain in a loop rather than by recursion; the first node whose element matches the
     * key wins, and the final non-combined left answers for itself.
     */
    override fun <E : Element> get(key: CoroutineContext.Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) cur = next else return next[key]
        }
    }

    /**
     * A match in this node drops it by returning left as is; otherwise the removal recurses
     * leftward, reusing this node when nothing changed and collapsing to the bare element when
     * nothing remains to its left.
     */
    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    /**
     * Each incoming element first removes its key from the accumulator and is then wrapped on top;
     * e.g. [A, B] plus B' removes B to leave A, then gives [A, B'].
     */
    override operator fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyCoroutineContext) this else
            context.fold<CoroutineContext>(this) { acc, element ->
                val removed = acc.minusKey(element.key)
                when {
                    removed === EmptyCoroutineContext -> element
                    else -> CombinedContext(element, removed)
                }
            }

    // Helper functions for equals implementation
    private fun size(): Int = countAllElements()

    private fun containsAll(other: CombinedContext): Boolean {
        var current: CoroutineContext = other
        while (true) {
            if (current is CombinedContext) {
                if (get(current.element.key) == current.element) {
                    current = current.left
                    continue
                }
                return false
            }
            val last = current as Element
            return get(last.key) == last
        }
    }

    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other !is CombinedContext -> false
            other.size() != size() -> false
            other.containsAll(this) -> true
            else -> false
        }

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String =
        "[" + fold("") { acc, element -> if (acc.isEmpty()) element.toString() else "$acc, $element" } + "]"

    /**
     * Starts at 2 to count this node's element and the single element that ends the chain, then
     * adds one for each further combined node.
     */
    private fun countAllElements(): Int {
        var count = 2
        var cur = left
        while (cur is CombinedContext) {
            count++
            cur = cur.left
        }
        return count
    }
}
