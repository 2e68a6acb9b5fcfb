package app.progress

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response

/**
 * Loads the response for the given millisecond range through the owner's
 * data use case.
 */
internal class ResponseLoader(
    private val owner: ChartInputState,
    private val rangeStartMillis: Long,
    private val rangeEndMillis: Long,
) {
    /**
     * This suspends until the use case returns, and the declared type admits only a success
     * result.
     */
    suspend fun load(): Response<List<com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord>> = owner.fetchDataUseCase(rangeStartMillis, rangeEndMillis)
}
