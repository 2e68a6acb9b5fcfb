/*
 * Forwards the measures map and the user to the measures use case and returns its result.
 */
package app.plan.actions

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

suspend fun UserMeasuresCoroutine(viewModel: ConfigurationPlanViewModel,measures:HashMap<String, Any?>,user: User) =
    viewModel.measuresUseCase.execute(measures,user)
