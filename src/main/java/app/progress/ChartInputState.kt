package app.progress

import androidx.lifecycle.MutableLiveData
import app.sync.DailyRecordRepository2
import app.sync.UserRepository
import app.zalretec.WeightDaoImpl
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Preferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Weight
import java.util.Date

/**
 * What the progress charts' loaders read and publish (FetchChartDataJob with ResponseLoader,
 * LoadWeightsAndPublish with LoadWeightListJob, LiveDataCombiner): the user's stores, the range and
 * the nutrient the chart asks for, and the loaded day records and weights.
 */
class ChartInputState(
    userRepository: UserRepository,
    weightDao: WeightDaoImpl,
    private val dailyRecordRepository: DailyRecordRepository2,
) {
    /** The signed-in user's stored preferences. */
    class PreferencesStore(private val users: UserRepository) {
        suspend fun read(): Preferences? = users.getCurrentUser()?.preferences
    }

    /** The user's stores the weight list is read from: preferences and weights. */
    class UserStores(val preferences: PreferencesStore, val weights: WeightDaoImpl)

    class Repositories(val userRepository: UserStores)

    val repositoryHolder = Repositories(UserStores(PreferencesStore(userRepository), weightDao))

    /** The end of the range the chart shows (milliseconds). */
    val rangeEndMillis = MutableLiveData<Long>()

    /** The nutrient whose average the chart shows. */
    val nutrientAverageQuery = MutableLiveData<String>()

    /** The day records of the range (FetchChartDataJob). */
    val chartData = MutableLiveData<List<DailyRecord>>()

    /** The user's weights (LoadWeightsAndPublish). */
    val weightsData = MutableLiveData<List<Weight>>()

    /** The last load's failure (null: none). */
    val failure = MutableLiveData<Throwable?>()

    fun changeStateFailure(failure: Throwable) {
        this.failure.value = failure
    }

    /** The stored day records from [start] to [end] (milliseconds). */
    suspend fun fetchDataUseCase(start: Long, end: Long): Response<List<DailyRecord>> =
        dailyRecordRepository.getDailyRecords(false, Date(start), Date(end))
}
