package app.ui.listeners

import android.view.View
import actions.ActionListener
import app.plan.ui.MealItemViewHolder3
import app.plan.ui.PlanAdapter
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.HeaderMeal

/**
 * The menu icon of an enabled meal header in the plan list (kind 10): opens the meal's menu at the
 * header's menu anchor, as a long press on the header does.
 */
class MealActionListener(
    private val adapter: PlanAdapter,
    private val meal: HeaderMeal,
    private val holder: MealItemViewHolder3,
    @Suppress("unused") private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        (adapter.fragment as ActionListener?)?.onMealMenuClick(holder.binding.menuAnchor, meal.meal)
    }
}
