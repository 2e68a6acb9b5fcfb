// Plain stand-in for the Material 3 node the minifier left as P0.l1_2 (the library class behind the
// name can't be told from its uses): it holds the colour it draws with (A), which a draw block reads
// through d(). Nothing here constructs it.
package P0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer

class l1_2(
    /** The colour the node draws with; null until set. */
    var A: ColorProducer? = null,
)

/** ColorProducer.invoke(): the colour, boxed. */
fun ColorProducer.d(): Color = invoke()
