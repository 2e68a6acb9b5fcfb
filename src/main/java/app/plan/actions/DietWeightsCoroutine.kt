/*
 * Runs the diet use case for the user, then posts the goal, the target and initial weights in the
 * stored user's metric units, and finally the use-case result, to the view model's LiveData.
 */
package app.plan.actions

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

suspend fun DietWeightsCoroutine(viewModel: ConfigurationPlanViewModel, user: User) {
    val result = viewModel.dietUseCase.execute(user)
    viewModel.goalData.postValue(user.diet.goal)
    // The stored user supplies the metric preferences, and the !! on it and on its preferences
    // throws if either is null, before anything besides the goal is posted.
    val mUserViewModel = viewModel.userRepository.source.getUser()
    viewModel.targetWeightData.postValue(
        user.diet.fetchTargetWeightWithSelectedMetric(
            mUserViewModel!!.preferences!!.metricPreferences
        )
    )
    viewModel.initialWeightData.postValue(
        user.diet.fetchInitialWeightWithSelectedMetric(
            mUserViewModel.preferences!!.metricPreferences
        )
    )
    viewModel.resultData.postValue(result)
}
