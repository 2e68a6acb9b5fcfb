// Compose foundation's TextContextMenuBuilderScope under the name the decompiled text-menu code gives
// it: the scope a text field's context menu is built in (items added in order, separators between).
package actionmode

import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuComponent

typealias ActionMode = TextContextMenuBuilderScope

/** The menu's components: adding one puts it into the menu being built. */
val TextContextMenuBuilderScope.items: MutableList<TextContextMenuComponent>
    get() = ActionModeItems(this)
