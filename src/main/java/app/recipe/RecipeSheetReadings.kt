package app.recipe

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.Serving
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeIngredientUiState
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeUiState

/*
 * The recipe sheet's readings of the models under the names its callbacks (RecipeDescriptionCallback)
 * use for them.
 */

/** Whether the shown recipe is unlocked for the user (isRecipeUnlock). */
fun RecipeUiState.isRecipeUnlock(): Boolean = isRecipeUnlock

/** The ingredient of the row. */
fun RecipeIngredientUiState.getFood(): Food? = food

/** Renames the recipe. */
fun Recipe.setName(name: String) {
    this.name = name
}

/** Marks the serving chosen or not. */
fun Serving.setSelected(selected: Boolean) {
    this.selected = selected
}

/** The meal's type id (its position in the day), which the sheet's meal is matched by. */
val Meal.time: Int
    get() = mealTypeModel.id

/** The recipes and foods logged in the meal. */
val Meal.meals: List<MealItem>
    get() = recipes + foods

/** The recipe an item belongs to: a food's recipeUID, else the item's own uid (a recipe). */
val MealItem.recipeUID: Int?
    get() = if (this is Food) recipeUID else uid

/**
 * Copies the edited [recipe]'s name, ingredients, servings, picture and favourite state onto this
 * item of the plan when it is a recipe ([language]: the name is kept as the recipe holds it).
 */
fun MealItem.updateAllRecipeAttributes(recipe: Recipe, language: String) {
    if (this !is Recipe) return
    name = recipe.name
    foods = ArrayList(recipe.foods)
    servings = recipe.servings
    servingsCustom = recipe.servingsCustom
    selectedNumberOfServingsRaw = recipe.selectedNumberOfServingsRaw
    selectedNumberOfServingType = recipe.selectedNumberOfServingType
    pictureUrl = recipe.pictureUrl
    isFavorite = recipe.isFavorite
    firestoreId = recipe.firestoreId
}
