package views

import android.view.View

/** Shows the view when [visible] is true, else removes it from the layout (GONE); a null view is left alone. */
fun View?.show(visible: Boolean) {
    this?.visibility = if (visible) View.VISIBLE else View.GONE
}
