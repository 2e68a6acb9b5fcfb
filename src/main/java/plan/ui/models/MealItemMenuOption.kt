package plan.ui.models

import android.view.View

/**
 * An option of a popup menu: its id, text and icon, whether it can be tapped (a disabled option is
 * drawn dimmed), whether its icon also shows in the compact main menu, whether it shows at all
 * (premium-only options are hidden for other users), whether it is destructive (drawn in the
 * warning colour) and what a tap does.
 */
class MealItemMenuOption(
    val id: String,
    val title: String,
    val iconRes: Int,
    val isDestructive: Boolean = false,
    val isEnabled: Boolean = true,
    val showIconInMainMenu: Boolean = true,
    val shouldShow: Boolean = true,
    val strikeThrough: Boolean = false,
    val showToast: Boolean = false,
    val onClick: (View) -> Unit
) : MenuEntry() {

    /** The form with a label, the enabled state, strike-through text and a toast after the tap. */
    constructor(
        id: String,
        label: String,
        iconRes: Int,
        isEnabled: Boolean,
        strikeThrough: Boolean,
        showToast: Boolean,
        onClick: (View) -> Unit
    ) : this(
        id = id,
        title = label,
        iconRes = iconRes,
        isDestructive = false,
        isEnabled = isEnabled,
        showIconInMainMenu = true,
        shouldShow = true,
        strikeThrough = strikeThrough,
        showToast = showToast,
        onClick = onClick
    )

    /** The short form: key, title, icon and action; the option is enabled and shown. */
    constructor(
        key: String,
        title: String,
        iconResId: Int,
        action: (View) -> Unit
    ) : this(
        id = key,
        title = title,
        iconRes = iconResId,
        onClick = action
    )

    /** The label, under the name some menus read. */
    val label: String
        get() = title
}
