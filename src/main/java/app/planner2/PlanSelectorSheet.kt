package app.planner2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.plainscreens.plainScreenView
import androidx.fragment.app.activityViewModels
import app.database.DatabaseViewModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The sheet that places a food of [mealSelected] in the plan, as its observer (LiveDataObserver
 * kind 20) uses it: once the item and its day are saved, the day goes to [planViewModel] and, with
 * [shouldUpdatePlanner] ("ARGS_SHOULD_UPDATE_PLANNER"), the change to the plan through
 * [databaseViewModel]; then the sheet closes. No file tells its content, so it shows the meal it
 * was given ("ARGS_MEAL").
 */
class PlanSelectorSheet : BottomSheetDialogFragment() {

    val databaseViewModel: DatabaseViewModel by activityViewModels()

    val planViewModel: PlannerViewModel by activityViewModels()

    /** The meal the food is placed in. */
    val mealSelected: Meal by lazy {
        arguments?.getSerializable("ARGS_MEAL") as? Meal
            ?: throw IllegalStateException("PlanSelectorSheet opened without a meal")
    }

    /** Whether the plan is told of the change (it is shown and must follow it). */
    val shouldUpdatePlanner: Boolean
        get() = arguments?.getBoolean("ARGS_SHOULD_UPDATE_PLANNER", false) ?: false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        plainScreenView(this, 0, listOf(mealSelected.mealTypeModel.name))
}
