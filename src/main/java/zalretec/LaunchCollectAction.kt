/*
 * A no-argument callback that launches a coroutine in the given scope and returns without waiting
 * for it. Kind 0 runs block through delayedInvokeAction, which waits 600 ms, and every other kind
 * passes block to delayedInvokeCoroutine.
 */
package zalretec

import app.calendar.delayedInvokeCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchCollectAction(
    val coroutineScope: CoroutineScope,
    val block: Function0<Any?>,
    val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> coroutineScope.launch { delayedInvokeAction(block) }
            else -> coroutineScope.launch { delayedInvokeCoroutine(block) }
        }
    }
}
