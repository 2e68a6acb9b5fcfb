@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE",
    "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE")

// Compose foundation's scroll semantics under the readable names the decompiled code gives them
// (package scrolling; app.dispatch2.DispatchLambda kind 1 is ScrollableNode's scrollBy semantics
// action). ScrollNode is the ScrollableNode, launchScope its coroutine scope, and ScrollByTask the
// task that action launches: it animates the scroll by (x, y) through the node's scrolling logic, as
// the library's private semanticsScrollBy does (the logic is private to the node, so it is read
// reflectively).
package scrolling

import androidx.compose.animation.core.animate
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollableNode
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** androidx.compose.foundation.gestures.ScrollableNode */
typealias ScrollNode = ScrollableNode

/** The node's coroutine scope (Modifier.Node.coroutineScope). */
fun ScrollableNode.launchScope(): CoroutineScope = coroutineScope

class ScrollByTask(
    private val node: ScrollableNode,
    private val x: Float,
    private val y: Float,
    private val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val logic = scrollingLogicField.get(node) as ScrollingLogic
        with(logic) {
            val target = Offset(x, y).toFloat()
            var previousValue = 0f
            scroll(MutatePriority.Default) {
                animate(0f, target) { currentValue, _ ->
                    val delta = currentValue - previousValue
                    val consumed = scrollBy(delta.reverseIfNeeded().toOffset(), NestedScrollSource.UserInput)
                        .toFloat().reverseIfNeeded()
                    previousValue += consumed
                }
            }
        }
    }

    private companion object {
        val scrollingLogicField = ScrollableNode::class.java.getDeclaredField("scrollingLogic").apply { isAccessible = true }
    }
}
