package food

import app.sync.MealRepository

/**
 * The food side of the meals facade, under the name the food screens are given it by
 * (AppComponent.provideFoodRepository wraps the MealRepository it builds).
 */
class FoodRepository(@JvmField val mealRepository: MealRepository)
