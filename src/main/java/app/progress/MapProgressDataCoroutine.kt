package app.progress

import android.util.Log
import com.dalrivo.technologies.Draleto.refactor.data.local.models.BodyMesureModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.WeightModel
import units.toImperialLength
import units.toImperialWeight

private suspend fun ProgressTrackerViewModel.mapProgressData(
    weightModels: List<WeightModel>,
    zalreTecModels: List<BodyMesureModel>,
    userMeasurementUnit: String,
    userWeightUnit: String
): Int {

    val data = weightModels.map { it.toWeight() }
    val data2 = zalreTecModels.map { it.toZalreTec() }
    // Converts the mapped objects in place, only when the unit is exactly "imperial"; null
    // measurements stay null.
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
    // Weight follows its own unit setting, separate from body measurements.
    if (userWeightUnit == "imperial") {
        data.forEach { data ->
            data.value = data.value?.toImperialWeight(false)
        }
    }
    weightsLiveData.value = data
    bodyMeasuresLiveData.value = data2
    // The Int returned is Log.e's result, not a count of mapped items.
    return Log.e("Flow Check In", "success init")
}
