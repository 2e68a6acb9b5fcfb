// Names the minifier left for Compose foundation's text field selection state (package I0), as the
// copied paste step of app.draleto.callbacks.CallbackDispatcher (case 5) calls them on I0.x0_2, the
// TextFieldDecoratorModifierNode (DecoratorNodeNames.kt), handing on to its TextFieldSelectionState
// (internal to the library: visibility check suppressed, as in the other I0 files). Plain stand-ins where the library's member can't be told from the call: i1() hides the
// text toolbar (updateTextToolbarState(None)), v.c() ends a handle drag (clearHandleDragging), and
// TransformedTextEdits.h is TransformedTextFieldState.replaceSelectedText with its defaults (the
// library's companion, where the minified name sits, is private).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE",
    "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package I0

import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState

/** Hides the text toolbar (stand-in: updateTextToolbarState(TextToolbarState.None)). */
fun TextFieldDecoratorModifierNode.i1() = textFieldSelectionState.updateTextToolbarState(TextToolbarState.None)

/** The field's handle drag, as the paste step ends it (stand-in). */
class HandleDrag(private val state: TextFieldSelectionState) {
    /** Ends the drag of either handle (clearHandleDragging). */
    fun c() = state.clearHandleDragging()
}

/** The field's handle drag (stand-in, see [HandleDrag]). */
val TextFieldDecoratorModifierNode.v: HandleDrag
    get() = HandleDrag(textFieldSelectionState)

/** TextFieldSelectionState.textFieldState */
val TextFieldDecoratorModifierNode.t: TransformedTextFieldState
    get() = textFieldSelectionState.textFieldState

/** TransformedTextFieldState's edits under the name the minified code calls them by. */
object TransformedTextEdits {
    /**
     * replaceSelectedText(text, clearComposition) with the library's defaults for the rest (the
     * compiled default-argument call: [mask] only tells which arguments were left out).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun h(state: TransformedTextFieldState, text: CharSequence, clearComposition: Boolean, mask: Int) =
        state.replaceSelectedText(text, clearComposition)
}
