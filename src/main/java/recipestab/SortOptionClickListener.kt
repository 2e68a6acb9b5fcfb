/*
 * Turns a numeric option kind into one RecipeSortFilter. On a click it dismisses the popup and
 * toggles the passed-in selection holder between that sort and null. It then reports the new
 * selection to the fragment.
 */
package recipestab

import android.view.View
import android.widget.PopupWindow
import app.locale.RecipeSortFilter
import com.dalrivo.technologies.Draleto.refactor.ui.recipes.RecipesFragment
import kotlin.jvm.internal.Ref

/**
 * An option of the recipes tab's sort popup; [kind] is the option. Choosing the sort already
 * active clears the sort.
 */
class SortOptionClickListener(
    val popupWindow: PopupWindow,
    val selectedSort: Ref.ObjectRef<RecipeSortFilter?>,
    val fragment: RecipesFragment,
    val kind: Int
) : View.OnClickListener {

    /**
     * The kinds are not grouped by field: for example, 7 is calories high to low while 11 is
     * calories low to high. Any kind above 14 or below 0 falls to carbs low to high.
     */
    val sort: RecipeSortFilter
        get() = when (kind) {
            0 -> RecipeSortFilter.FromHigherToLowerFats
            1 -> RecipeSortFilter.FromLowerToHigherFats
            2 -> RecipeSortFilter.FromHigherToLowerTime
            3 -> RecipeSortFilter.FromLowerToHigherTime
            4 -> RecipeSortFilter.FromHigherToLowerLikes
            5 -> RecipeSortFilter.FromLowerToHigherLikes
            6 -> RecipeSortFilter.FromHigherToLowerRecentRecord
            7 -> RecipeSortFilter.FromHigherToLowerCalories
            8 -> RecipeSortFilter.FromLowerToHigherRecentRecord
            9 -> RecipeSortFilter.FromHigherToLowerDateRecord
            10 -> RecipeSortFilter.FromLowerToHigherDateRecord
            11 -> RecipeSortFilter.FromLowerToHigherCalories
            12 -> RecipeSortFilter.FromHigherToLowerProteins
            13 -> RecipeSortFilter.FromLowerToHigherProtein
            14 -> RecipeSortFilter.FromHigherToLowerCarbs
            else -> RecipeSortFilter.FromLowerToHigherCarbs
        }

    override fun onClick(view: View?) {
        popupWindow.dismiss()
        val chosen = sort
        // Picking the active option clears it: tapping kind 7 twice first selects calories high to
        // low, then sets the selection to null.
        if (selectedSort.element == chosen) {
            selectedSort.element = null
            fragment.trackSortChange(null)
        } else {
            selectedSort.element = chosen
            fragment.trackSortChange(chosen)
        }
    }
}
