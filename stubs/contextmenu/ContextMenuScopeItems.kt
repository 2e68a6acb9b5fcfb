// Compose foundation's text context menu drop-down building (DefaultTextContextMenuDropdown's builder,
// private in the library) under the names the decompiled builder (ComposeCallback kind 0) uses: a
// classification item (ChartDrawBlock: TextContextMenuTextClassificationItem, its index and
// classification), an item's icon attribute (leadingIcon), and the menu scope's items: addItem hands on
// to ContextMenuScope.item, entries is the scope's list of item composables, MenuDefaults.separator
// the divider line a separator adds. ContextMenuScope is internal in the library: reached with Kotlin's
// visibility check suppressed, its private list by reflection.
@file:Suppress(
    "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_RECEIVER_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE",
    "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE",
)

package contextmenu

import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuTextClassificationItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Color
import android.view.textclassifier.TextClassification

/** androidx.compose.foundation.text.contextmenu.data.TextContextMenuTextClassificationItem */
typealias ChartDrawBlock = TextContextMenuTextClassificationItem

/** TextContextMenuTextClassificationItem.index: which of the classification's actions, -1 its own. */
val TextContextMenuTextClassificationItem.actionIndex: Int get() = index

/** TextContextMenuTextClassificationItem.textClassification */
val TextContextMenuTextClassificationItem.classification: TextClassification get() = textClassification

/** TextContextMenuItem.leadingIcon: the icon's attribute, 0 for none. */
val TextContextMenuItem.iconAttr: Int get() = leadingIcon

private val composablesField = ContextMenuScope::class.java.getDeclaredField("composables").apply { isAccessible = true }

/** ContextMenuScope's item composables (each drawn with the menu's colours). */
val ContextMenuScope.entries: SnapshotStateList<Any?>
    get() = composablesField.get(this) as SnapshotStateList<Any?>

/** The divider a menu separator draws (Material 3's HorizontalDivider). */
val MenuDefaults.separator: Any
    get() {
        val divider: @Composable (ContextMenuColors) -> Unit = { HorizontalDivider() }
        return divider
    }

/** ContextMenuScope.item in the compiled default-argument form the builder calls. */
object MenuScopeItems {
    @JvmStatic
    fun addItem(scope: ContextMenuScope, label: Any, icon: Any?, onClick: () -> Any?, defaults: Int) {
        scope.item(
            label = label as @Composable () -> String,
            leadingIcon = icon as (@Composable (Color) -> Unit)?,
            onClick = { onClick() },
        )
    }
}
