/*
 * Saves a User by passing it to the event logger's setCrispUserSession and wraps the outcome in a
 * Response.
 */
package app.progress.di

import app.sync.DraletoEventLogger as UserEventLogger
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

class UserSaver(private val userSource: UserEventLogger) {

    /** The clock the check-in stamps its steps with. */
    val store = app.time.TimeProvider

    suspend fun update(user: User): Response<Boolean> = saveUser(user)

    suspend fun save(user: User): Response<Boolean> = saveUser(user)

    /**
     * update and save both delegate here. Any Exception becomes Response.Error, and Success
     * carries true.
     */
    suspend fun saveUser(user: User): Response<Boolean> {
        return try {
            userSource.setCrispUserSession(user)
            Response.Success(true)
        } catch (e: Exception) {
            Response.Error(e)
        }
    }
}
