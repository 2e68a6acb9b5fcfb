package com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan

import androidx.fragment.app.Fragment
import app.ui.actions2.ViewUtils
import ui.BottomSheetUtils

/**
 * With [fullScreen], the bottom sheet that shows [fragment] takes the whole screen height, fully
 * expanded (the food picker when a meal is built outside the plan configuration); false leaves
 * the sheet as it is.
 */
fun ViewUtils.setFullScreen(fragment: Fragment, fullScreen: Boolean) {
    if (fullScreen) BottomSheetUtils.setupHeight(1f, fragment)
}
