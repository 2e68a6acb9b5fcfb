package recipe

import app.recipe.RecipeBottomSheet
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import recipedetail.RecipeDetailSheetFactory
import java.util.Date

/**
 * The sheet to look at a recipe and add it to a meal, with the arguments in the order the
 * calorie tutorial passes them: the recipe (a copy), the day it would be added to, whether it is
 * opened from the plan, the meals or recipes already added (as far as they are serializable),
 * whether it comes from a team template, the favourites or the history, then three values the
 * sheet does not read, and where it was opened from ([origin]). The further options the tutorial
 * passes are not read by this sheet.
 */
fun newAddRecipeFragment(
    item: Recipe,
    realRegistrationDate: Date?,
    isFromPlanFragment: Boolean,
    listRecipesAddedInTheBackground: List<*>?,
    isFromTemplateTeam: Boolean,
    isFromFavorites: Boolean,
    isFromHistory: Boolean,
    unused7: Any?,
    unused8: Any?,
    unused9: Any?,
    origin: String,
    vararg options: Any?,
): RecipeBottomSheet = RecipeDetailSheetFactory.newInstance(
    item = item,
    isFromPlanFragment = isFromPlanFragment,
    listRecipesAddedInTheBackground = listRecipesAddedInTheBackground,
    isFromTemplateTeam = isFromTemplateTeam,
    isFromFavorites = isFromFavorites,
    isFromHistory = isFromHistory,
    realRegistrationDate = realRegistrationDate,
    origin = origin,
)
