// The component list of Compose foundation's TextContextMenuBuilderScope as the decompiled text-menu
// code reads it (package actionmode): the menu a text field's context menu is built in (items added
// in order, separators between).
package actionmode

import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuComponent

/** The menu's components: adding one puts it into the menu being built. */
val TextContextMenuBuilderScope.items: MutableList<TextContextMenuComponent>
    get() = ActionModeItems(this)
