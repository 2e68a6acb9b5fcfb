/*
 * Saves a plan to the user and notifies planRepository through onPlanSaved only when the save
 * reports true.
 */
package app.coroutines

import app.sync.UserRepository
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dataclass.PlanData

class PlanSaver(
    private val userRepository: UserRepository,
    private val planRepository: DialogActionHandler
) {
    suspend fun savePlan(user: User, planData: PlanData): Response<Boolean> {
        return when (val response = userRepository.savePlanToUser(user, planData)) {
            is Response.Success -> {
                // A Success(false) is returned unchanged without the notification. An Error keeps
                // the repository's failure as it was.
                if (response.data) {
                    planRepository.onPlanSaved()
                }
                Response.Success(response.data)
            }
            is Response.Error -> {
                Response.Error(response.failure)
            }
        }
    }
}
