/*
 * Loads every daily plan item for one user through the owner's services and turns an error
 * response into an empty list, so callers never see the failure.
 */
package app.auth

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response

class DailyPlanFetchJob(
    private val owner: FetchExpirationDateContinuation,
    private val userId: String,
) {
    suspend fun run(): List<DailyPlanItem> {
        return when (val response = owner.dailyPlanItemServices.fetchAllDailyPlanItems(userId)) {
            is Response.Success -> response.data
            is Response.Error -> emptyList()
        }
    }
}
