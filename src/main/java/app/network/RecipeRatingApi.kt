package app.network

import app.di.AppComponent
import app.usecase.InsertRegularItemData
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.ElasticSearchTestApi
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.RegularItemsServices
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.RecipeRating
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import network.NetworkClient

/**
 * The recipe ratings of the regular-items callables (getRegularItemRating / setRegularItemRating):
 * a review is sent with [insertRegularItem], a recipe's rating read with [getRecipeRating].
 */
class RecipeRatingApi(private val services: RegularItemsServices) {

    /** Sends the user's rating (0-5) and review of a recipe. */
    suspend fun insertRegularItem(data: InsertRegularItemData) {
        services.insertRegularItemRating(data.toMap())
    }

    /**
     * The rating of the recipe [objectId]: the callable's average ("score", or "rating") and its
     * number of reviews ("count").
     */
    suspend fun getRecipeRating(objectId: String): Response<RecipeRating> =
        when (val response = services.fetchRegularItemrating(hashMapOf("objectId" to objectId))) {
            is Response.Success -> {
                val data = response.data
                val score = (data?.get("score") ?: data?.get("rating")) as? Number
                if (score == null) {
                    Response.Error(IllegalStateException("no rating for $objectId"))
                } else {
                    Response.Success(RecipeRating(score.toDouble(), (data?.get("count") as? Number)?.toInt()))
                }
            }
            is Response.Error -> response
        }

    companion object {
        /** Built on the app's Firebase clients, as AppComponent builds the regular-items services. */
        @JvmStatic
        fun create(component: AppComponent): RecipeRatingApi = RecipeRatingApi(
            RegularItemsServices(
                component.networkClient.get() as NetworkClient,
                component.firestore.get() as FirebaseFirestore,
                component.searchApi.get() as ElasticSearchTestApi,
                component.storage.get() as FirebaseStorage,
            )
        )
    }
}
