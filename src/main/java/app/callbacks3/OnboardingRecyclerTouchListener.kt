/*
 * Coordinates a bottom sheet with the list inside it: on each intercepted touch it sets whether
 * the fragment's sheet behavior may be dragged. It always returns false, so the list keeps
 * handling every event. Lifting the finger unlocks the sheet, and any action other than up or move
 * locks it.
 */
package app.callbacks3

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnboardingFoodDataUserFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.RecyclersLayoutManager

class OnboardingRecyclerTouchListener(
    val fragment: InitialOnboardingFoodDataUserFragment,
    val layoutManager: RecyclersLayoutManager
) : RecyclerView.OnItemTouchListener {
    override fun onInterceptTouchEvent(
        rv: RecyclerView,
        e: MotionEvent
    ): Boolean {
        if (e.getAction() == MotionEvent.ACTION_UP) {
            fragment.mBottomSheetBehavior.isDraggable = true
        } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
            // The sheet may only be dragged while the list shows its first item
            val view: View? = layoutManager.findOneVisibleChild(
                0,
                layoutManager.getChildCount(),
                true
            )
            // With no visible child the position is -1, which locks the sheet for that move.
            val firstVisibleItemPosition: Int =
                if (view == null) -1 else layoutManager.getPosition(view)
            if (firstVisibleItemPosition == 0) {
                fragment.mBottomSheetBehavior.isDraggable = true
                return false
            }
            fragment.mBottomSheetBehavior.isDraggable = false
        } else {
            // ACTION_DOWN lands here, so each new gesture starts with the sheet locked.
            fragment.mBottomSheetBehavior.isDraggable = false
        }
        return false
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    override fun onTouchEvent(
        view: RecyclerView,
        e: MotionEvent
    ) {
    }

}
