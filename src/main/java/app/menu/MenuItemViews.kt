package app.menu

import android.content.Context
import android.view.View
import android.widget.PopupWindow
import app.compose.util.MenuActionItem
import menuviews.MenuViewFactory
import plan.ui.models.MealItemMenuOption
import plan.ui.models.MenuEntry

/**
 * The row of [entry] for a popup menu built in code (MenuViewFactory's rows): a MenuActionItem
 * becomes an option row with its icon and text, hidden when not visible and dimmed when not
 * enabled; a tap closes [popupWindow] and runs its action.
 */
fun Context.createMenuItemView(entry: MenuEntry, popupWindow: PopupWindow): View {
    val shown = if (entry is MenuActionItem) {
        MealItemMenuOption(
            id = entry.id,
            title = entry.label,
            iconRes = entry.iconRes,
            isEnabled = entry.isEnabled,
            shouldShow = entry.isVisible,
            onClick = entry.action,
        )
    } else {
        entry
    }
    return MenuViewFactory.createMenuItemView(this, shown, popupWindow)
}
