/*
 * Fetches every stored weight through the view model's preferences use case.
 */
package app.progress

class MeasureLoader(private val dataSource: CheckInViewModel) {

    suspend fun load() = dataSource.getPreferencesUseCase.getAllWeights()
}
