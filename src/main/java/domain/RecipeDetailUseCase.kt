package domain

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.MealsServices
import java.util.concurrent.ConcurrentHashMap

/**
 * The document of one recipe, by its object id, from the recipes collection. A recipe fetched
 * once is kept; with fromCache the kept document is answered without asking the server again.
 */
class RecipeDetailUseCase(private val mealsServices: MealsServices) {

    private val cache = ConcurrentHashMap<String, Response<*>>()

    suspend operator fun invoke(objectId: String, fromCache: Boolean): Response<*> {
        if (fromCache) cache[objectId]?.let { return it }
        val response = mealsServices.fetchRecipeDocumentSnapshot(objectId)
        if (response is Response.Success) cache[objectId] = response
        return response
    }
}
