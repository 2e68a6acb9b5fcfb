/*
 * Reacts to global layout passes in one of two modes set by the constructor: reporting whether the
 * soft keyboard covers the view, or applying one pending scroll to a plan fragment's list.
 */
package app.ui.callbacks4

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import app.planner2.PlanFragment2
import app.recipes.coroutines.LiveDataObserver2
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.ui.activities.OnBoardingActivity

class KeyboardLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * 0 for keyboard watching, 1 for the one-shot scroll; it decides how target and payload are
     * cast.
     */
    private val kind: Int
    private val target: Any
    private val payload: Any?

    constructor(view: View, activity: OnBoardingActivity, block: LiveDataObserver2) {
        this.kind = 0
        this.target = view
        this.payload = block
    }

    override fun onGlobalLayout() {
        when (kind) {
            0 -> {
                val view = target as View
                val r = Rect()
                val y = view

                y.getWindowVisibleDisplayFrame(r)
                val screenHeight = y.height
                // Example: view height 2000 and visible frame bottom 1600 give 400, above the 300
                // threshold, so the keyboard counts as shown.
                val keypadHeight = screenHeight - r.bottom
                // The keyboard counts as shown once it covers more than 15% of the view
                val isKeyboardVisible = keypadHeight > screenHeight * 0.15

                val block = payload as LiveDataObserver2
                if (isKeyboardVisible) {
                    block(true)
                } else {
                    block(false)
                }
            }
            else -> {
                val view = target as PlanFragment2
                // Removed first, so this runs on one layout pass only, even when the fragment is
                // no longer active.
                view.binding.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if(ViewUtils.isFragmentActive(view)) {
                    view.binding.recyclerView.scrollBy(0, payload as Int)
                    // Resets the stored offset to -1 once it has been applied.
                    view.plannerViewModel.pendingScrollOffset.value = -1
                }

            }
        }
    }

    constructor(view: PlanFragment2, activity: Int?){
        this.kind = 1
        this.target = view
        this.payload = activity
    }


}
