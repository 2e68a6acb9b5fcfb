package app.mealplan

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.ui.util.AppUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.HeaderMeal
import plan.ui.models.MealViewParams

// What the meal header row of the plan builder's day page (MealHeaderViewHolder) reads on its
// adapter, its day and its meal, as extensions: each the plainest form its name and the row give.

/** The keys of the arguments the header's menu hands to the meal screen. */
object Keys {
    const val MEAL = "MEAL"
    const val DAY_POSITION = "DAY_POSITION"
    const val IS_PAGE_POPULATED = "IS_PAGE_POPULATED"
    const val IS_POST_MEAL = "IS_POST_MEAL"
    const val DRALETO_CODE = "DRALETO_CODE"
}

/** The meal's recipes. */
val Meal.recipeList: List<Recipe>?
    get() = recipes

/** The parameters the day's screen was given (they hold the fragment the rows work in). */
val MealViewParams.fragmentRef: ComposeParams
    get() = params

/** The fragment the parameters were built for. */
fun ComposeParams.getFragment(): Fragment? = fragment

/** The view lifecycle of that fragment (the rows' debounced clicks follow it). */
fun ComposeParams.getViewLifecycleOwner(): LifecycleOwner = fragment!!.viewLifecycleOwner

/**
 * The day's place among the days picked in the plan builder (its view model's selected dates,
 * earliest first); -1 when the day is not among them.
 */
val MealViewParams.dayPosition: Int
    get() {
        val dates = params.mealPlanBuilderViewModel?.selectedDates?.value ?: return -1
        val day = AppUtils.toStartOfDay(dailyRecord.realRegistrationDate)
        return dates.indexOfFirst { AppUtils.toStartOfDay(it) == day }
    }

/** The day the adapter shows, as [MealViewParams.dayPosition]. */
val MealPlanAdapter.dayPosition: Int
    get() = planDate.dayPosition

/** Whether the adapter's day has items in its meal of [mealOrder] (the day at [dayPosition] is the adapter's). */
@Suppress("UNUSED_PARAMETER")
fun MealPlanAdapter.isPagePopulated(dayPosition: Int, mealOrder: Int?): Boolean =
    planDate.dailyRecord.mealProgress.meals.any { it.order == mealOrder && it.fetchMealItems().isNotEmpty() }

/** The builder's rows are not the coach's post-plan screen. */
val MealPlanAdapter.isPostMealPlan: Boolean
    get() = false

/** The builder's rows are not the plan tab's. */
val MealPlanAdapter.isPlanTab: Boolean
    get() = false

/** A tap on the header's card: the day page selects the meal. */
fun MealPlanAdapter.onItemClicked(item: HeaderMeal) {
    mealItemProvider.onMealSelected(item.meal)
}

/**
 * The header's close icon (shown for repeated meals): the day page opens the meal's item menu, as
 * the header's own menu handler does ([dayPosition] is the adapter's day).
 */
@Suppress("UNUSED_PARAMETER")
fun MealPlanAdapter.onRepetitiveMealSwipe(item: HeaderMeal, dayPosition: Int) {
    dailyRecordProvider.openMealItemMenu(item.meal)
}

/** The plan tab's way to a meal's screen. */
object PlanFragmentDirections {
    fun actionMealTabFragmentToMealFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mealTabFragment_to_mealFragment)
}

/** The coach post-plan screen's way to a meal's screen. */
object CoachPostPlanFragmentDirections {
    fun actionCoachPostPlanFragmentToPostPlanMealFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_coachPostPlanFragment_to_postPlanMealFragment)
}

/**
 * [navDirections] with the meal's arguments ([mealBundle]) and, when given, the chat index and the
 * restricted flag, as the header hands them to the meal screen.
 */
@Suppress("UNUSED_PARAMETER")
fun navigateTo(
    mealBundle: Bundle,
    fragmentProvider: Fragment,
    navDirections: NavDirections,
    chatIndex: Int?,
    isRestricted: Boolean?,
): NavDirections {
    val arguments = Bundle(mealBundle)
    chatIndex?.let { arguments.putInt("CHAT_INDEX", it) }
    isRestricted?.let { arguments.putBoolean("IS_RESTRICTED", it) }
    return object : NavDirections {
        override val actionId: Int = navDirections.actionId
        override val arguments: Bundle = arguments
    }
}

/** A short pulse on [view] (grows by 5 % and back), as the plan's pulse animations do. */
fun AppUtils.animatePulse(view: View) {
    view.animate().scaleX(1.05f).scaleY(1.05f).setDuration(150L).withEndAction {
        view.animate().scaleX(1f).scaleY(1f).setDuration(150L).start()
    }.start()
}

/** The compose parameters of the day's screen, which carry its fragment's view models (the builder rows read the plan view model there). */
val MealViewParams.fragment: ComposeParams
    get() = params

/** The key the day's items share with [recipe]: the repeating item it was made from, else the recipe's own catalog id. */
fun app.planner2.PlannerViewModel.resolveRecipeKey(recipe: Recipe): String =
    recipe.repetitiveRegularItemUID ?: recipe.objectId

/**
 * Shows in [holder]'s summary text how the item at [position] shares the day: its servings and, when other items of the
 * day carry the same [itemTypeKey], how many times the day holds it.
 */
fun MealPlanAdapter.fetchShareDayMealsContent(itemTypeKey: String, position: Int, holder: MealCounterHolder) {
    val row = items.list.getOrNull(position) as? com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterMealItem ?: return
    val entry = row.mealItemAdapter.mealItem
    val shared = items.list.count {
        val recipe = (it as? com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterMealItem)?.mealItemAdapter?.mealItem as? Recipe
        recipe != null && (recipe.repetitiveRegularItemUID ?: recipe.objectId) == itemTypeKey
    }
    val servings = "${entry.selectedNumberOfServingsRaw} x"
    holder.binding.summaryText.text = if (shared > 1) "$servings · ${shared}x" else servings
}
