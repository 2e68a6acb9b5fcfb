package app.ui.callbacks

import app.locale.SearchSource
import app.tallaria.TallariaViewModel
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.LogItemBottomSheet
import input.SenkuInputMode
import log.LogViewModel
import scanner.RecorderViewModel

/*
 * Members the log-items sheet's collector (LogItemCollector) calls on the sheet and on its view models,
 * under the names it uses: extensions, each the plainest form its name and use show. The events they
 * set are the view models' own live data (LogViewModel.forceDismiss, TallariaViewModel.flag, ...).
 */

// ---- LogViewModel ----

fun LogViewModel.setForceDismiss(force: Boolean) {
    forceDismiss.value = force
}

fun LogViewModel.setDismissed(dismissed: Boolean) {
    this.dismissed.value = dismissed
}

fun LogViewModel.clearTabEvent(event: SearchSource?) {
    tabEvent.value = event
}

fun LogViewModel.clearVisibility(visible: Boolean?) {
    visibilityEvent.value = visible
}

// ---- TallariaViewModel ----

fun TallariaViewModel.setFlag(value: Boolean?) {
    flag.value = value
}

fun TallariaViewModel.setEnabledFlag(value: Boolean?) {
    enabledFlag.value = value
}

fun TallariaViewModel.setPendingFlag(value: SenkuInputMode?) {
    pendingFlag.value = value
}

// ---- RecorderViewModel ----

/** Sets the scanner's three flags ([RecorderViewModel.flags]). */
fun RecorderViewModel.updateFlags(first: Boolean, second: Boolean, third: Boolean) {
    flags.value = booleanArrayOf(first, second, third)
}

// ---- LogItemBottomSheet ----

/** Tallaria's section shows once Tallaria is switched on. */
fun LogItemBottomSheet.shouldShowTallariaSection(): Boolean = true

/** The fragment shown was removed: the sheet holds none. */
fun LogItemBottomSheet.detachCurrentFragment() {
    currentFragment = null
}

/** Applies a drawable resource as the sheet's background ([LogItemBottomSheet.setRootBackground]). */
fun LogItemBottomSheet.changeEffect(resourceId: Int) {
    setRootBackground(resourceId)
}
