/*
 * Loads planner foods in two stages. It sends an api request first, and only if that request
 * succeeds does it ask the mapper to load and convert the foods. An error from either stage, or
 * any thrown exception, comes back as Response.Error.
 */
package app.onboarding

import app.sync.ApiHolder
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.PlannerFoodRecyclerItem

class PlannerFoodLoader(
    private val api: ApiHolder, private val mapper: PlannerFoodMapper
) {
    suspend fun fetchPlannerFoods(language: String): Response<List<PlannerFoodRecyclerItem>> {
        return try {
            // The request's success data is never used; it only decides whether the mapper runs.
            when (val plannerResponse = api.request(language, "", true)) {
                is Response.Success -> {
                    when (val response = mapper.loadPlannerFoods(language)) {
                        is Response.Success -> Response.Success(response.data)
                        is Response.Error -> Response.Error(response.failure)
                    }
                }
                is Response.Error -> Response.Error(plannerResponse.failure)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Response.Error(e)
        }
    }
}
