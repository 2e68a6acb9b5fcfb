package app.tallaria

import app.analytics.flags.UserSession
import app.dorroto.TallariaRequest
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await

// Where the text-to-food feedback goes (ProcessRequestFlow: preferencesSource.dataSource.processRequest).

/** The feedback's destination: the "Feedback" collection, where the app's other feedback goes. */
class TallariaFeedbackStore {
    /** Adds [request] as a document of the "Feedback" collection, with the user and the date; answers the write. */
    suspend fun processRequest(request: TallariaRequest): Response<Boolean> = try {
        val fields = hashMapOf<String, Any?>(
            "userID" to (UserSession.currentUser?.userID ?: ""), "feature" to "tallaria", "type" to request.type,
            "rating" to request.aiRating, "comment" to request.comentario, "recipeId" to request.item?.objectId,
            "previousComments" to request.previousComments, "previousRating" to request.previousRating,
            "pictureUrl" to request.pictureUrl, "subscription" to request.subscription, "mode" to request.mode,
            "rawText" to request.rawText, "itemsText" to request.itemsText,
            "registrationDate" to java.util.Date(), "platform" to "android",
        )
        FirebaseFirestore.getInstance().collection("Feedback").add(fields).await()
        Response.Success(true)
    } catch (e: Exception) {
        Response.Error(e, e.message ?: "")
    }
}

class TallariaFeedbackSource(val dataSource: TallariaFeedbackStore)

/** The view model's feedback destination. */
val TallariaViewModel.preferencesSource: TallariaFeedbackSource
    get() = TallariaFeedbackSource(TallariaFeedbackStore())
