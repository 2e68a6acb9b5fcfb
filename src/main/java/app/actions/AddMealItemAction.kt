package app.actions

import android.view.View
import app.locale.SearchSource
import app.plan.ui.PlanAdapter
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.AddingMealItemButton
import logitem.newLogItemSheet

/**
 * A tap on the "add food" card under a meal of the plan list: the meal becomes the one food is
 * logged to and the log-food sheet opens on the database search for it. kind is the row's action
 * kind (26). Nothing opens while the plan page is detached.
 */
class AddMealItemAction(
    val adapter: PlanAdapter,
    val addButton: AddingMealItemButton,
    val kind: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        val fragment = adapter.composeParams.fragment ?: return
        if (!fragment.isAdded || fragment.isStateSaved) return
        val meal = addButton.meal
        adapter.composeParams.databaseViewModel?.setProgressValue(meal.mealTypeModel.id)
        newLogItemSheet(meal, SearchSource.SEARCH_DATABASE, false, false, null)
            .show(fragment.parentFragmentManager, "LOGITEMBOTTOMSHEET")
    }
}
