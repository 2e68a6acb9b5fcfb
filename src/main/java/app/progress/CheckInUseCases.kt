package app.progress

import android.content.Context
import app.progress.di.WeightSaveUseCase
import app.util.dates.AppUtils
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Weight
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ZalreTec
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.CheckInData
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ZalreTecImmutable
import java.util.Date
import javax.inject.Inject

/**
 * Builds the check-in list: the weights and the body measures it is given, paired by the day they
 * belong to (one check-in a day), newest day first. Elements of other types are skipped.
 */
class UserSyncManager @Inject constructor() {

    suspend operator fun invoke(
        context: Context,
        weights: Any,
        bodyMeasures: Any
    ): Response<ArrayList<CheckInData>> = try {
        val weightsByDay = LinkedHashMap<Date, Weight>()
        (weights as? Iterable<*>)?.forEach { item ->
            val weight = when (item) {
                is Weight -> item
                is WeightImmutable -> item.toWeight()
                else -> null
            } ?: return@forEach
            weightsByDay[AppUtils.startOfDay(weight.fetchRealRegistrationDate(context))] = weight
        }
        val measuresByDay = LinkedHashMap<Date, ZalreTec>()
        (bodyMeasures as? Iterable<*>)?.forEach { item ->
            val measure = when (item) {
                is ZalreTec -> item
                is ZalreTecImmutable -> item.toZalreTec()
                else -> null
            } ?: return@forEach
            measuresByDay[AppUtils.startOfDay(measure.fetchRealRegistrationDate(context))] = measure
        }
        val checkIns = (weightsByDay.keys + measuresByDay.keys).sortedDescending().map { day ->
            CheckInData(weightsByDay[day], measuresByDay[day], day)
        }
        Response.Success(ArrayList(checkIns))
    } catch (e: Exception) {
        Response.Error(e)
    }
}

/**
 * Stores a check-in: its weight (with the photos) goes through [weightSaveUseCase]; a check-in
 * without a weight stores nothing here. A failed save throws, so the caller sees it.
 */
class UpdateWeightUseCase(private val weightSaveUseCase: WeightSaveUseCase) {

    /** Every stored weight, as the local store emits them. */
    fun getAllWeights() = weightSaveUseCase.getAllWeights()

    suspend fun save(checkIn: CheckInData) {
        val weight = checkIn.weightData ?: return
        val result = weightSaveUseCase.saveWeight(weight)
        if (result is Response.Error) throw result.failure
    }
}
