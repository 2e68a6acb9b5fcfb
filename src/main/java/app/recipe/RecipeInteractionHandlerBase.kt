package app.recipe

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food

/** An edit of the shown recipe's ingredients, sent with the sheet's bottomSheetId (RecipeEventHandler's last branch). */
sealed class RecipeInteractionHandlerBase

/** One food added (or replaced) in the recipe. */
class FoodAddedHandler(val food: Food) : RecipeInteractionHandlerBase()

/** One food removed from the recipe. */
class FoodRemovedHandler(val food: Food) : RecipeInteractionHandlerBase()

/** Several foods appended to the recipe. */
class FoodsAddedHandler(val foods: List<Food>) : RecipeInteractionHandlerBase()

/** The recipe's foods were edited. */
class FoodsEditedHandler(val foods: List<Food>) : RecipeInteractionHandlerBase()

/** The recipe's foods changed elsewhere. */
class FoodsChangedHandler(val foods: List<Food>) : RecipeInteractionHandlerBase()

/** A dialog button of the recipe sheet: kind 0 runs [action] (the update of the recipe made). */
class RecipeDialogAction(
    private val fragment: RecipeBottomSheet,
    private val action: () -> Unit,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> action()
            else -> throw IllegalArgumentException("RecipeDialogAction: no action $kind")
        }
    }
}
