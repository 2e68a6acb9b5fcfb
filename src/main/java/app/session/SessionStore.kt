package app.session

import app.user.repository.TypedWrapper
import com.dalrivo.technologies.Draleto.refactor.data.local.models.UserModel

/**
 * The signed-in session as the parameter updater reads it: AppComponent hands it the auth session
 * (TypedWrapper over the user and session DAOs), whose stored user row is the session's user.
 */
typealias SessionStore = TypedWrapper

/** The stored user, or null when nobody is signed in. Runs a database query: call off the main thread. */
fun SessionStore.getUserModel(): UserModel? = getUser()

/** The stored user; throws IllegalStateException when nobody is signed in. */
fun SessionStore.requireUserModel(): UserModel =
    getUser() ?: throw IllegalStateException("No signed-in user is stored")
