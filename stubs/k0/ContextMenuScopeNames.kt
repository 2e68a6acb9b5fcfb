// Names the minifier left for Compose foundation's context menu (package k0), for the Kotlin files that
// copy its code: d_2 is androidx.compose.foundation.contextmenu.ContextMenuScope (its list of item
// composables a, its Content(colors) a(colors, composer, changed)), c_2 its ContextMenuColors, and f_2
// the menu's column composables (ContextMenuColumn, ContextMenuColumnBuilder). The library keeps these
// internal: this file reaches them with Kotlin's visibility check suppressed (internal members only,
// which work at run time), the item list through reflection (it is private).
@file:Suppress(
    "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_TYPEALIAS_EXPANDED_TYPE",
    "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE",
)

package k0

import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuColumn
import androidx.compose.foundation.contextmenu.ContextMenuColumnBuilder
import androidx.compose.foundation.contextmenu.ContextMenuItem
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier

/** androidx.compose.foundation.contextmenu.ContextMenuScope */
typealias d_2 = ContextMenuScope

/** ContextMenuScope() as the copies build it, its items drawn by the library's ContextMenuItem. */
fun d_2(): ContextMenuScope = ContextMenuScope { modifier, label, enabled, colors, leadingIcon, onClick ->
    ContextMenuItem(label, enabled, colors, modifier, leadingIcon, onClick)
}

/** androidx.compose.foundation.contextmenu.ContextMenuColors */
typealias c_2 = ContextMenuColors

private val composablesField = ContextMenuScope::class.java.getDeclaredField("composables").apply { isAccessible = true }

/** ContextMenuScope.composables: the item composables the scope holds (cleared before each build). */
val ContextMenuScope.a: SnapshotStateList<Any?>
    get() = composablesField.get(this) as SnapshotStateList<Any?>

private fun run(composer: Composer, changed: Int, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
}

/** ContextMenuScope.Content(colors): the scope's items in the menu colours. */
fun ContextMenuScope.a(colors: ContextMenuColors, composer: Composer, changed: Int) {
    run(composer, changed) { Content(colors) }
}

/** The context menu's column composables in compiled form. */
object f_2 {

    /** ContextMenuColumn(colors, modifier, content) */
    @JvmStatic
    fun a(colors: ContextMenuColors, modifier: Modifier, content: Any, composer: Composer, changed: Int) {
        val body = content as (ColumnScope, Composer, Int) -> Unit
        run(composer, changed) { ContextMenuColumn(colors, modifier) { body(this, androidx.compose.runtime.currentComposer, 0) } }
    }

    /** ContextMenuColumnBuilder(modifier, colors, builder) */
    @JvmStatic
    fun b(modifier: Modifier, colors: ContextMenuColors, builder: (ContextMenuScope) -> Unit, composer: Composer, changed: Int, defaults: Int) {
        run(composer, changed) { ContextMenuColumnBuilder(modifier, colors) { builder(this) } }
    }
}
