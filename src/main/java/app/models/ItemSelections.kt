package app.models

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe

/** The food picked in a list, or null while none is; the pick's callback only hears of a food. */
data class FoodSelection(val food: Food?)

/** The recipe picked in a list, or null while none is; the pick's callback only hears of a recipe. */
data class RecipeSelection(val recipe: Recipe?)
