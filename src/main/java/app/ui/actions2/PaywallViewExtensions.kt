package app.ui.actions2

import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.Fragment

/** Shows the view ([isVisible]) or takes it out of the layout (GONE). */
fun View.visible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

/** Whether [fragment] is still added and has its view, so its views may be touched. */
fun isViewAlive(fragment: Fragment): Boolean = fragment.isViewAvailable()

/** A short toast near the bottom of the screen. */
fun Fragment.showToastBottom(message: String) {
    val toast = Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT)
    toast.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    toast.show()
}

/**
 * Stops ([disable]) or allows touches on the whole screen of the fragment's activity, while a
 * purchase flow runs.
 */
fun Fragment.disableScreens(disable: Boolean) {
    val window = activity?.window ?: return
    if (disable) {
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    } else {
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }
}
