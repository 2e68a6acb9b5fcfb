package app.meal.suggestions

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector

// Session 16 (meal): the suggestions sheet's pager members its drag and swipe collectors call.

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
