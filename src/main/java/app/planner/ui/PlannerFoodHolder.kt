package app.planner.ui

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.PlannerFoodRecyclerItem

/** A food chip of the food picker's list ([adapter]): its name, styled as ticked or not. */
class PlannerFoodHolder(
    val adapter: FoodListAdapter,
    private val view: TextView,
) : RecyclerView.ViewHolder(view) {

    fun bind(item: PlannerFoodRecyclerItem) {
        view.text = item.name
        adapter.styleChip(view, item.isChecked)
    }
}
