package app.ui.actions2

import androidx.fragment.app.Fragment

// Fragment forms of ViewUtils helpers under the names the meal plan builder's day page calls them.

/** Shows or hides the fragment's loading overlay (ViewUtils.showLoading). */
fun Fragment.showLoading(isLoading: Boolean) {
    ViewUtils.showLoading(this, isLoading)
}

/**
 * A tap on a meal item of the page: the phone gives haptic feedback when the stored setting
 * ([vibrationEnabled]) allows it, as a tap on the plan page does.
 */
fun Fragment.updateLastTimeMealItemClicked(vibrationEnabled: Boolean) {
    ViewUtils.vibrate(this, vibrationEnabled)
}

/** A meal item checked as eaten on the page: the same haptic feedback as a tap. */
fun Fragment.updateLastTimeMealItemChecked(vibrationEnabled: Boolean) {
    ViewUtils.vibrate(this, vibrationEnabled)
}
