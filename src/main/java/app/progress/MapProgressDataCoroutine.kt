/*
 * Turns weight and body-measure entries into the progress screen's entities, converts them to
 * imperial units when the user's settings say "imperial", and publishes both lists to the view
 * model's weight and body-measure LiveData. The private tracker extension takes stored models and
 * the check-in class takes immutable list items, but both run mapping, conversion and publishing
 * in that order. Conversion mutates the freshly mapped entities in place before they are set, so
 * observers receive values already in the user's units.
 */
package app.progress

import android.util.Log
import com.dalrivo.technologies.Draleto.refactor.data.local.models.BodyMesureModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.WeightModel
import units.toImperialLength
import units.toImperialWeight

/**
 * Returns the Int from Log.e, after both LiveData values have been set.
 */
private suspend fun ProgressTrackerViewModel.mapProgressData(
    weightModels: List<WeightModel>,
    zalreTecModels: List<BodyMesureModel>,
    userMeasurementUnit: String,
    userWeightUnit: String
): Int {

    val data = weightModels.map { it.toWeight() }
    val data2 = zalreTecModels.map { it.toZalreTec() }
    // Only the exact string "imperial" converts; any other value leaves lengths as stored, and
    // null fields stay null.
    if (userMeasurementUnit == "imperial") {
        data2.forEach { entity ->
            entity.waist = entity.waist?.toImperialLength()
            entity.arm = entity.arm?.toImperialLength()
            entity.neck = entity.neck?.toImperialLength()
            entity.chest = entity.chest?.toImperialLength()
            entity.hip = entity.hip?.toImperialLength()
            entity.thigh = entity.thigh?.toImperialLength()
        }
    }
    // Weights are checked against their own setting, so lengths and weights may use different
    // systems.
    if (userWeightUnit == "imperial") {
        data.forEach { data ->
            data.value = data.value?.toImperialWeight(false)
        }
    }
    weightsLiveData.value = data
    bodyMeasuresLiveData.value = data2
    return Log.e("Flow Check In", "success init")
}

/**
 * The check-in list's progress data step (CheckInViewModel, ProgressLiveDataBuilder): the weights and
 * body measures as the list shows them, in the user's units ([weightUnit], [measureUnit]: "imperial"
 * converts), published to the view model's weight and body-measure LiveData, as [mapProgressData]
 * does for the tracker.
 */
class MapProgressDataCoroutine(
    private val viewModel: CheckInViewModel,
    private val weightUnit: String,
    private val measureUnit: String,
) {
    /**
     * Same steps as mapProgressData, but with already-loaded list items and units fixed at
     * construction.
     */
    fun invoke(
        weights: List<com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable>,
        measures: List<com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ZalreTecImmutable>,
    ): Int {
        val data = weights.map { it.toWeight() }
        val data2 = measures.map { it.toZalreTec() }
        if (measureUnit == "imperial") {
            data2.forEach { entity ->
                entity.waist = entity.waist?.toImperialLength()
                entity.arm = entity.arm?.toImperialLength()
                entity.neck = entity.neck?.toImperialLength()
                entity.chest = entity.chest?.toImperialLength()
                entity.hip = entity.hip?.toImperialLength()
                entity.thigh = entity.thigh?.toImperialLength()
            }
        }
        if (weightUnit == "imperial") {
            data.forEach { it.value = it.value?.toImperialWeight(false) }
        }
        viewModel.weightsLiveData.value = data
        viewModel.bodyMeasuresLiveData.value = data2
        return Log.e("Flow Check In", "success init")
    }
}
