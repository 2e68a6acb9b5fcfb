/*
 * Forwards to the progress repository's awaitResult, returning its value unchanged.
 */
package app.database

class AwaitResultCoroutine(
    val viewModel: DatabaseViewModel
) {
    suspend operator fun invoke(): Any? {
            return viewModel.updateProgressUseCase.repository.awaitResult()
        }
}
