package app.listeners

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.PlannerFoodRecyclerItem

/**
 * What the planner foods list (app.planner.ui.FoodListAdapter) reports through its callback: the
 * screens showing it (the food picker's li.FoodsListener, the onboarding's listeners.FoodListener)
 * take it on.
 */
interface FoodsListener {
    /** A database language was chosen in the list's language line; [language] is its code ("ES", "EN"). */
    fun onLanguageChosen(language: String)

    /** A category's "select all" ticked or unticked every food of [foods]. */
    fun onFoodsChecked(foods: ArrayList<PlannerFoodRecyclerItem>)

    /** A keto user tried to untick every fat, which the keto distribution forbids. */
    fun onKetoRestricted()
}
