// Compose foundation's text context menu data under the readable names the decompiled menu code
// gives it (package contextmenu): the menu's data and its components, the session that closes it,
// the separator and the keys of the text actions.
package contextmenu

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuKeys

/** androidx.compose.foundation.text.contextmenu.data.TextContextMenuData */
typealias ContextMenuState = androidx.compose.foundation.text.contextmenu.data.TextContextMenuData

/** androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession */
typealias ContextMenuSession = androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession

/** androidx.compose.foundation.text.contextmenu.data.TextContextMenuSeparator */
typealias MenuSeparator = androidx.compose.foundation.text.contextmenu.data.TextContextMenuSeparator

/** TextContextMenuKeys: the keys of the text field's own actions. */
object ActionIds {
    val CUT: Any get() = TextContextMenuKeys.CutKey
    val COPY: Any get() = TextContextMenuKeys.CopyKey
    val PASTE: Any get() = TextContextMenuKeys.PasteKey
    val SELECT_ALL: Any get() = TextContextMenuKeys.SelectAllKey
    val AUTOFILL: Any get() = TextContextMenuKeys.AutofillKey
}
