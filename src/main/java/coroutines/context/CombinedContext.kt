/*
 * Holds coroutine context elements as an immutable chain. Each node has one element plus
 * everything before it in left, and the innermost left is a single Element. get checks a node's
 * own element before its left, while fold visits from the innermost left outward. minusKey
 * rebuilds nodes only along the path to the removed element. equals first compares sizes, then
 * looks up each element by its key in the other context.
 */
package coroutines.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

internal class CombinedContext (
    private val element: Element,
    private val left: CoroutineContext
) : CoroutineContext, Serializable {

    /**
     * Walks nested nodes in a loop instead of recursing, and hands the final non-combined left its
     * own get.
     */
    override fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            val found = cur.element.get(key)
            if (found != null) {
                return found
            }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else return next[key]
        }
    }

    /**
     * left is folded first, so operation sees the innermost element first and this node's element
     * last.
     */
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R = operation(left.fold(initial, operation), element)

    override fun minusKey(key: Key<*>): CoroutineContext {
        // Removing this node's element leaves left unchanged as the result.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            // When left shrinks to nothing, the lone element stands in place of a node.
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext) return false
        // Both contexts must hold the same number of elements
        var otherSize = 2
        var otherCur: CombinedContext = other
        while (true) {
            otherCur = otherCur.left as? CombinedContext ?: break
            otherSize++
        }
        var size = 2
        var cur: CombinedContext = this
        while (true) {
            cur = cur.left as? CombinedContext ?: break
            size++
        }
        if (otherSize != size) return false
        // Every element of this context must be found in the other one
        cur = this
        while (true) {
            if (other[cur.element.key] != cur.element) return false
            val next = cur.left
            if (next !is CombinedContext) {
                // A left that is not a CombinedContext is taken to be the single innermost
                // Element.
                next as Element
                return other[next.key] == next
            }
            cur = next
        }
    }

    /**
     * Elements A then B print as "[A, B]".
     */
    override fun toString(): String =
        "[" + fold("") { acc, element ->
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        } + "]"
}
