// Compose foundation's context menu under the names the minifier left (package k0), as copies of
// its menu code in the app's dispatchers use them: c_2 is ContextMenuColors; d_2 stands in for the
// menu's ContextMenuScope in the form those copies call (a no-argument constructor, `a` the list
// of the items' composables, a(colors, composer, changed) drawing them one under the other): the
// library's scope now takes its item factory in its constructor and keeps its list private, so this
// is a plain stand-in with only those members.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package k0

import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateListOf

/** androidx.compose.foundation.contextmenu.ContextMenuColors */
typealias c_2 = ContextMenuColors

/** A context menu's items (see the file's head). */
class d_2 {
    /** The items' composables, each drawn with the menu's colours. */
    val a: MutableList<(ContextMenuColors, Composer, Int) -> Unit> = mutableStateListOf()

    /** Draws the items in a column, in the order they were added. */
    @Suppress("UNCHECKED_CAST")
    fun a(colors: ContextMenuColors, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Column {
                a.forEach { item -> item(colors, currentComposer, 0) }
            }
        }
        (content as (Composer, Int) -> Unit).invoke(composer, changed and 1)
    }
}
