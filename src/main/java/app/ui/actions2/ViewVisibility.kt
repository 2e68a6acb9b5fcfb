@file:JvmName("ViewVisibility")

package app.ui.actions2

import android.view.View

/** VISIBLE when isVisible, otherwise GONE. */
fun View.setVisible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

/** The same as view.setVisible(isVisible), for callers that pass the view first. */
@JvmName("setViewVisible")
fun setVisible(view: View, isVisible: Boolean) {
    view.setVisible(isVisible)
}

/** VISIBLE when isVisible, otherwise GONE (the same as setVisible). */
fun View.visibleIf(isVisible: Boolean) = setVisible(isVisible)

/** Shows [view] only when [condition] holds (GONE otherwise). */
fun setVisibleIf(view: View, condition: Boolean) {
    view.setVisible(condition)
}
