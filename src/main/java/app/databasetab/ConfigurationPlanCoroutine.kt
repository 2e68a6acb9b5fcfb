package app.databasetab

import app.plan.actions.ConfigurationPlanViewModel

/**
 * The activity level was reset while Health Connect is connected (ComposeActionLambda, action 3):
 * the exercise permissions are read again and the user's plan, when one was updated, is sent again.
 */
suspend fun launchConfigurationPlanCoroutine(viewModel: ConfigurationPlanViewModel) {
    viewModel.validateGptInput()
    viewModel.updatedUser.value?.let { viewModel.syncUser(it) }
}
