/*
 * Loads the current database user's weights within the period by first looking up matching ids and
 * then fetching those rows. Weights whose real registration date is not before the end of today
 * are dropped. No exception is caught here, so any failure, including a null start date,
 * propagates to the caller.
 */
package talrotra

import app.sync.UserRepository
import app.util.dates.AppUtils
import checkin.CheckInRequest
import com.dalrivo.technologies.Draleto.refactor.data.local.models.WeightModel
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable
import dao.UserDaoImpl
import java.util.Date

/**
 * Fetches the weights within the period as immutable values, keeping only those
 * whose real registration date lies before the end of today.
 */
class FetchWeightsCoroutine(
    private val repository: AppSettings,
    private val period: CheckInRequest
) {
    suspend operator fun invoke(): List<WeightImmutable> {
        val userRepository = repository.userRepository as UserRepository
        val endEpoch = period.endDate.time
        val startEpoch = period.startDate!!.time

        val weightRepository = userRepository.weightRepository
        val weightIds = WeightModel.fetchWeightIdsInterval(
            Date(startEpoch),
            Date(endEpoch),
            (weightRepository.database.userDao as UserDaoImpl).getUserId()
        )

        // The end-of-day bound is recomputed from the current time for each weight.
        return weightRepository.weightDao
            .fetchWeightsByIds(weightIds)
            .filter { it.fetchRealRegistrationDate() < AppUtils.endOfDay(Date()) }
    }
}
