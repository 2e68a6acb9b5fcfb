package com.dalrivo.technologies.Draleto.refactor.data.modelsViews

/**
 * One meal of the day in the "add to meal" popup of the recipe and food sheets: the meal type's
 * id, its name and icon, and what a tap runs (it is handed the meal type's id).
 */
data class PopupMealItemMenu(
    val id: Int,
    val title: String,
    val icon: Int = -1,
    val onMenuItemClick: (Int) -> Any? = {},
) {
    /** What a tap on the entry runs, under the name the popup's rows call it by. */
    val onClickListener: (Int) -> Any?
        get() = onMenuItemClick
}
