package app.ui.fragments

import app.food.viewmodel.FoodDescriptionSheet
import app.recipe.RecipeBottomSheet
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import helpers.SharedHelpers

/**
 * The food sheet for a food the "create with AI" sheet ([FilterBottomSheetFragment]) got back, with
 * the arguments under the names [ResponseAnimationListener] passes them: the sheet shows [food] and
 * keeps [productFromDB] as the item created by the AI. The food sheet reads neither the edit, day,
 * recipe or meal options nor [tag], so they are not handed on.
 */
internal fun createFoodFragment(
    productFromDB: Food,
    food: Food,
    isEditPortionState: Boolean,
    isDayCreation: Boolean,
    isRecipeCreation: Boolean,
    isRecipeSaved: Boolean,
    isFilteringMealListEnabled: Boolean,
    isMasterBroadcastFavorite: Boolean?,
    isMealDateUpToDate: Boolean,
    lastState: Any?,
    meal: Any?,
    dailyRecord: Any?,
    isEditing: Boolean,
    isEdit: Boolean,
    tag: String,
    operation: Any?,
    isAIGenerated: Boolean,
    isAIGeneratedFixed: Boolean,
    fromWhere: Boolean,
    isViewMode: Boolean?,
    isMultiSelectionEnabled: Boolean,
    hasRecentCheckerEmailBeenExecuted: Boolean,
): FoodDescriptionSheet = SharedHelpers.createFoodFragment(
    mealItem = food,
    regulaItem = productFromDB,
    isFromDatabaseFragment = true,
    afterCreateFoodWithAI = isAIGenerated,
)

/**
 * The recipe sheet for a recipe the "create with AI" sheet got back: it shows [recipe], opened
 * from [tag] ("database"). [source] is the same recipe; no sheet reads the [license].
 */
internal fun newAddRecipeFragment(
    source: Recipe,
    recipe: Recipe,
    tag: String,
    license: String,
): RecipeBottomSheet = RecipeBottomSheet.newInstance(recipe, tag)
