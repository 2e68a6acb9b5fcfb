package planconfig

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan.NumberOfMealsFragment
import java.util.Collections

/**
 * Lets premium users drag the meal rows of the meals-per-day sheet up and down to reorder them:
 * the fragment's list follows the move and the sheet counts as changed. Rows can't be swiped away.
 */
class MealTypeTouchCallback(
    private val fragment: NumberOfMealsFragment,
) : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) return false
        if (from < fragment.list.size && to < fragment.list.size) Collections.swap(fragment.list, from, to)
        recyclerView.adapter?.notifyItemMoved(from, to)
        fragment.hasChanges = true
        return true
    }

    /** Swiping is not enabled (no swipe directions), so this is never called. */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit
}
