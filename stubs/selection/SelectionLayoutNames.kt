// Stand-ins for two text-field selection types of an older Compose foundation under the names the
// decompiled code (app.observers.ActionDispatcher kinds 15 and 16) gives them; the foundation in use
// (1.10.5) has neither. SelectionLayoutState is what the toolbar's content-bounds lambda reads: the
// visible bounds of the selection and the text's layout coordinates, handed on to the text field core
// node's own selection and layout states (private in the node: read through the accessors the Kotlin
// compiler generated for them). SelectionUpdater is a plain stand-in: something that takes a
// selection change (no file shows what it updates).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package selection

import androidx.compose.foundation.text.input.internal.TextFieldCoreModifierNode
import androidx.compose.foundation.text.input.internal.TextLayoutState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import selectionevents.SelectionChange

/** The text field core node's selection bounds and text coordinates, for its toolbar's content bounds. */
class SelectionLayoutState(private val node: TextFieldCoreModifierNode) {
    private fun accessor(name: String): Any? =
        TextFieldCoreModifierNode::class.java
            .getMethod(name, TextFieldCoreModifierNode::class.java)
            .invoke(null, node)

    private fun selectionState() = accessor("access\$getTextFieldSelectionState\$p") as TextFieldSelectionState
    private fun layoutState() = accessor("access\$getTextLayoutState\$p") as TextLayoutState

    /** The selection's layout: its bounds visible in the field (null while nothing is visible). */
    val layout = Layout()

    /** Where the text is laid out. */
    val coordinates = Coordinates()

    inner class Layout {
        val visibleBounds: State<Rect?> = derivedStateOf { selectionState().derivedVisibleContentBounds }
    }

    inner class Coordinates {
        /** The text layout node's coordinates, null before it is placed. */
        fun current(): LayoutCoordinates? = layoutState().textLayoutNodeCoordinates
    }
}

/** Plain stand-in: takes a selection change. */
fun interface SelectionUpdater {
    fun update(change: SelectionChange)
}
