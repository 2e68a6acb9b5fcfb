package com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan.ui.compose

import com.dalrivo.technologies.Draleto.R

/**
 * One row of the app's dropdown menus (photo menu, share options, goal pickers): its label, the
 * label's colour resource, an optional trailing icon and what a click does. A click is given the
 * row's label. The screens build rows under three sets of names: text/textColor/onClick,
 * value/isSelected/onClick and title/selected/icon/callback; all describe the same row.
 */
class DropDownItem(
    val id: String,
    val text: String = "",
    textColor: Int = R.color.text_dark_gray,
    val image: Int? = null,
    isSelected: Boolean = false,
    val position: Int = 0,
    val onClick: (String) -> Unit = {},
) {
    /** Colour resource of the label. */
    val textcolor: Int = textColor

    /** Set on the row that matches the current choice. */
    var selected: Boolean = isSelected

    val isSelected: Boolean get() = selected

    /** The label, as the pickers that build rows from values read it. */
    val value: String get() = text

    /** A picker row: [value] is the label, and a click hands it to [onClick]. */
    constructor(
        id: String,
        value: String,
        isSelected: Boolean = false,
        onClick: (String) -> Unit,
    ) : this(id = id, text = value, isSelected = isSelected, onClick = onClick)

    /** A menu row with a title, an icon and a [callback] that takes no argument. */
    constructor(
        id: String,
        title: String,
        selected: Boolean = false,
        icon: Int? = null,
        textColor: Int = R.color.text_dark_gray,
        position: Int = 0,
        callback: () -> Unit,
    ) : this(
        id = id,
        text = title,
        textColor = textColor,
        image = icon,
        isSelected = selected,
        position = position,
        onClick = { callback() },
    )
}
