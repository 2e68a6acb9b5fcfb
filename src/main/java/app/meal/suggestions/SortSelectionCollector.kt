/*
 * Reacts to flow emissions for the saved recipes dialog, with the meaning of each value chosen by
 * type. For type 0, any non-null Boolean clears the shown list and the selected recipe. For other
 * types, the value is taken as a RecipeSortFilter and the view model's selected records are
 * re-bound, with the sort logged to analytics under a label that depends on filtersEnabled.
 */
package app.meal.suggestions

import android.view.View
import app.locale.RecipeSortFilter
import kotlinx.coroutines.flow.FlowCollector

class SortSelectionCollector(
    private val fragment: RechangeSavedDialogFragment,
    private val type: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                // Both true and false trigger the reset, and null is ignored. A non-null value of
                // another type makes the cast throw.
                if (value as Boolean? != null) {
                    fragment.bindRecords(emptyList())
                    fragment.getRechangeViewModel().selectedRecipe.value = null
                }
            }
            else -> {
                // A null value is allowed and still leads to a rebind, just without logging.
                val sugOptions = value as RecipeSortFilter?
                val filtersEnabled = fragment.getRechangeViewModel().filtersEnabled.value ?: false
                // The two branches differ only in the analytics label: "recipes" when filters are
                // enabled and "only ingredients" when they are not.
                when (filtersEnabled) {
                    true -> {
                        val savedRecords: List<Rechange> =
                            fragment.getRechangeViewModel().selectedRecords()
                        // Records are re-bound only when there are some and the list is visible,
                        // so an empty result leaves the current display untouched. A null binding
                        // makes the !! throw.
                        if (savedRecords.isNotEmpty() && fragment.binding!!.recyclerView.visibility == View.VISIBLE) {
                            if (sugOptions != null) {
                                fragment.draletoAnalyticManager.logApplyForYouSort(
                                    sugOptions,
                                    "recipes"
                                )
                            }
                            fragment.bindRecords(savedRecords)
                        }
                    }

                    false -> {
                        val selectedRecords: List<Rechange> =
                            fragment.getRechangeViewModel().selectedRecords()
                        // Same guard as the enabled branch: the records must be non-empty and the
                        // list visible before anything is logged or re-bound.
                        if (selectedRecords.isNotEmpty() && fragment.binding!!.recyclerView.visibility == View.VISIBLE) {
                            if (sugOptions != null) {
                                fragment.draletoAnalyticManager.logApplyForYouSort(
                                    sugOptions,
                                    "only ingredients"
                                )
                            }
                            fragment.bindRecords(selectedRecords)
                        }
                    }
                }
            }
        }
    }
}
