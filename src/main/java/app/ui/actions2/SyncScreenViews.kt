package app.ui.actions2

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.floatingactionbutton.FloatingActionButton

/** VISIBLE when [isVisible], otherwise GONE (the receiver form of setViewVisible(view, isVisible)). */
fun View.setViewVisible(isVisible: Boolean) {
    setVisible(isVisible)
}

/**
 * Sets the switch to [checked] without reporting it as the user's change: [listener] is taken off
 * while the state is set and put back afterwards.
 */
fun CompoundButton.setSwitchState(checked: Boolean, listener: CompoundButton.OnCheckedChangeListener) {
    setOnCheckedChangeListener(null)
    isChecked = checked
    setOnCheckedChangeListener(listener)
}

/** Shows or hides the host screen's bottom navigation (ViewUtils.setBottomNavigationVisible). */
fun Fragment.setNavigationVisible(isVisible: Boolean) {
    ViewUtils.setBottomNavigationVisible(this, isVisible)
}

/** Shows or hides the floating action buttons of the host activity (none: nothing happens). */
fun Fragment.setFabVisible(isVisible: Boolean) {
    val root = activity?.window?.decorView ?: return
    fun visit(view: View) {
        if (view is FloatingActionButton || view is ExtendedFloatingActionButton) {
            view.visibility = if (isVisible) View.VISIBLE else View.GONE
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) visit(view.getChildAt(i))
        }
    }
    visit(root)
}

/**
 * Scales the screen behind [fragment] (its host activity's content) to [scale] in 200 ms, the way
 * a sheet opened over it pushes it back; 1 brings it to full size again.
 */
fun applyScaleEffect(scale: Float, fragment: Fragment) {
    val content = fragment.activity?.findViewById<View>(android.R.id.content) ?: return
    content.animate().scaleX(scale).scaleY(scale).setDuration(200L).start()
}
