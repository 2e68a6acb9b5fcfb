package app.planner2

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.locale.ShoppingListSource
import app.recipe.RecipeDescriptionBottomSheet
import app.ui.actions2.ViewUtils
import app.ui.extensions.showPaywall
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.MealPlanBuilderActivity
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Members the plan page (planner.PlanFragment) and its observers call on the page and on the
// shared view helpers. They are written here, in the observers' package, so the observers reach
// them without imports.

/** Closes the server's dialog on the plan: the plan's dialog state goes back to none. */
fun PlanFragment.hideDynamicDialog() {
    planViewModel.dynamicDialog.value = null
}

/** Opens the meal plan builder from the plan (sliding in from the right). */
suspend fun PlanFragment.openMealPlanBuilder() = withContext(Dispatchers.Main) {
    startActivity(Intent(requireContext(), MealPlanBuilderActivity::class.java))
    requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
}

/**
 * Opens the shopping list to edit it (premium); a free user gets the shopping list's paywall
 * instead.
 */
suspend fun PlanFragment.openEditGroceryList() = withContext(Dispatchers.Main) {
    if (mUserViewModel?.isPremium == true) {
        findNavController().navigate(
            R.id.shoppingListRootFragment,
            Bundle().apply { putString("SHOPPING_LIST_SOURCE", ShoppingListSource.UNKNOWN.viewId()) },
            NavOptions.Builder()
                .setEnterAnim(R.anim.slide_in_right)
                .setExitAnim(R.anim.slide_out_left)
                .setPopEnterAnim(R.anim.slide_in_left)
                .setPopExitAnim(R.anim.slide_out_right)
                .build(),
        )
    } else {
        showPaywall(paywallSource = "SHOPPING_LIST")
    }
}

/** Opens the recipe sheet for [recipe]; [isEditable] and [from] (the screen that opens it) go with its arguments. */
fun ViewUtils.openRecipeSheet(fragment: androidx.fragment.app.Fragment, recipe: Recipe, isEditable: Boolean, from: String) {
    if (!canShowDialog(fragment)) return
    RecipeDescriptionBottomSheet.newInstance(recipe, null).apply {
        arguments?.putBoolean("IS_EDITABLE", isEditable)
        arguments?.putString("SOURCE", from)
    }.show(fragment.parentFragmentManager, "")
}

/**
 * A banner over the screen ([bannerType] "banner": a snackbar that stays until it is tapped or
 * swiped) whose action runs [bannerAction].
 */
fun ViewUtils.showBanner(fragment: androidx.fragment.app.Fragment, bannerAction: () -> Unit, bannerType: String) {
    val view = fragment.view ?: return
    val length = if (bannerType == "banner") Snackbar.LENGTH_INDEFINITE else Snackbar.LENGTH_LONG
    Snackbar.make(view, fragment.getString(R.string.premium), length)
        .setAction(fragment.getString(android.R.string.ok)) { bannerAction() }
        .show()
}

/** Turns the screen's pull-to-refresh on or off (the first refresh layout of its view). */
fun ViewUtils.setRefreshEnabled(fragment: androidx.fragment.app.Fragment, enabled: Boolean) {
    fun find(view: View): SwipeRefreshLayout? {
        if (view is SwipeRefreshLayout) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
        return null
    }
    fragment.view?.let { find(it) }?.isEnabled = enabled
}
