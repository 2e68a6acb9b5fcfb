package app.progress.di

import android.util.Log
import app.locale.AppConfig
import app.locale.CountryCodes
import app.data.LocalDataSources
import app.util.dates.toLocalDateSystem
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Weight
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.Flow

class WeightHistoryRepository @JvmOverloads constructor(
    private val dataSource: LocalDataSources,
    private val progress: app.weight.WeightProgressManager? = null,
) {

    suspend fun getWeightsByDate(registrationDate: Long): Map<String, WeightImmutable> {
        // Any failure is logged and yields an empty map.
        return runCatching {
            val weights = dataSource.getWeightsByDate(registrationDate)
            // Weights that share a day key collapse, and only the last one in the list is kept.
            weights.associate {
                val realDate = it.fetchRealRegistrationDate()
                // Keys are day-month-year strings, so callers must build lookups with the same
                // pattern and locale.
                val key = realDate.toLocalDateSystem().format(
                    DateTimeFormatter.ofPattern("dd-MM-yyyy", AppConfig.getLocale(CountryCodes.DEFAULT))
                )
                key to it
            }
        }.onFailure { e ->
            Log.e("WeightsHistorical", "fail", e)
        }.getOrDefault(emptyMap())
    }

    suspend fun getAllWeights(): Flow<List<WeightImmutable>> {
        return dataSource.getAllWeights()
    }

    /**
     * Stores [weight] in the weights table: through the weigh-in's [progress] steps where there are
     * (WeightProgressManager.insertWeight: the answer is the goal progress and calorie change the
     * check-in sheet shows), else LocalDataSources.saveWeight. [remotely] asks for the backend copy as
     * well; no file of the tree writes weights to the backend, so only the local store is written.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun saveWeight(weight: Weight, remotely: Boolean): Response<Any> =
        progress?.insertWeight(weight, false) ?: dataSource.saveWeight(weight)

    /** Deletes [weight] from the store. */
    suspend fun deleteWeight(weight: Weight): Response<Boolean> = dataSource.deleteWeight(weight)
}
