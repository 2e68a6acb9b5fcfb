package listeners

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.PlannerFoodRecyclerItem

/** What the onboarding's planner foods list reports to its screen. */
interface FoodListener : app.listeners.FoodsListener {
    /** The language line's choice: the list is loaded again in it ([onLanguageSelected]). */
    override fun onLanguageChosen(language: String) = onLanguageSelected(language)

    /** A category's "select all": each food is reported as ticked or unticked. */
    override fun onFoodsChecked(foods: ArrayList<PlannerFoodRecyclerItem>) = foods.forEach { onPlannerItemSelected(it) }

    /** The onboarding's list restricts no fats. */
    override fun onKetoRestricted() {}

    /** The list started loading its foods. */
    fun onLoadingStarted()

    /** The list's foods are loaded. */
    fun onLoadingFinished()

    /** A database language was chosen in the list's header. */
    fun onLanguageSelected(language: String)

    /** The foods shown (or their ticks) changed. */
    fun onFoodsUpdated(list: ArrayList<PlannerFoodRecyclerItem>?)

    /** A food was ticked or unticked. */
    fun onPlannerItemSelected(item: PlannerFoodRecyclerItem)
}
