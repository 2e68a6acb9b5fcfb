package app.meals

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.RepetitiveMeals

/**
 * The signed-in user's repetitive meals held in memory for the screens, replaced whenever synced
 * records bring new ones (the same list is kept in the preferences as JSON and on the user row).
 */
object RepetitiveMealsCache {
    @JvmField
    val repetitiveMeals: ArrayList<RepetitiveMeals> = ArrayList()
}
