package com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dataclass

import android.view.View
import android.widget.TextView

/**
 * An entry of the planner's popup menus built from the view it stands for (ScreenActionMapper kind
 * 22): the view's id, and its text when it is a text view.
 */
data class LegacyPopupMenuItem(val id: Int, val title: String?) {
    companion object {
        @JvmStatic
        fun fromView(view: View): LegacyPopupMenuItem =
            LegacyPopupMenuItem(view.id, (view as? TextView)?.text?.toString())
    }
}
