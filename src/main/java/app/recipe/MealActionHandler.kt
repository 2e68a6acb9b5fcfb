package app.recipe

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.RecipeRating

/**
 * The events RecipeListViewModel posts to the open recipe sheet, tagged with the sheet's session id
 * (RecipeListViewModel.postEvent); the sheet handles them in PlanComposeContent (branch 1).
 */
sealed class MealActionHandler

/** An ingredient of the recipe was edited: [food] is its new state (matched by uniqueID). */
class UpdateIngredient(val food: Food) : MealActionHandler()

/** An ingredient was removed from the recipe. */
class DeleteIngredient(val food: Food) : MealActionHandler()

/** Foods chosen in the database to be added to the recipe as ingredients. */
class AddIngredient(val ingredients: List<Food>) : MealActionHandler()

/** The recipe's rating arrived (null: none); the sheet shows it from five reviews on. */
class OpenDialog(val rating: RecipeRating?) : MealActionHandler()

/** A recipe was submitted; the sheet marks itself as showing a new recipe. */
class OpenNewRecipe : MealActionHandler()

/** OpenDialog under the name the rating loader posts it by. */
typealias DialogActionHandler = OpenDialog

/** OpenNewRecipe under the name the recipe submitter posts it by. */
typealias DataObserver = OpenNewRecipe
