/*
 * Loads the weight and body-measure records stored for one date and emits them as a single Triple
 * together with that date. Both lookups build the same record ID from the date and the session's
 * user ID. Each lookup catches its own exceptions and returns an empty list, so a failure in one
 * source does not stop the emit.
 */
package app.progress

import app.feature.common.UserSession
import com.dalrivo.technologies.Draleto.refactor.data.local.models.WeightModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ZalreTec
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Weight
import kotlinx.coroutines.flow.FlowCollector
import java.util.Date

class WeightDataLoader(
    private val input: Pair<Date?, *>,
    private val viewModel: ProgressTrackerViewModel,
) {
    suspend fun FlowCollector<Triple<List<Weight>, List<ZalreTec>, Date>>.load() {
        // A null date ends load before anything is emitted.
        val dateToRecalculate = input.first ?: return
        val dateInput = listOf(dateToRecalculate)
        val weights = fetchWeightsForDates(dateInput)
        val bodyMeasures = fetchBodyMeasuresForDates(dateInput)
        emit(
            Triple(
                weights,
                bodyMeasures,
                dateToRecalculate
            )
        )
    }

    private suspend fun fetchWeightsForDates(dates: List<Date>) = try {
        val userSource = viewModel.settingsStore.userSource
        // The cast fails if the session is not a UserSession. The catch below turns that into an
        // empty list.
        val userId = (userSource.session as UserSession).userId()
        val weightIds = dates.map { WeightModel.generateWeightID(it, userId) }
        userSource.fetchWeightsByIds(weightIds).map { it.toWeight() }
    } catch (e: Exception) {
        e.printStackTrace()
        listOf<Weight>()
    }

    private suspend fun fetchBodyMeasuresForDates(dates: List<Date>) = try {
        val repository = viewModel.dailyRecordUpdater.repository
        val userSource = repository.zalreTecSource

        // Body measures use the repository's session and source, not settingsStore.userSource.
        val userId = (repository.session as UserSession).userId()
        val weightIds = dates.map { WeightModel.generateWeightID(it, userId) }
        userSource.fetchBodyMeasuresByIds(weightIds).map { it.toZalreTec() }
    } catch (e: Exception) {
        e.printStackTrace()
        listOf<ZalreTec>()
    }
}
