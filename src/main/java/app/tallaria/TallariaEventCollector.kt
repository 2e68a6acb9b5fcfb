package app.tallaria

import android.util.Log
import app.ui.actions2.setVisible
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.TallariaResultsFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.FeedbackTallariaVoice
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.RegularItemResults
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.TallariaResponse
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.TallariaSearchResults
import kotlinx.coroutines.flow.FlowCollector

/** Meal id given to items added while the fragment is in recipe mode. */
internal const val RECIPE_MODE_MEAL_ID = 998

/**
 * Collector shared by several state flows of the fragment's view model.
 *
 * [branch] selects which body handles the emitted value:
 *  - 0 (feedbackSent): marks the first [FeedbackTallariaVoice] row of the adapter as sent and
 *    then resets the flow to null.
 *  - 1 (processing): shows or hides the layout while processing, then resets the flow.
 *  - 2 (showPremiumOverlay): toggles the premium overlay visibility.
 *  - 3 (tallariaResponse): adds the regular items of a [TallariaResponse] to the adapter, updates
 *    the enabled state and resets the related flows.
 *  - 4 (tallariaSearchResults): adds the regular items of the search results to the adapter and,
 *    in recipe mode, publishes the recipes removed for their ingredients.
 *  - 5 (tallariaList): replaces the fragment's results and rebuilds the recycler.
 *  - other (searchResultsReady): handles the search results when true, then resets the flow.
 */
class TallariaEventCollector(private val fragment: TallariaResultsFragment, private val branch: Int) : FlowCollector<Any?> {
    /**
     * The branch is fixed at construction, and each branch casts the value to its own type, so a
     * collector attached to the wrong flow throws ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (branch) {
        0 -> {
            // Recibir feedbackState
            value?.let {
                val adapter = fragment.adapter
                if (adapter != null) {
                    val items = adapter.items
                    // Only the first feedback row is marked; indexOfFirst gives -1 when the
                    // adapter has none.
                    val index = items.indexOfFirst { it is FeedbackTallariaVoice }

                    if (index != -1) {
                        val item = items[index] as FeedbackTallariaVoice
                        item.isFeedbackSent = true
                        adapter.notifyItemChanged(index)
                    }
                }
                // The reset runs even without an adapter, and the null it emits is skipped by the
                // let above, so it does not loop.
                fragment.tallariaSearchViewModel.feedbackSent.value = null
            }
        }
                1 ->{
            //Procesando
            (value as Boolean?)?.let { mProcessing ->
                fragment.binding!!.premiumLayout.setVisible(mProcessing)
                fragment.tallariaSearchViewModel.processing.value = null
            }
                }
                2 -> {
            // No reset here: the overlay follows the flow's latest value instead of a one-shot
            // event.
            val mPremium = value as Boolean
            fragment.binding!!.fondoOpacoPremium.setVisible(mPremium)

                }
                3->{
            // Caso específico para tallariaResponse
            value?.let { mListTallaria ->
                val responseTallaria = mListTallaria as TallariaResponse
                val tallariaList = responseTallaria.tallariaList
                // Only RegularItemResults entries are added; other entry types in the list are
                // ignored.
                val regularItems = tallariaList.filterIsInstance<RegularItemResults>().map { it.regularItem }

                regularItems.forEach { regularItem ->
                    fragment.adapter?.addRegularItem(
                        regularItem = regularItem,
                        mealID = if (fragment.isRecipeMode()) RECIPE_MODE_MEAL_ID else regularItem.mealID,
                        addedResultsList = fragment.addedResults,
                        typeTextInput = ""
                    )
                    // Set inside the loop, so the flag stays unchanged when there are no regular
                    // items.
                    fragment.tallariaFlagPending = true
                }
                // Runs even when nothing was added, so the enabled state always reflects this
                // response.
                fragment.updateEnabledState()

                // Both flows are reset; the nulls they emit are skipped by the let above.
                fragment.tallariaSearchViewModel.tallariaResultsEvent.value = null
                fragment.tallariaSearchViewModel.emitTallariaResponse(null)
            }
                }
                4->{
            // Caso para tallariaSearchResults
            (value as TallariaSearchResults?)?.let { mListTallaria ->
                Log.d("CHECK_CREATE_RECIPE", "current tag -> ${fragment.tallariaViewModel.currentQuery}")
                val items = mListTallaria.items
                val regularItems = items.filterIsInstance<RegularItemResults>().map { it.regularItem }

                regularItems.forEach { regularItem ->
                    fragment.adapter?.addRegularItem(
                        regularItem = regularItem,
                        mealID = if (fragment.isRecipeMode()) RECIPE_MODE_MEAL_ID else regularItem.mealID,
                        addedResultsList = fragment.addedResults,
                        typeTextInput = ""
                    )
                    fragment.tallariaFlagPending = true
                }
                // Removed recipes are published only in recipe mode, with currentQuery set first;
                // otherwise they are dropped.
                if (mListTallaria.recipesRemovedForIngridients.isNotEmpty()) {
                    if(fragment.isRecipeMode()){
                        fragment.tallariaViewModel.currentQuery = "createRecipe"
                    fragment.tallariaSearchViewModel.recipesRemovedForIngridients.value = mListTallaria.recipesRemovedForIngridients
                        Log.d("CHECK_CREATE_RECIPE", "show toast")
                    }

                }
                fragment.updateEnabledState()
                fragment.tallariaSearchViewModel.emitTallariaSearchResults(null)
            }
                }
                5->{
            value?.let {
                val list = it as ArrayList<Any>
                // Cleared and refilled in place, so tallariaResults keeps its identity and holds
                // copies of the references, not the emitted list itself.
                fragment.tallariaResults.clear()
                fragment.tallariaResults.addAll(list)

                // The recycler is rebuilt from the fragment's list rather than updated item by
                // item.
                fragment.setupRecycler(fragment.tallariaResults)
                fragment.updateEnabledState()
                fragment.tallariaSearchViewModel.clearTallariaList()
            }
                }
                else->{
            (value as Boolean?)?.let { animationText ->
                if (animationText) {
                    // False still reaches the reset below; only true triggers handleSearchResults.
                    fragment.handleSearchResults()
                }
                fragment.tallariaSearchViewModel.searchResultsReady.value = null
            }
                }
            }
    }
}
