/*
 * Handles meal item lookup results for one of two screens, chosen by the type code. Type 0 expects
 * a BlogFragment; any other code expects a PlanFragment and first hides that fragment's loading
 * indicator. A success carrying a Food or a Recipe opens the matching screen, with arguments that
 * depend on the screen. An error attaches the requested user id, item id and recipe flag to
 * CrashLogger as custom keys and records the failure.
 */
package app.blog

import analytics2.CrashLogger
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment
import com.dalrivo.technologies.Draleto.refactor.ui.universalSearch.BlogFragment

class MealItemResponseObserver(fragment: Fragment, isForcedUnlocked: Boolean, customUserId: String, mealItemId: String, isRecipe: Boolean, type: Int) : Observer<Any?> {
    private val type = type
    private val fragment = fragment
    private val isForcedUnlocked = isForcedUnlocked
    private val customUserId = customUserId
    private val mealItemId = mealItemId
    private val isRecipe = isRecipe

    override fun onChanged(response: Any?) {
        when (type) {
            0 -> {
                val blogFragment = fragment as BlogFragment
                // The emitted value must be a Response; anything else throws ClassCastException.
                when (val response = response as Response<*>) {
                    is Response.Success<*> -> {
                        // A success whose data is not a MealItem throws ClassCastException here.
                        val mealItem = response.data as MealItem
                        when(mealItem){
                            is Food -> ViewUtils.openFood(blogFragment, mealItem, 4)
                            is Recipe -> ViewUtils.openRecipe(blogFragment, mealItem, isForcedUnlocked, true, "learn")
                        }
                    }
                    is Response.Error -> {
                        // The custom keys are set before recordException, so the recorded failure
                        // carries them.
                        CrashLogger.getInstance().setCustomKey("customUserId", customUserId)
                        CrashLogger.getInstance().setCustomKey("mealItemFirestore", mealItemId)
                        CrashLogger.getInstance().core.setCustomKey("isRecipeMealItem", isRecipe.toString())
                        CrashLogger.getInstance().recordException(response.failure)
                    }
                }
            }
            else -> {
                val planFragment = fragment as PlanFragment
                // The indicator is hidden before the branch, so it is cleared on success and on
                // error alike.
                ViewUtils.setLoadingVisible(planFragment, false)
                when (val response = response as Response<*>) {
                    is Response.Success<*> -> {
                        val mealItem = response.data as MealItem
                        when(mealItem){
                            is Food -> ViewUtils.openFood(planFragment, mealItem, 2)
                            is Recipe -> ViewUtils.openRecipe(planFragment, mealItem, isForcedUnlocked, isFromLink = true, sheet = "dynamicLink")

                        }
                    }
                    is Response.Error -> {
                        // Error handling matches the type 0 branch, key for key.
                        CrashLogger.getInstance().setCustomKey("customUserId", customUserId)
                        CrashLogger.getInstance().setCustomKey("mealItemFirestore", mealItemId)
                        CrashLogger.getInstance().core.setCustomKey("isRecipeMealItem", isRecipe.toString())
                        CrashLogger.getInstance().recordException(response.failure)
                    }
                }
            }
        }
    }
}
