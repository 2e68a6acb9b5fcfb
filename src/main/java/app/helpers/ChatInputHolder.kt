package app.helpers

import app.account.fetchOrCreateRemoteUser
import app.sync.UserRepository
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response

/**
 * The Facebook sign-in's step that brings the account's user onto the device (FacebookSignIn): the
 * user's document Usuarios/{userID} is stored in Room when it holds the user, else the account gets
 * its document (fetchOrCreateRemoteUser). [premium] is the premium lookup the sign-in made before; the
 * stored user keeps the premium state of its document.
 */
object ChatInputHolder {
    @Suppress("UNUSED_PARAMETER")
    suspend fun saveUser(
        database: UserRepository,
        userID: String,
        authProvider: String,
        isSignUp: Boolean,
        createDate: Long?,
        premium: Boolean,
        userFoodsPreferences: List<Any?>,
        userTrainingPreferences: List<Any?>,
    ): Response<Boolean> = database.fetchOrCreateRemoteUser(
        userID, authProvider, isSignUp, createDate, false, userFoodsPreferences, userTrainingPreferences,
    )
}
