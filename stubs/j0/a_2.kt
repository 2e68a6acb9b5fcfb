// Stand-in for the static helper the minifier left as j0.a_2 in Compose foundation's text field
// selection code (copied into app.draleto.callbacks.CallbackDispatcher case 5, the paste step): no
// public API names it, so a(state) does the plainest step the paste flow takes before inserting:
// it hides the cursor handle.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package j0

import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode

object a_2 {
    /** Hides the cursor handle of [node]'s selection state (stand-in). */
    @JvmStatic
    fun a(node: TextFieldDecoratorModifierNode) {
        node.textFieldSelectionState.showCursorHandle = false
    }
}
