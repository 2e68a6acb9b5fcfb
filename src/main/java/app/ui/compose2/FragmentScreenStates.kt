package app.ui.compose2

import androidx.fragment.app.Fragment
import app.ui.actions2.ViewUtils

// The screen states the compose observers set on the fragment their ComposeParams hold (which may be
// none): the loading indicator, the overlay that blocks taps while a request runs, and whether the
// fragment is still added. Without a fragment nothing is shown.

/** Shows or hides the fragment's loading indicator (ViewUtils.setProgressVisible). */
fun Fragment?.setProgressVisible(visible: Boolean) {
    if (this != null) ViewUtils.setProgressVisible(this, visible)
}

/** Shows or hides the overlay that blocks the screen's taps (ViewUtils.setBlocked). */
fun Fragment?.setOverlayVisible(visible: Boolean) {
    if (this != null) ViewUtils.setBlocked(this, visible)
}

/** Whether there is a fragment and it is added to its activity. */
val Fragment?.isFragmentAdded: Boolean
    get() = this?.isAdded == true

/** Lets the user use the screen again (true) or not (ViewUtils.setInteractionEnabled). */
fun Fragment.setInteractionEnabled(enabled: Boolean) = ViewUtils.setInteractionEnabled(this, enabled)
