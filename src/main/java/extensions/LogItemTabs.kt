package extensions

import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.LogItemBottomSheet

/** The log-items sheet's tab icons and labels back to their idle look. */
fun resetTabIcons(sheet: LogItemBottomSheet) {
    sheet.resetTabIcons()
}
