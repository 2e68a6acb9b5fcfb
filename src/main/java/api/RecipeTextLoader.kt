package api

import app.planner2.PlannerViewModel
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The recipe row's image address (recipeEatenCoroutine): the recipe's document read by the plan's
 * view model (recetasFirebase, by its object id) and its "pictureUrl"; null when the document can't
 * be read or holds none.
 */
class RecipeTextLoader(
    private val viewModel: PlannerViewModel,
    private val recipe: Recipe,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? {
        val answer = viewModel.recipeDetailUseCase(recipe.objectId, false)
        if (answer !is Response.Success) return null
        return (answer.data.get("pictureUrl") as? String)?.takeIf { it.isNotEmpty() }
    }
}
