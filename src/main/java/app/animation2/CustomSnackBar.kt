package app.animation2

import android.view.View
import androidx.fragment.app.Fragment
import extensions.showSnackBar

/**
 * The scanner screens' snackbar: [message] with [icon] at its start, shown over [view] and lifted
 * [margin] dp from the bottom (0: not lifted).
 */
fun showCustomSnackBar(fragment: Fragment, view: View, message: String, icon: Int, margin: Int = 0) {
    fragment.showSnackBar(view, message, icon, customMarginBottom = margin)
}
