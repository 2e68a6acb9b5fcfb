/*
 * Fetches one user's progress list through the owner's user services and returns an empty list on
 * an error response.
 */
package app.auth

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response

class UserProgressFetchJob(
    private val owner: FetchExpirationDateContinuation,
    private val userId: String,
) {
    suspend fun run(): List<UserProgress> {
        return when (val response = owner.userServices.fetchUserProgress(userId)) {
            is Response.Success -> response.data
            is Response.Error -> emptyList()
        }
    }
}
