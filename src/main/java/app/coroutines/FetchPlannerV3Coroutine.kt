/*
 * Sets the "plannerCallV3" flag through the owner's user repository.
 */
package app.coroutines

class FetchPlannerV3Coroutine(
    private val owner : PayWallLauncher
) {

    suspend operator fun invoke() {

        owner.userRepository.setFlag("plannerCallV3")

    }
}
