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

    /**
     * The meal menu's form (PlanFragment2.showMealOptionsPopup): a flag for the state the entry acts on
     * (a copied meal to paste, items to clear), whether it is a premium feature and whether the user is
     * premium. The entry can always be tapped: its MealMenuActionHandler checks premium (the paywall) and
     * what there is to paste or clear itself.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        id: String,
        title: String,
        iconRes: Int,
        hasState: Boolean,
        isPremiumFeature: Boolean,
        isPremium: Boolean,
        onClick: app.planner2.MealMenuActionHandler
    ) : this(id = id, title = title, iconRes = iconRes, onClick = onClick)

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
