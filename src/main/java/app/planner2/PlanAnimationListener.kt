package app.planner2

import android.view.animation.Animation
import androidx.recyclerview.widget.RecyclerView
import app.analytics.flags.HighlightItemDecoration

/**
 * The swap animation of a row of the plan list: while the row slides, the list draws the highlight
 * behind it (the "optional" label); the highlight goes once the animation ends.
 */
class PlanAnimationListener(
    private val selectedItem: RecyclerView.ViewHolder,
    private val fragment: PlanFragment2,
    private val highlight: HighlightItemDecoration,
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        fragment.binding.recyclerView.addItemDecoration(highlight)
    }

    override fun onAnimationEnd(animation: Animation?) {
        fragment.binding.recyclerView.removeItemDecoration(highlight)
        selectedItem.itemView.clearAnimation()
    }

    override fun onAnimationRepeat(animation: Animation?) {
        fragment.binding.recyclerView.invalidateItemDecorations()
    }
}
