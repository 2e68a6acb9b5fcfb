package app.callbacks3

import android.content.Intent
import androidx.fragment.app.Fragment
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.ui.activities.OnBoardingActivity

// ViewUtils' screen steps under the names RegisterMealContinuation calls them by.

/** The item's lookup answered: the screen's loading goes as [isLoading] says. */
internal fun ViewUtils.onSuccessCreateMealItem(fragment: Fragment, isLoading: Boolean) = setLoadingVisible(fragment, isLoading)

/** The food's sheet over [fragment] (openFood; [defaultsMask] as there). */
internal fun ViewUtils.navigateDetailsFood(fragment: Fragment, food: Food, defaultsMask: Int) = openFood(fragment, food, defaultsMask)

/** The recipe's sheet over [fragment] (openRecipe), [sheet] its origin. */
internal fun ViewUtils.navigateDetailsRecipe(fragment: Fragment, recipe: Recipe, isForcedUnlocked: Boolean, isFromLink: Boolean, sheet: String) =
    openRecipe(fragment, recipe, isForcedUnlocked, isFromLink, sheet)

/** A link's recipe opened over [fragment] (openRecipe from a link); [defaultsMask] is the compiled call's mask. */
@Suppress("UNUSED_PARAMETER")
internal fun ViewUtils.openRecipeDetails(fragment: Fragment, recipe: Recipe, isForcedUnlocked: Boolean, sheet: String, defaultsMask: Int) =
    openRecipe(fragment, recipe, isForcedUnlocked, true, sheet)

/**
 * The paywall from the onboarding's activity: [intent] with its source ([source]), launched through
 * [launch] (the activity's result launcher); [defaultsMask] is the compiled call's mask.
 */
@Suppress("UNUSED_PARAMETER")
internal fun ViewUtils.launchPayWall(activity: OnBoardingActivity, intent: Intent, launch: (Intent) -> Unit, source: String, defaultsMask: Int) {
    intent.putExtra("PAYWALL_COMES_FROM", source)
    launch(intent)
}
