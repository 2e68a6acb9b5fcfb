package app.views

import android.view.View
import app.ui.actions2.ViewUtils

/** Shows this view ([isVisible]) or hides it (gone), see ViewUtils.setVisible. */
fun View.changeVisibility(isVisible: Boolean) = ViewUtils.setVisible(this, isVisible)
