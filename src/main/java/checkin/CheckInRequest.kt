package checkin

import java.util.Date

/**
 * The period a phase summary covers (FetchTalroTraDataUseCase and its fetchers): from [startDate],
 * which a phase not yet begun lacks, to [endDate].
 */
data class CheckInRequest(val startDate: Date?, val endDate: Date)
