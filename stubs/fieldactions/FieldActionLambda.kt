// Plain stand-in for a legacy text field's toolbar item action (internal in Compose foundation) under
// the name the decompiled toolbar code (ComposeCallback kind 10) gives it: it runs the item's step(s)
// and closes the menu.
package fieldactions

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession

class FieldActionLambda(
    private val first: () -> Unit,
    private val second: (() -> Unit)?,
    @Suppress("unused") private val kind: Int,
) : (TextContextMenuSession) -> Unit {
    override fun invoke(session: TextContextMenuSession) {
        first()
        second?.invoke()
        session.close()
    }
}
