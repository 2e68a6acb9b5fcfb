// Names the minifier left for Compose UI's pointer input (package A1), for the Kotlin files that still
// use them: w_2 is androidx.compose.ui.input.pointer.PointerInputChange, whose renamed a() is consume().
package A1

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.node.PointerInputModifierNode

/** androidx.compose.ui.input.pointer.PointerInputChange */
typealias w_2 = PointerInputChange

/** PointerInputChange.consume() */
fun PointerInputChange.a() = consume()

/** androidx.compose.ui.node.PointerInputModifierNode (a drag node, app.calendar.CaptureLambda kind 24) */
typealias T_2 = PointerInputModifierNode
