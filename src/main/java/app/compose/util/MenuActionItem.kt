package app.compose.util

import android.view.View
import plan.ui.models.MenuEntry

/**
 * An option of a meal's popup menu in the meal plan builder: its id, text and icon, whether it is
 * shown at all ([isVisible]), whether it can be tapped ([isEnabled]; a disabled option is drawn
 * dimmed), whether it carries the premium lock ([isLocked]) and what a tap does ([action]).
 */
class MenuActionItem(
    val id: String,
    val label: String,
    val iconRes: Int,
    val isVisible: Boolean = true,
    val isEnabled: Boolean = true,
    val isLocked: Boolean = false,
    val action: (View) -> Unit,
) : MenuEntry()
