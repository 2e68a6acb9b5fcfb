// Plain stand-in for the Material 3 node the minifier left as P0.l1_2 (the library class behind the
// name can't be told from its uses): it holds the colour it draws with (A), which a draw block reads
// through d(). Nothing here constructs it.
package P0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer

class l1_2(
    /** The colour the node draws with; null until set. */
    var A: ColorProducer? = null,
) {
    companion object {
        /**
         * The node's compiled suspend step h1: a reading of its two callers (app.actions2's refresh and
         * reload steps), which say it never completes normally. It waits until its coroutine is cancelled.
         */
        @JvmStatic
        suspend fun h1(owner: l1_2): Nothing = kotlinx.coroutines.awaitCancellation()
    }
}

/** ColorProducer.invoke(): the colour, boxed. */
fun ColorProducer.d(): Color = invoke()
