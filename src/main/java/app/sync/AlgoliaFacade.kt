package app.sync

import android.content.Context
import android.os.Bundle
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import java.util.Date
import app.analytics.flags.PdfHelper
import app.data.preferences.AppPreferences
import app.user.repository.TypedWrapper
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.AlgoliaServices
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.BlogService
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.LogServices
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.MealsServices
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.RecipeService
import repository.MessageRepository
import utils.FitiaUtils as DraletoUtils
import kotlinx.coroutines.tasks.await
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.FirebaseFirestore
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.local.models.UserModel

/**
 * Search and reading content: the search index ([algoliaServices]), recipes ([recipeService]),
 * meals ([mealsServices]) and the blog ([blogService]). The constructor takes what
 * AppComponent.createSearchFacade builds, in that order.
 */
class AlgoliaFacade(
    @JvmField val algoliaServices: AlgoliaServices,
    @JvmField val recipeService: RecipeService,
    private val authSession: TypedWrapper,
    @JvmField val mealsServices: MealsServices,
    @JvmField val blogService: BlogService,
    private val logServices: LogServices,
    private val eventLogger: DraletoEventLogger,
    private val preferences: AppPreferences,
    private val messageRepository: MessageRepository,
    private val draletoUtils: DraletoUtils,
    private val context: Context,
    private val fileExporter: PdfHelper
) {

    /** Searches the named index; the hits come back as field maps. */
    suspend fun search(index: String, query: String, page: Int = 0): Response<List<Map<String, Any?>>> =
        algoliaServices.search(index, query, page)

    /** A blog page in the app's theme ("dark" or "light"). */
    suspend fun fetchBlog(webType: String, id: String, darkTheme: Boolean): Response<String> =
        blogService.fetchBlog(webType, id, if (darkTheme) "dark" else "light")

    /**
     * Sends the event [name] for the signed-in user: to analytics with [params] and the user's id
     * and the time added, and as an entry of the user's logs. No signed-in user is DataNotFound.
     */
    suspend fun logUserEvent(name: String, params: Bundle?): Response<Boolean> {
        val user = authSession.getUser()?.toUser() ?: return Response.Error(Failure.DataNotFound())
        val date = Date()
        val bundle = Bundle(params ?: Bundle()).apply {
            putString("userId", user.id)
            putLong("date", date.time)
        }
        eventLogger.logEvent(bundle, name)
        return logServices.saveLog(user.id, mapOf("event" to name, "date" to date.time))
    }

    /** The entries of the users' index that the search finds for the user id [userId]. */
    suspend fun indexById(userId: String): Response<List<Map<String, Any?>>> = search(USERS_INDEX, userId)

    /** The entry of the users' index of [userModel] (the hit whose objectID is its id); DataNotFound when absent. */
    suspend fun lookupUserModel(userModel: UserModel): Response<Map<String, Any?>> =
        when (val hits = indexById(userModel.id)) {
            is Response.Success -> hits.data.firstOrNull { it["objectID"] == userModel.id }
                ?.let { Response.Success(it) } ?: Response.Error(Failure.DataNotFound())
            is Response.Error -> hits
        }

    /**
     * Writes the fields the users' index shows (name and picture) to the document of [userModel];
     * the backend keeps the index in step with the documents.
     */
    suspend fun indexUserModel(userModel: UserModel): Response<Boolean> =
        writeIndexed(userModel.id, userModel.name, userModel.linkProfileImage)

    /** As [indexUserModel], for the user [user]. */
    suspend fun indexUser(user: User): Response<Boolean> = writeIndexed(user.id, user.name, user.pictureURL)

    private suspend fun writeIndexed(userId: String, name: String, picture: String?): Response<Boolean> = try {
        FirebaseFirestore.getInstance().collection("Usuarios").document(userId)
            .set(hashMapOf("nombre" to name, "urlFoto" to picture), SetOptions.merge()).await()
        Response.Success(true)
    } catch (e: Exception) {
        Response.Error(e)
    }

    companion object {
        const val USERS_INDEX = "users"
    }
}
