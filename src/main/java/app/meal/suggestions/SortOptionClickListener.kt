/*
 * Handles a tap on one sort option in a popup: it dismisses the popup, toggles the sort chosen by
 * kind, then sends the resulting selection, possibly null, to the view model. The selection lives
 * in a Ref.ObjectRef, so listeners holding the same reference read and write one shared value.
 */
package app.meal.suggestions

import android.view.View
import android.widget.PopupWindow
import app.locale.RecipeSortFilter
import kotlin.jvm.internal.Ref

class SortOptionClickListener(
    private val popup: PopupWindow,
    private val selection: Ref.ObjectRef<RecipeSortFilter?>,
    private val owner: RechangeSavedDialogFragment,
    private val kind: Int,
): View.OnClickListener {
    override fun onClick(view:  View) {
        // Choosing the option that is already selected clears the sort
        fun toggle(opposite: RecipeSortFilter) {
            // Compared with ==; picking an option other than the current one replaces it outright.
            if (selection.element == opposite) selection.element = null
            else selection.element = opposite
        }

        popup.dismiss()
        // Kinds 0 to 10 map explicitly; any other value, including negatives, selects
        // FromHigherToLowerTime.
        when (kind) {
            0  -> toggle(RecipeSortFilter.FromLowerToHigherTime)
            1  -> toggle(RecipeSortFilter.FromHigherToLowerRecentRecord)
            2  -> toggle(RecipeSortFilter.FromLowerToHigherRecentRecord)
            3  -> toggle(RecipeSortFilter.FromHigherToLowerCalories)
            4  -> toggle(RecipeSortFilter.FromLowerToHigherCalories)
            5  -> toggle(RecipeSortFilter.FromHigherToLowerProteins)

            6  -> toggle(RecipeSortFilter.FromLowerToHigherProtein)

            7  -> toggle(RecipeSortFilter.FromHigherToLowerCarbs)

            8  -> toggle(RecipeSortFilter.FromLowerToHigherCarbs)

            9  -> toggle(RecipeSortFilter.FromHigherToLowerFats)
            10 -> toggle(RecipeSortFilter.FromLowerToHigherFats)
            else   -> toggle(RecipeSortFilter.FromHigherToLowerTime)
        }
        // Runs after the toggle, so it receives null when the tapped option was already selected.
        owner.getRechangeViewModel().setFoodQuery(selection.element)
    }

}
