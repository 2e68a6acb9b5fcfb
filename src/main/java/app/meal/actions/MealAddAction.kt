/*
 * Holds a zero-argument callback that loads meal suggestions for the given items into the daily
 * record held in the ref, then saves a single Recipe item. The mode picks the change flag: 0 sends
 * change = true, and any other value sends change = false. Everything else, including the selected
 * meal type and the current user's language, country and user object, is read from the view models
 * in params at the moment invoke runs, not when the action is built.
 */
package app.meal.actions

import app.dispatch2.DailyRecordList
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import app.dispatch5.ComposeHelper as CoachUiState
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

/**
 * The same instance can be handed to a dialog as a listener, so the view model state it reads must
 * still be set when the dialog button is pressed.
 */
class MealAddAction (
    private val params: ComposeParams,
    private val ref: Ref.ObjectRef<*>,
    private val items: List<Any>,
    private val mode: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        with(params) {
            // Only 0 is special; 1, -1 or any other number all take the else branch.
            when (mode) {
                0 -> {
                    // Each !! here throws a NullPointerException if a view model, the selected
                    // meal or the user is missing, and the cast fails if ref.element is not a
                    // DailyRecordList; either failure happens before any save is tried.
                    rechangeViewModel!!.loadMealSuggestions(
                        planViewModel = planViewModel!!,
                        mealPlanViewModel = mealPlanBuilderViewModel,
                        mon = items,
                        dailyRecord = ref.element as DailyRecordList,
                        change = true,
                        mealType = listOf(
                            (rechangeViewModel!!.selectedMeal.value)!!.mealTypeModel.id
                        ),
                        language = menuSharedViewModel!!.userLiveData.value!!.databaseLanguage,
                        country = menuSharedViewModel!!.userLiveData.value!!.country,
                        user = menuSharedViewModel!!.userLiveData.value!!
                    )
                    try {
                        // The size check runs first, so first() is never called on an empty list;
                        // a list of two recipes, or one non-Recipe item, saves nothing.
                        if(items.size == 1 && items.first() is Recipe){
                            databaseViewModel!!.saveRecipe(items.first() as Recipe, CoachUiState.ADD_RECIPE_MULTIPLE_DAYS)
                        }
                    }catch (ex : Exception){
                        // A failed save is only printed, and the suggestions already requested
                        // stay in place.
                        ex.printStackTrace()
                    }

                }
                else -> {
                    rechangeViewModel!!.loadMealSuggestions(
                        planViewModel = planViewModel!!,
                        mealPlanViewModel = mealPlanBuilderViewModel,
                        mon = items,
                        dailyRecord = ref.element as DailyRecordList,
                        change = false,
                        mealType = listOf(
                            (rechangeViewModel!!.selectedMeal.value)!!.mealTypeModel.id
                        ),
                        language = menuSharedViewModel!!.userLiveData.value!!.databaseLanguage,
                        country = menuSharedViewModel!!.userLiveData.value!!.country,
                        user = menuSharedViewModel!!.userLiveData.value!!
                    )
                    try {
                        if(items.size == 1 && items.first() is Recipe){
                            databaseViewModel!!.saveRecipe(items.first() as Recipe, CoachUiState.ADD_RECIPE_MULTIPLE_DAYS)
                        }
                    }catch (ex : Exception){
                        ex.printStackTrace()
                    }

                }
            }
        }
        // Returns Unit to satisfy Function0<Any?>; callers get no result from it.
        return Unit
    }

}
