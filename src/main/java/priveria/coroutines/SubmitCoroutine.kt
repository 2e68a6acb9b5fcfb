/*
 * Passes the two held strings, in order, to the submit repository's submit call and ignores
 * whatever it returns.
 */
package priveria.coroutines

internal class SubmitCoroutine(
    private val viewModel: PriveRiaViewModel,
    private val firstArg: String,
    private val secondArg: String
) : DispatchOne<Unit> {

    override suspend operator fun invoke() {
        viewModel.submitHolder.repository.submit(firstArg, secondArg)
    }
}
