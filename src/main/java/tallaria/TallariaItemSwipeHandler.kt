package tallaria

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.TallariaResultsFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.RegularItemResults

/**
 * What a swipe does to a row of the results list ([items] is the list the adapter shows): a food or
 * recipe result is removed, remembered in the fragment's deletedResults and the header's totals are
 * redrawn; any other row (header, loading, footer) springs back. True when a result was removed.
 */
class TallariaItemSwipeHandler(
    private val fragment: TallariaResultsFragment,
    private val items: ArrayList<Any>,
) : (Int) -> Boolean {

    override fun invoke(position: Int): Boolean {
        val adapter = fragment.adapter
        val item = items.getOrNull(position)
        if (item !is RegularItemResults) {
            adapter?.notifyItemChanged(position)
            return false
        }
        items.removeAt(position)
        fragment.deletedResults.add(item)
        adapter?.notifyItemRemoved(position)
        adapter?.notifyHeaderChanged()
        return true
    }
}
