/*
 * Sends a value through the user repository and returns the result as a Response, passing the
 * repository's data or failure through unchanged.
 */
package app.onboarding

import app.sync.UserRepository
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response

class SafeApiCall(
    private val api: UserRepository
) {
    suspend fun safeSend(value: String): Response<Any?> {
        return try {
            when (val response = api.send(value)) {
                is Response.Success -> Response.Success(response.data)
                is Response.Error -> Response.Error(response.failure)
            }
        } catch (e: Exception) {
            // The exception's message is turned into text, so a null message becomes the string
            // "null" inside the FirebaseError.
            Response.Error(Failure.FirebaseError(e.message.toString()))
        } catch (failure: Failure) {
            Response.Error(failure)
        }
    }
}
