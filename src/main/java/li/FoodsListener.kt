package li

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.PlannerFoodRecyclerItem

/** What the food picker's rows report to the screen that shows them. */
interface FoodsListener : app.listeners.FoodsListener {
    /** The picker has no language line. */
    override fun onLanguageChosen(language: String) {}

    /** A category's "select all" ([onSelectAllFoods]). */
    override fun onFoodsChecked(foods: ArrayList<PlannerFoodRecyclerItem>) = onSelectAllFoods(foods)

    /** The keto distribution keeps its fats: the user is told so ([showKetoFatsWarning]). */
    override fun onKetoRestricted() = showKetoFatsWarning()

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

    /** A food was ticked or unticked by a tap on its chip (onFoodChecked's tap form). */
    fun onItemCheckedChanged(food: PlannerFoodRecyclerItem)

    /** In selection mode, the tap would have unticked the last ticked food: the selection ends. */
    fun onSelectionCleared()

    /** With the keto distribution, at least two fats stay ticked: the user is told so. */
    fun showKetoFatsWarning()
}
