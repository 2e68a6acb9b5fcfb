package meals

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.MealSuggestionRequest
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.MealSuggestionResponse
import com.google.gson.Gson

/**
 * The recipes the service suggests for [request], in its order, with its paging and reset
 * flags; the recipes arrive as the search engine's recipes (Source) and are made the signed-in
 * user's items. A failed call (or no
 * service) gives Response.Error.
 */
suspend fun MealSuggestionsRepository.generateSuggestions(request: MealSuggestionRequest): Response<MealSuggestionResponse> {
    val service = suggestionService ?: return Response.Error(IllegalStateException("No recipe suggestion service"), "No recipe suggestion service")
    return try {
        val answer = service.fetchYukiRecipeSuggestions(request)
        val body = answer.body()
        if (!answer.isSuccessful || body == null) {
            return Response.Error(IllegalStateException("Recipe suggestions failed: HTTP ${answer.code()}"), answer.message())
        }
        val gson = Gson()
        // Each recipe comes as the search engine's recipe (Source), made an item for the signed-in user.
        val user = app.analytics.flags.UserSession.currentUser
            ?: return Response.Error(IllegalStateException("No user for the recipe suggestions"), "No user")
        val replacer = app.ui.actions2.FoodSynonymReplacer(appcontext.AppContextProvider.appContext(), user.country, user.databaseLanguage)
        val recipes: List<Recipe> = body.recipes.mapIndexed { index, hit ->
            gson.fromJson(gson.toJson(hit), com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.Source::class.java)
                .toRecipe("", index, user, replacer)
        }
        Response.Success(
            MealSuggestionResponse(
                shouldResetRecommendedObjectIds = body.shouldResetRecommendedObjectIds,
                total = body.total,
                canLoadMoreRecipes = body.canLoadMoreRecipes,
                recipes = recipes,
                nonOptimizableObjectIds = body.nonOptimizableObjectIds,
                shouldForceExtendedRangeQuery = body.shouldForceExtendedRangeQuery,
            )
        )
    } catch (e: Exception) {
        Response.Error(e, e.message ?: "")
    }
}
