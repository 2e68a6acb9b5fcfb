package helpers

import android.app.Activity
import android.view.View
import app.ui.actions2.ViewUtils

/** A snackbar on [view] with [iconResId], lifted [marginBottomDp] above the bottom of the screen. */
fun Activity.showSnackbar(view: View, message: String, iconResId: Int, marginBottomDp: Int) =
    ViewUtils.showSnackbar(this, view, message, iconResId, marginBottomDp)
