package teams

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.MealsServices
import java.util.concurrent.ConcurrentHashMap

/**
 * Meals team members share: a shared meal is a document in the sharing user's favourites
 * (userId, firestoreId). A meal fetched once is kept; with fromCache the kept document is answered
 * without asking the server again.
 */
class TeamRepository(private val mealsServices: MealsServices) {

    private val cache = ConcurrentHashMap<String, Response<*>>()

    suspend fun getSharedMeal(userId: String, firestoreId: String, fromCache: Boolean): Response<*> {
        val key = "$userId/$firestoreId"
        if (fromCache) cache[key]?.let { return it }
        val response = mealsServices.fetchDocumentFromFavoritesCollection(userId, firestoreId)
        if (response is Response.Success) cache[key] = response
        return response
    }
}
