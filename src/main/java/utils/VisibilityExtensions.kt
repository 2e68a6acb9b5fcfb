package utils

import android.view.View
import app.ui.actions2.ViewUtils

/** Shows the view when [isVisible], else hides it (ViewUtils.setVisible), as the sign-in screens call it. */
fun View.setVisibility(isVisible: Boolean) = ViewUtils.setVisible(this, isVisible)
