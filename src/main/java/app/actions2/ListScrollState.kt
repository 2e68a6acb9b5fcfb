package app.actions2

/**
 * The one-name handle that the small suspend steps of several screens are handed (a sheet shown
 * or hidden, a list scrolled back, a plan synced, a pager stepped, a control enabled, an
 * animation run). The minified build kept a single name for it; each caller uses only the
 * members it names here, and the screen that hands it over supplies the implementation.
 */
interface ListScrollState {
    suspend fun show()
    suspend fun hide()
    suspend fun load()
    suspend fun waitForFlag()
    suspend fun scrollToStart()
    suspend fun syncMember()
    suspend fun syncPlan()
    suspend fun syncAll()
    suspend fun enable()
    suspend fun disable()
    suspend fun stepForward()
    suspend fun stepBack()
    suspend fun animateToFirst()
    suspend fun animateToSecond()
}
