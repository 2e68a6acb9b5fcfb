package app.ui.actions2

import android.view.View

/** Shows the view (VISIBLE) or takes it out of the layout (GONE), as ViewUtils.setVisible; the picker sheets call it by this name. */
fun View.ViewUtils(isVisible: Boolean) = ViewUtils.setVisible(this, isVisible)
