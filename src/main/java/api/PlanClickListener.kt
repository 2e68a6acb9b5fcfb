package api

import android.view.View
import actions.ActionListener
import app.plan.ui.PlanAdapter
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.HeaderMeal

/**
 * A click on a meal header of the plan list. Kind 5 (the header's photo icon, the only kind the
 * header sets) asks the plan page for the meal's photo.
 */
class PlanClickListener(
    private val adapter: PlanAdapter,
    private val meal: HeaderMeal,
    @Suppress("unused") private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        (adapter.fragment as ActionListener?)?.onMealPictureRequested(meal.meal)
    }
}
