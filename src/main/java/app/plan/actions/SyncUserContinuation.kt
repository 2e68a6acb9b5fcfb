/*
 * Syncs one user through the weight repository's data source and returns its Boolean response as
 * is.
 */
package app.plan.actions

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

class SyncUserContinuation(
    private val viewModel: ConfigurationPlanViewModel,
    private val user: User
) {
    suspend fun run(): Response<Boolean> {
        return viewModel.weightRepository.dataSource.syncUser(user)
    }
}
