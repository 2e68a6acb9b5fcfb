package app.account

import app.sync.UserRepository
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.UserServices
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.tasks.await
import java.util.Date

/**
 * Creates the account's document Usuarios/{uid} at sign-up, with what the account tells: its id,
 * e-mail, name and creation date, how it signed up, and the onboarding not completed yet. Fields
 * already in the document stay.
 */
suspend fun createRemoteUser(
    account: FirebaseUser,
    loginMethod: String,
    fromOnboarding: Boolean,
    extra: Map<String, Any?> = emptyMap(),
) {
    val fields = hashMapOf<String, Any?>(
        "id" to account.uid,
        "email" to account.email.orEmpty(),
        "name" to account.displayName.orEmpty(),
        "accountCreationDate" to Date(account.metadata?.creationTimestamp ?: System.currentTimeMillis()),
        "loginMethod" to loginMethod,
        "fromOnboarding" to fromOnboarding,
        "hadCompletedOnboarding" to false,
    )
    fields.putAll(extra)
    FirebaseFirestore.getInstance().collection(UserServices.USERS_COLLECTION).document(account.uid)
        .set(fields, SetOptions.merge()).await()
}

/**
 * After a sign-in, brings the user's document Usuarios/{userId} onto the device. A document that
 * holds the user (its diet: the onboarding stored it) is stored in Room as the signed-in user and
 * the log-in written to it. An account without a document gets one ([createRemoteUser], with the
 * food lists given) and nothing is stored on the device, so the app goes on to the onboarding.
 * Answers Success(whether the user's onboarding is complete), or Error when the document can't be
 * read or written.
 */
suspend fun UserRepository.fetchOrCreateRemoteUser(
    userId: String,
    loginMethod: String,
    fromOnboarding: Boolean,
    creationTimestamp: Long?,
    hadCompletedOnboardingFirebase: Boolean,
    oxFoodList: List<Any?>,
    oxFoodListRecommended: List<Any?>,
): Response<Boolean> = try {
    fetchOrCreate(userId, loginMethod, fromOnboarding, creationTimestamp, hadCompletedOnboardingFirebase, oxFoodList, oxFoodListRecommended)
} catch (e: Exception) {
    Response.Error(e)
}

private suspend fun UserRepository.fetchOrCreate(
    userId: String,
    loginMethod: String,
    fromOnboarding: Boolean,
    creationTimestamp: Long?,
    hadCompletedOnboardingFirebase: Boolean,
    oxFoodList: List<Any?>,
    oxFoodListRecommended: List<Any?>,
): Response<Boolean> {
    val document = FirebaseFirestore.getInstance().collection(UserServices.USERS_COLLECTION).document(userId)
    val snapshot = document.get().await()
    val login = hashMapOf<String, Any?>("loginMethod" to loginMethod, "lastLogin" to Date())
    return when {
        snapshot.exists() && snapshot.contains("diet") -> {
            val user = snapshot.toObject(User::class.java) ?: return Response.Error(Failure.DataNotFound())
            saveUser(user)
            document.set(login, SetOptions.merge()).await()
            Response.Success(true)
        }
        snapshot.exists() -> {
            document.set(login, SetOptions.merge()).await()
            Response.Success(hadCompletedOnboardingFirebase)
        }
        else -> {
            val account = com.google.firebase.auth.FirebaseAuth.getInstance().currentUser
                ?.takeIf { it.uid == userId } ?: return Response.Error(Failure.DataNotFound())
            val extra = login + mapOf(
                "accountCreationDate" to Date(creationTimestamp ?: System.currentTimeMillis()),
                "hadCompletedOnboarding" to hadCompletedOnboardingFirebase,
                "oxFoodList" to oxFoodList,
                "oxFoodListRecommended" to oxFoodListRecommended,
            )
            createRemoteUser(account, loginMethod, fromOnboarding, extra)
            Response.Success(hadCompletedOnboardingFirebase)
        }
    }
}
