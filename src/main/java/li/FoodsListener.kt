package li

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.PlannerFoodRecyclerItem

/** What the food picker's rows report to the screen that shows them. */
interface FoodsListener {
    /** A food was ticked or unticked; its isChecked already holds the new state. */
    fun onFoodChecked(food: PlannerFoodRecyclerItem)

    /** The header's save (information) button. */
    fun onSaveInfoClicked()

    /** The header's delete (information) button. */
    fun onDeleteInfoClicked()

    /** The search text of the list changed. */
    fun onSearchQueryChanged(query: String)

    /** A category's "select all" toggled every food of [listFoods]. */
    fun onSelectAllFoods(listFoods: ArrayList<*>)
}
