// Names the minifier left for Compose UI's placement (package E1), as the layout blocks copied into
// the merged lambdas use them: i0_2 is androidx.compose.ui.layout.Placeable.PlacementScope, j0_2 is
// Placeable, and place(scope, placeable, position) is the compiled PlacementScope.place$default (the
// minified static i0_2.i): it places the placeable at a packed IntOffset, at z-index 0.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package E1

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset

/** androidx.compose.ui.layout.Placeable.PlacementScope */
typealias i0_2 = Placeable.PlacementScope

/** androidx.compose.ui.layout.Placeable */
typealias j0_2 = Placeable

/** with(scope) { placeable.place(IntOffset(position)) }: [position] is a packed IntOffset. */
fun place(scope: Placeable.PlacementScope, placeable: Placeable, position: Long) {
    with(scope) { placeable.place(IntOffset(position)) }
}
