/*
 * Starts the owner's sync starter and then syncs regular items, one after the other.
 */
package app.auth

class StartupSyncJob(
    private val owner: InjectableBottomSheetHost,
) {
    suspend fun run() {
        owner.syncStarter.start()
        owner.regularItemsFacade.syncRegularItems()
    }
}
