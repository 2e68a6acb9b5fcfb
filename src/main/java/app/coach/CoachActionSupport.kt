package app.coach

import android.content.Context
import app.analytics.flags.UserSession
import com.dalrivo.technologies.Draleto.refactor.ui.draletoCoach.DraletoCoachFragment
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await
import java.util.Date

// What the coach's action collector and feedback save call that no file defines.

/**
 * The coach's "restore all" (CoachActionCollector, after the clear-history question): the search
 * histories of each section are cleared, the database tab's ("database_tab" SEARCH_HISTORY) and the
 * recipes tab's ("recipes_tab" recipeSearchHistory and recipeLastSearch), the keys those tabs keep
 * them under.
 */
@Suppress("UNUSED_PARAMETER")
internal fun clearAllDataBySections(context: Context, fragment: DraletoCoachFragment) {
    context.getSharedPreferences("database_tab", Context.MODE_PRIVATE).edit()
        .remove("SEARCH_HISTORY")
        .apply()
    context.getSharedPreferences("recipes_tab", Context.MODE_PRIVATE).edit()
        .remove("recipeSearchHistory")
        .remove("recipeLastSearch")
        .apply()
}

/** Where the coach's feedback goes (SaveFeedbackCoroutine: viewModel.dataSync.service). */
@Suppress("UnusedReceiverParameter")
internal val CoachViewModel.dataSync: CoachFeedbackSync
    get() = CoachFeedbackSync

/**
 * The coach's feedback on a chat: a document of the "Feedback" collection (where the plan's
 * feedback goes) with the user, the chat, the text and where the coach was opened from; a failed
 * write is only logged (the screen has already thanked the user).
 */
internal object CoachFeedbackSync {
    val service: CoachFeedbackSync
        get() = this

    suspend fun sendFeedback(chatId: Long, feedbackMessage: String, source: String) {
        val fields = hashMapOf<String, Any?>(
            "userID" to (UserSession.currentUser?.userID ?: ""),
            "chatId" to chatId,
            "description" to feedbackMessage,
            "source" to source,
            "type" to "coach",
            "registrationDate" to Date(),
            "platform" to "android",
        )
        try {
            FirebaseFirestore.getInstance().collection("Feedback").add(fields).await()
        } catch (e: Exception) {
            android.util.Log.e("CoachFeedback", "feedback not sent", e)
        }
    }
}
