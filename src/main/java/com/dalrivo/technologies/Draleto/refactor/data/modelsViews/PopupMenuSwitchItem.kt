package com.dalrivo.technologies.Draleto.refactor.data.modelsViews

/**
 * An item of a popup menu with a switch: its [title], whether the switch is on ([isChecked]) and
 * what runs with the new state when the user turns it ([onCheckedChange]); a disabled item shows
 * but can't be turned. [showDivider] draws a line under it.
 */
data class PopupMenuSwitchItem(
    val id: Int,
    val title: String,
    val onCheckedChange: (Boolean) -> Unit,
    var isEnabled: Boolean = true,
    var isChecked: Boolean = false,
    val showDivider: Boolean = false,
)
