package app.meal.suggestions

import android.util.Log
import app.helpers2.showPremiumPaywall
import kotlinx.coroutines.flow.FlowCollector

// The suggestions sheet's pager members its drag and swipe collectors call.

/** Stops the recipes pager from following horizontal swipes while a card is dragged; only while the view exists. */
fun RechangeFragment.muteHorizontalPagerIfAllowed() {
    binding?.recipesPager?.isUserInputEnabled = false
}

/** Lets the recipes pager follow horizontal swipes again. */
fun RechangeFragment.unmuteHorizontalPager() {
    binding?.recipesPager?.isUserInputEnabled = true
}

/** A card swipe mutes the pager while it lasts, as a drag does (reading). */
fun RechangeFragment.processSwipeState(isSwiping: Boolean) {
    if (isSwiping) muteHorizontalPagerIfAllowed() else unmuteHorizontalPager()
}

/** Receives the suggestions view model's alerts: logs them (reading: no screen for them is known). */
object AlertCollector : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        Log.d("MealSuggestions", "alert $value")
    }
}

/** Whether the sheet builds a meal (its pages are not opened from the plan). */
fun RechangeFragment.isBuildMeal(): Boolean = isBuildMealMode

/** The pager adapters' build-meal flag: the sheet's build-meal mode. */
fun RechangeFragment.pagerAdapterMode(): Boolean = isBuildMealMode

/** Shows [recipes] as the carousel's pages (an empty list empties it). */
fun RechangeFragment.updateRecipes(recipes: List<Any>) {
    pendingSelection?.submitPages(recipes)
}

/** Called once the blurred background has faded in (reading: nothing follows it). */
@Suppress("UNUSED_PARAMETER")
fun RechangeFragment.onBackgroundShown(background: android.view.View) {
}

/** Counts the active filters before the filter sheet opens, so its badge starts right (reading). */
fun RechangeFragment.prepareFilters() {
    recipesViewModel.updateSelectionCount()
}

/** Posted after the food pages are set (kind 0): lays the pages out with their transformer again. */
class AlertActionListener(private val fragment: RechangeFragment, private val kind: Int) : Runnable {
    override fun run() {
        fragment.binding?.viewPager?.requestTransform()
    }
}

/** The saved rechanges the saved-suggestions list binds: the selected regular items. */
typealias Rechange = com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.RegularItemBookmark

/** The saved rechanges picked in the sheet ([RechangeViewModel.selectedRegularItems]). */
fun RechangeViewModel.selectedRecords(): List<Rechange> = selectedRegularItems.value.toList()

/**
 * Opens the paywall for [nextActionName] (the feature the free user reached), as the food page's
 * add does for "FOOD_REPLACEMENT" (showPremiumPaywall).
 */
fun androidx.fragment.app.Fragment.safeintent(nextActionName: String) {
    showPremiumPaywall(null, null, nextActionName)
}

/** Whether the suggested food came from the recommender (reading: no field tells it; false). */
fun com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.PlannerFood.isRecomender(): Boolean = false

/**
 * Whether the suggested recipe was picked by the recommendation model (reading: no field tells it;
 * false, so nothing is added to the stored model ids).
 */
fun com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe.isRecommendedByModel(): Boolean = false
