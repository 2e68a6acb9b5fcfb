/*
 * Triggers a user data fetch through the owner's user data service.
 */
package app.coroutines

class FetchUserDataCoroutine(
    private val owner : PayWallLauncher
) {

    suspend operator fun invoke() {

        owner.userDataService.fetchUserData()

    }
}
