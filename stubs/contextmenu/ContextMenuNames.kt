// Compose foundation's text context menu keys under the readable names the decompiled menu code
// gives them (package contextmenu): the keys of the text actions.
package contextmenu

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuKeys

/** TextContextMenuKeys: the keys of the text field's own actions. */
object ActionIds {
    val CUT: Any get() = TextContextMenuKeys.CutKey
    val COPY: Any get() = TextContextMenuKeys.CopyKey
    val PASTE: Any get() = TextContextMenuKeys.PasteKey
    val SELECT_ALL: Any get() = TextContextMenuKeys.SelectAllKey
    val AUTOFILL: Any get() = TextContextMenuKeys.AutofillKey
}
