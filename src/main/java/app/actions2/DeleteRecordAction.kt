/*
 * Serves two callbacks chosen by kind: kind 0 adds semantics for a slider, and kind 1 handles the
 * daily record returned to a recipe bottom sheet. For a non-null record in the sheet's special
 * mode it posts a DELETE planner response, logs the deletion, selects the record and may add the
 * recipe to its source meal; a null record does nothing.
 */
package app.actions2

import app.planner2.isPremium
import P0.F3_2
import androidx.compose.material3.SliderState
import P0.n3_2
import app.recipe.RecipeDescriptionBottomSheet
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.ResponseMealItemPlanner
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.ResponseMealItemPlannerType
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class DeleteRecordAction : (Any?) -> Any? {
    val kind: Int
    val target: Any?
    val addToPlanner: Boolean

    /**
     * Always kind 1; addToPlanner decides whether the recipe is added to the source meal after
     * deletion.
     */
    constructor(target: RecipeDescriptionBottomSheet?, addToPlanner: Boolean) {
        kind = 1
        this.target = target
        this.addToPlanner = addToPlanner
    }

    /**
     * Kind 0: fills in semantics for a SliderState.
     */
    constructor(addToPlanner: Boolean, target: SliderState?) {
        kind = 0
        this.addToPlanner = addToPlanner
        this.target = target
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val semantics = p1 as SemanticsPropertyReceiver
                // O1.v_2.a is applied only when addToPlanner is false; kind 0 reuses the flag for
                // this.
                if (!addToPlanner) {
                    O1.v_2.a(semantics)
                }
                val owner = target as SliderState
                // The description text comes from F3_2.k applied to the slider's d.i() value.
                val description = F3_2.k(owner.d.i())
                O1.t_2.b.a(semantics, description)
                O1.v_2.h(semantics, n3_2(owner, 1))
                return Unit
            }
            else -> {
                val record = p1 as DailyRecord?
                val fragment = target as RecipeDescriptionBottomSheet
                if (record != null) {
                    if (fragment.isTallariaMode()) {
                        // sourceMeal must be non-null here, or !! throws before the response is
                        // posted; mUserViewModel likewise must be non-null before logging.
                        fragment.recipeViewModel.setPlannerResponse(
                            ResponseMealItemPlanner(
                                fragment.recipeItem,
                                null,
                                fragment.sourceMeal!!,
                                record,
                                ResponseMealItemPlannerType.DELETE
                            )
                        )
                        // Logs with the fixed source label "trash" and the user's premium status.
                        fragment.draletoAnalyticManager.logRecipeDeletePlan(
                            fragment.recipeItem,
                            "trash",
                            fragment.mUserViewModel!!.isPremium(),
                            fragment.recipeItem.fetchRecipeSourceForEvent()
                        )
                        fragment.mPlanViewmodel.selectDailyRecord(record)
                        val meal = fragment.sourceMeal
                        // Adding runs after the record is selected and needs both a source meal
                        // and addToPlanner set to true.
                        if (meal != null && addToPlanner) {
                            fragment.mPlanViewmodel.addRecipeToMeal(Pair(fragment.recipeItem, meal))
                        }
                    }
                    // Dismissal happens for any non-null record, whether or not Tallaria mode is on.
                    fragment.dismiss()
                }
                return Unit
            }
        }
    }
}
