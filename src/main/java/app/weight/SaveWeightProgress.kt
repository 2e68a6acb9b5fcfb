/*
 * Saves a weight locally and stops with a log if that fails. Otherwise it works out progress
 * toward the diet goal, passes it to any NPS data, stores it in the preferences when positive,
 * and, when syncHealthConnect is set, inserts the weight into the data store.
 */
package app.weight

import android.util.Log
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Weight
import kotlin.math.min

suspend fun SaveWeightProgress(
    repository: WeightProgressManager,
    weight: Weight,
    user: User,
    syncHealthConnect: Boolean
) {
    val response = repository.weightRepository.saveWeight(weight)

    if (response is Response.Error) {
        Log.e("weight", "fail save weight", response.failure)
        return
    }

    // Share of the way from the initial weight to the target weight; -1 when the goal is to keep the weight
    val diet = user.diet
    val goal = user.diet.goal
    val currentWeight = weight.value
    val avance: Double
    // A null weight value also leads to -1, so neither the NPS step nor the progress update runs.
    if (goal != "Mantener Peso" && currentWeight != null) {
        val doubleValue = currentWeight.toDouble()
        var targetDelta = diet.initialWeight - diet.targetWeight
        var achieved = diet.initialWeight - doubleValue
        // For a weight gain both deltas are flipped so they count toward the goal, e.g. initial
        // 60, target 70, current 64 gives 4 / 10 = 0.4.
        if (diet.goal == "Ganar Peso") {
            targetDelta = diet.targetWeight - diet.initialWeight
            achieved = doubleValue - diet.initialWeight
        }
        // Moving away from the goal counts as no progress, so avance is never negative in this
        // branch.
        if (achieved < 0.0) {
            achieved = 0.0
        }
        // A target at or behind the initial weight gives 0, which avoids dividing by zero or by a
        // negative delta.
        avance = if (targetDelta <= 0.0) 0.0 else achieved / targetDelta
        val npsData = repository.npsManager.npsData
        npsData?.requireShownNpsByCheckIn(avance)
        Log.d("NPS_DATA", "avancePercentage $avance")
    } else {
        avance = -1.0
    }

    // Overshooting is capped, e.g. losing from 80 to 65 with a target of 70 gives 15 / 10 = 1.5,
    // stored as 1.0.
    if (avance > 0.0) {
        repository.weightRepository.updatePreferences(
            hashMapOf("porcentajeProgreso" to min(avance, 1.0))
        )
    }


    if(!syncHealthConnect) return

    val weightArrayStringId = arrayListOf(weight)

    val response2 = repository.dataStore.insertWeights(weightArrayStringId)
    when (response2) {
        is Response.Success -> {
            // A success response still carries a flag for whether the insert took place.
            if (response2.data) {
                println("health connect insert weight success")
            } else {
                println("health connect insert weight failure")
            }
        }

        is Response.Error -> {
            Log.e("health connect", "fail insert weight", response2.failure)
        }
    }
}
