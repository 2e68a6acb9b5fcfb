// Names the minifier left for Compose foundation's text context menu data (package B0): d_2 is
// TextContextMenuItem (its renamed d is onClick) and g_2 is TextContextMenuSession.
package B0

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession

/** androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem */
typealias d_2 = TextContextMenuItem

/** androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession */
typealias g_2 = TextContextMenuSession

/** TextContextMenuItem.onClick */
val TextContextMenuItem.d: TextContextMenuSession.() -> Unit get() = onClick
