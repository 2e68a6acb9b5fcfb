package extensions

import androidx.fragment.app.Fragment
import app.ui.actions2.ViewUtils

/** Shows or hides the loading overlay over the fragment's screen (ViewUtils.setLoading). */
fun Fragment.setLoading(isLoading: Boolean) {
    ViewUtils.setLoading(this, isLoading)
}

/** A short toast with [message]; nothing when the fragment has no context. */
fun Fragment.showToast(message: String) = ViewUtils.showToast(this, message)
