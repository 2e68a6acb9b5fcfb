// Stand-ins for Compose foundation's overscroll plumbing of a scrolling container under the names the
// minifier left, for the copy of its "attach the overscroll of the local factory" step in the app's
// dispatcher (app.calendar.week.DispatchLambda, last kind): h0.r0_2.a is the library's public
// LocalOverscrollFactory; the container node (h0.y0_2: ScrollingContainerNode), the Android edge-effect
// factory (h0.t_2) and the effect it makes (h0.s_2) are internal to the library, so they are plain
// stand-ins holding only the members the copy reads and writes. No app file builds the node, so the
// step never meets the library's own factory (whose class is not t_2).
package h0

import android.content.Context
import androidx.compose.foundation.LocalOverscrollFactory
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.unit.Density

/** Where the overscroll factory is read from. */
object r0_2 {
    /** LocalOverscrollFactory. */
    @JvmField
    val a = LocalOverscrollFactory
}

/** An edge-effect overscroll factory: a its context, b the density, c the glow colour (packed), d the glow's padding. */
class t_2(
    @JvmField val a: Context,
    @JvmField val b: Density,
    @JvmField val c: Long,
    @JvmField val d: PaddingValues,
)

/** The edge-effect overscroll the factory makes, from the factory's four values. */
class s_2(
    @JvmField val context: Context,
    @JvmField val density: Density,
    @JvmField val glowColor: Long,
    @JvmField val glowDrawPadding: PaddingValues,
)

/** A scrolling container's node: X the overscroll factory it read, Y the overscroll made from it. */
class y0_2 : Modifier.Node(), CompositionLocalConsumerModifierNode {
    @JvmField
    var X: t_2? = null

    @JvmField
    var Y: s_2? = null
}
