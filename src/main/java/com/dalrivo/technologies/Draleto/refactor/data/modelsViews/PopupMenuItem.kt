package com.dalrivo.technologies.Draleto.refactor.data.modelsViews

/**
 * One entry of the app's popup menus (ViewUtils.showPopupMenu, the bottom-sheet PopupMenu): its
 * title and icon (-1 for none), what a tap runs, and how it is shown. A disabled item is drawn
 * but its action is not run; a premium item carries the premium mark; [colorResId] tints the
 * title when set.
 */
data class PopupMenuItem(
    val id: Int,
    val title: String,
    val icon: Int = -1,
    val onMenuItemClick: () -> Unit = {},
    var isEnabled: Boolean = true,
    val showDivider: Boolean = false,
    val isPremium: Boolean = false,
    var isSelected: Boolean = false,
    val colorResId: Int? = null,
    val subtitle: String? = null
) {
    /** An item whose tap runs [action] (whatever it returns is dropped). */
    constructor(id: Int, title: String, action: () -> Any?) : this(id, title, onMenuItemClick = { action(); Unit })

    /** What a tap on the item runs. */
    val onClickListener: () -> Unit
        get() = onMenuItemClick
}
