package extensions

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import app.ui.actions2.ViewUtils
import com.google.android.material.snackbar.Snackbar

/** A short snackbar with [message] over the fragment's view (nothing when the fragment has no view). */
fun Fragment.showSimpleSnackbar(message: String) {
    val root = view ?: return
    ViewUtils.showSnackbar(this, root, message)
}

/**
 * A snackbar over [view] that slides in, with [iconResId] before the message (0 for none), placed by
 * [gravity] in its parent (Gravity.BOTTOM, 80, by default); [hasAction] keeps it on screen longer.
 */
fun Fragment.showAnimatedActionSnackbar(
    view: View,
    message: String,
    iconResId: Int,
    hasAction: Boolean,
    gravity: Int = android.view.Gravity.BOTTOM,
) {
    if (!ViewUtils.isFragmentActive(this)) return
    val snackbar = Snackbar.make(view, message, if (hasAction) Snackbar.LENGTH_LONG else Snackbar.LENGTH_SHORT)
    snackbar.animationMode = Snackbar.ANIMATION_MODE_SLIDE
    when (val params = snackbar.view.layoutParams) {
        is CoordinatorLayout.LayoutParams -> { params.gravity = gravity; snackbar.view.layoutParams = params }
        is FrameLayout.LayoutParams -> { params.gravity = gravity; snackbar.view.layoutParams = params }
    }
    if (iconResId != 0) {
        val text = snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        text?.setCompoundDrawablesRelativeWithIntrinsicBounds(iconResId, 0, 0, 0)
        text?.compoundDrawablePadding = (8 * view.resources.displayMetrics.density).toInt()
    }
    snackbar.show()
}
