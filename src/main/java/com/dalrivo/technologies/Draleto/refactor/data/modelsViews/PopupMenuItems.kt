package com.dalrivo.technologies.Draleto.refactor.data.modelsViews

/**
 * An item whose tap runs [onClick], for the menus that name the action so (the profile's menu);
 * the same item as PopupMenuItem's short constructor.
 */
fun PopupMenuItem(id: Int, title: String, onClick: () -> Unit): PopupMenuItem =
    PopupMenuItem(id, title, onMenuItemClick = onClick)
