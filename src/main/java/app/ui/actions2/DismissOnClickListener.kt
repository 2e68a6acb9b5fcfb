package app.ui.actions2

import android.view.View
import android.widget.PopupWindow

/**
 * Closes a popup when its overlay is tapped. kind tells which overlay it serves (2: the meal menu
 * wrapper); every kind dismisses the same way.
 */
class DismissOnClickListener(
    private val popup: PopupWindow,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (popup.isShowing) popup.dismiss()
    }
}
