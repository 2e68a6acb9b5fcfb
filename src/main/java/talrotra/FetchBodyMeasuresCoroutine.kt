/*
 * Loads the body measures of the current database user recorded in the period and returns them as
 * immutable values. Matching ids are looked up first, then the rows are fetched by those ids. Any
 * exception inside the try becomes an error response and then an empty list, so a failed fetch
 * looks like a period with no measures.
 */
package talrotra

import app.sync.UserRepository
import checkin.CheckInRequest
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.BodyMesureModel
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ZalreTecImmutable
import dao.UserDaoImpl
import unnamed.LogFormatter
import java.util.Date

/**
 * Fetches the body measurements within the period as immutable values; an error yields an empty list.
 */
class FetchBodyMeasuresCoroutine(
    private val repository: AppSettings,
    private val period: CheckInRequest
) {
    suspend operator fun invoke(): List<ZalreTecImmutable> {
        val userRepository = repository.userRepository as UserRepository
        val endEpoch = period.endDate.time
        // A null start date throws here, outside the try, so it reaches the caller instead of
        // becoming an empty list.
        val startEpoch = period.startDate?.time!!

        return when (
            val result =
                try {
                    val zalreTecRepository = userRepository.zalreTecRepository
                    val from = Date(startEpoch)
                    val to = Date(endEpoch)
                    val userId = (zalreTecRepository.database.userDao as UserDaoImpl).getUserId()
                    Response.Success(
                        zalreTecRepository
                            .fetchBodyMeasuresByIds(BodyMesureModel.fetchBodyIdsInterval(from, to, userId))
                            .map { it.toZalreTec() }
                    )
                } catch (e: Exception) {
                    LogFormatter.toErrorResponse(e, e)
                }
        ) {
            is Response.Success -> result.data.map { it.toZalreTecImmutable() }
            is Response.Error -> emptyList()
        }
    }
}
