/*
 * Asks the planner repository to update the repetitive meal for one date and returns its response.
 */
package app.planner2

class RepetitiveMealSaveCoroutine(
  private val viewModel: PlannerViewModel,
  private val date: String
) {
  suspend fun execute() = viewModel.repositoryHolder.repository.updateRepetitiveMeal(date)
}
