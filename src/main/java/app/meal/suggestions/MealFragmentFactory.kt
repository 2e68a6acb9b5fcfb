/*
 * Builds a RechangeFragment whose argument Bundle carries the meal, the selected date and several
 * flags under fixed string keys. The last meal is stored only when it is non-null, so readers must
 * treat ARGS_LAST_MEAL as optional, while every other key is always present.
 */
package app.meal.suggestions

import android.os.Bundle

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal

import java.util.Date

object MealFragmentFactory {
    fun newInstance(meal: Meal, lastMeal: Meal?, isFromMealBuilder : Boolean = false,dateSelected : Date,forceRecipeSuggestions : Boolean =false,isFromPlanFragment:Boolean=false,isFragment:Boolean=false
    ): RechangeFragment {
        val fragment = RechangeFragment()
        val args = Bundle()
        args.putSerializable("ARGS_MEAL", meal)
        lastMeal?.let {
            args.putSerializable("ARGS_LAST_MEAL", lastMeal)
        }
        args.putBoolean("FORCE_RECIPE_SUGGESTIONS",forceRecipeSuggestions)
        args.putSerializable("ARGS_DATE_SELECTED",dateSelected)
        args.putBoolean("IS_FROM_MEAL_BUILDER",isFromMealBuilder)
        args.putBoolean("ARGS_IS_FROM_PLAN_FRAGMENT",isFromPlanFragment)
        args.putBoolean("IS_FRAGMENT",isFragment)
        fragment.arguments = args
        return fragment
    }
}
