package com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass

/** Whether the main screen's bottom navigation bar is shown; the text-to-food screens hide it. */
enum class BottomNavigationBarStatus {
    VISIBLE,
    HIDE
}
