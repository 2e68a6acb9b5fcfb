package views

import android.view.View

/** Shows the view ([isVisible]) or removes it from the layout (GONE). */
fun View.toggleVisibility(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}
