package utils

import androidx.fragment.app.Fragment
import app.ui.actions2.ViewUtils

/** Added, attached to an activity and not being removed: safe to navigate from. */
fun isFragmentReady(fragment: Fragment): Boolean = ViewUtils.isFragmentReady(fragment)

/** A short tap vibration, only when the user has vibration turned on. */
fun setVibrationFeedback(fragment: Fragment, enabled: Boolean) {
    ViewUtils.vibrate(fragment, enabled)
}
