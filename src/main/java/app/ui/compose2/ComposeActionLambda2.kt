package app.ui.compose2

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import selection.HandleState
import selection.PlannerTarget

/**
 * A text toolbar item's action in a text field (ComposeCallback kind 7; kind 14 hands one on to the
 * sheet layout): kind 5 runs the item's step [first], then [second] when there is one, moves the
 * field's handle state to [fourth] and closes the menu.
 */
class ComposeActionLambda2(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int,
) : (TextContextMenuSession) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(session: TextContextMenuSession) {
        if (kind != 5) throw IllegalArgumentException("ComposeActionLambda2 kind $kind")
        (first as () -> Any?).invoke()
        (second as (() -> Any?)?)?.invoke()
        (third as PlannerTarget).updateHandleState(fourth as HandleState)
        session.close()
    }
}
