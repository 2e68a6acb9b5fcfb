// Names the minifier left for Compose foundation's text field selection state (package I0), as the
// copied paste step of app.draleto.callbacks.CallbackDispatcher (case 5) calls them: x0_2 is
// TextFieldSelectionState (internal to the library: visibility check suppressed, as in the other I0
// files). Plain stand-ins where the library's member can't be told from the call: i1() hides the
// text toolbar (updateTextToolbarState(None)), v.c() ends a handle drag (clearHandleDragging), and
// TransformedTextEdits.h is TransformedTextFieldState.replaceSelectedText with its defaults (the
// library's companion, where the minified name sits, is private).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE",
    "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package I0

import androidx.compose.foundation.text.input.internal.TransformedTextFieldState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState

/** androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState */
typealias x0_2 = TextFieldSelectionState

/** Hides the text toolbar (stand-in: updateTextToolbarState(TextToolbarState.None)). */
fun TextFieldSelectionState.i1() = updateTextToolbarState(TextToolbarState.None)

/** The field's handle drag, as the paste step ends it (stand-in). */
class HandleDrag(private val state: TextFieldSelectionState) {
    /** Ends the drag of either handle (clearHandleDragging). */
    fun c() = state.clearHandleDragging()
}

/** The field's handle drag (stand-in, see [HandleDrag]). */
val TextFieldSelectionState.v: HandleDrag
    get() = HandleDrag(this)

/** TextFieldSelectionState.textFieldState */
val TextFieldSelectionState.t: TransformedTextFieldState
    get() = textFieldState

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
