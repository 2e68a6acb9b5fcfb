package listeners

import android.graphics.Rect
import android.view.ViewTreeObserver
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan.NumberOfMealsFragment

/**
 * Follows the layout of a sheet's root to know whether the keyboard is open. Kind 1, the
 * meals-per-day sheet: the keyboard counts as shown while it hides more than 15% of the root's
 * height, and the sheet's isKeyboardShowing follows it.
 */
class GlobalLayoutHandler(
    private val target: Any,
    private val kind: Int,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        when (kind) {
            1 -> {
                val fragment = target as NumberOfMealsFragment
                val root = fragment.binding?.rootLayout ?: return
                val visible = Rect()
                root.getWindowVisibleDisplayFrame(visible)
                val screenHeight = root.rootView.height
                val hidden = screenHeight - visible.bottom
                fragment.isKeyboardShowing = screenHeight > 0 && hidden > screenHeight * 0.15
            }
        }
    }
}
