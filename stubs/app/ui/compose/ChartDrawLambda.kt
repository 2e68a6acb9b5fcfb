// Stand-in for Compose foundation's default text context menu drop-down (DefaultTextContextMenuDropdown
// of DefaultTextContextMenuDropdownProvider.android.kt, private in the library) under the name the
// decompiled dispatchers give it (ChartDrawLambda), in the compiled form they call it in: it lays the
// menu's items and separators out in foundation's context menu column, as the library's does; an item's
// click runs the item's action with the open session. Classification items (the text classifier's
// actions) are left out: the library builds them through its private helpers.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui.compose

import androidx.compose.foundation.contextmenu.ContextMenuColumnBuilder
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSeparator
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ChartDrawLambda {

    /** The drop-down's content for [data] while [session] is open. */
    @JvmStatic
    fun Content(session: TextContextMenuSession, data: TextContextMenuData, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            ContextMenuColumnBuilder(Modifier) {
                for (component in data.components) {
                    when (component) {
                        is TextContextMenuItem -> item(label = { component.label }, onClick = { component.onClick(session) })
                        is TextContextMenuSeparator -> separator()
                        else -> {}
                    }
                }
            }
        }
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
