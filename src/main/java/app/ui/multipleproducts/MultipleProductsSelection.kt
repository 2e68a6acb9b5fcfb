package app.ui.multipleproducts

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem

/**
 * A product picked among several that a search or scan found: [food] is the one to open, [products]
 * the list it was picked from (the database tab's events, DatabaseFragmentEventCollector 1 and 2).
 */
data class MultipleProductsSelection(val food: MealItem, val products: List<MealItem>)
