/*
 * Handles fragment results for the last-data onboarding screen; requestKey is ignored. In mode 0 a
 * PickerWeightResponse updates either the current weight (id 0) or the goal weight (any other id)
 * in the fragment's lastData. It then pulls the other weight into line with the objective, redraws
 * both weights, rebuilds the fragment's goalWeightsList and currentWeightsList, and refreshes the
 * continue button. Any other mode passes the chosen "speed" string to showVelocity.
 */
package app.callbacks3

import app.chat.ui.extractNumbers
import bundles.BundleExtensions as BundleUtils
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Weight
import app.picker.PickerWeightResponse
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnboardingLastDataUserFragment

/**
 * Fragment-result callback of [InitialOnboardingLastDataUserFragment]:
 * mode 0 handles a weight picker response, any other mode handles the selected speed.
 */
internal class WeightPickerCallback(
    private val fragment: InitialOnboardingLastDataUserFragment,
    // mode 0 = weight picker result
    // other = speed picker result
    private val mode: Int
) : Function2<String, android.os.Bundle, Unit> {

    override operator fun invoke(requestKey: String, result: android.os.Bundle) {
        when (mode) {
            0 -> {
                // From API 33 the response is read through BundleUtils, and below that through the
                // deprecated getSerializable. Either way, a missing response fails the final
                // non-null cast.
                val response = (if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    BundleUtils.getPickerWeightResponse(result)
                } else {
                    @Suppress("DEPRECATION")
                    result.getSerializable("CALLBACK_PICKER_WEIGHT_RESPONSE") as? PickerWeightResponse
                }) as PickerWeightResponse
                println("PICKER RESPONSE " + response)
                val currentWeightsList = fragment.currentWeightsList
                val goalWeightsList = fragment.goalWeightsList
                // Id 0 marks the current-weight picker, and every other id is treated as the
                // goal-weight picker.
                if (response.id == 0) {
                    // CurrentWeightPickerResponse
                    fragment.lastData!!.scaleData.foodData.activityData.personalData.massVolumeSelected = if (response.isKg) "metric" else "imperial"
                    fragment.lastData?.scaleData!!.foodData.activityData.personalData.actualWeightInKG =
                        response.finalWeightInKg
                    // The goal is read from the displayed text, not from lastData. If that text
                    // yields no number it counts as 0.0, so under "Ganar Peso" any positive weight
                    // replaces the goal, while under "Perder Peso" nothing changes.
                    val goalWeight = fragment.binding!!.goalWeightTxt.text.toString()
                        .extractNumbers().toDoubleOrNull()
                        ?: 0.0
                    // The goal is raised to the new current weight when gaining and lowered to it
                    // when losing. For example, with gaining, goal 70 and new current 75, the goal
                    // becomes 75. Other objectives keep the goal as it is.
                    if (fragment.objective == "Ganar Peso") {
                        if (goalWeight < response.finalWeightInKg) {
                            fragment.lastData!!.goalWeight = response.finalWeightInKg
                        }
                    } else if (fragment.objective == "Perder Peso" && goalWeight > response.finalWeightInKg) {
                        fragment.lastData!!.goalWeight = response.finalWeightInKg
                    }
                    fragment.showGoalWeight()
                    fragment.showActualWeight()

                    // The lists are rebuilt only after lastData holds the new weight and unit.
                    Weight.calculateGoalWeightsArray(
                        goalWeightsList,
                        fragment.lastData!!.scaleData.foodData.activityData.personalData.height,
                        fragment.lastData!!.scaleData.foodData.activityData.personalData.actualWeightInKG,
                        fragment.lastData!!.scaleData.foodData.activityData.personalData.objectiveData.objective,
                        fragment.lastData!!.scaleData.foodData.activityData.personalData.massVolumeSelected
                    )
                    // The goal text is read again after showGoalWeight, so it reflects whatever
                    // that call displayed.
                    Weight.calculateCurrentWeightArray(
                        currentWeightsList,
                        fragment.binding!!.goalWeightTxt.text.toString()
                            .extractNumbers(),
                        fragment.lastData!!.scaleData.foodData.activityData.personalData.objectiveData.objective,
                        fragment.lastData!!.scaleData.foodData.activityData.personalData.massVolumeSelected
                    )

                    // The continue button updates last, after the data and both lists are current.
                    fragment.updateContinueButton()
                } else {
                    // GoalWeightPickerResponse
                    fragment.lastData!!.scaleData.foodData.activityData.personalData.massVolumeSelected = if (response.isKg) "metric" else "imperial"
                    fragment.lastData?.goalWeight = response.finalWeightInKg
                    if (fragment.objective == "Ganar Peso") {
                        // If the picked goal is below the current weight when gaining, both become
                        // the picked value. For example, current 80 and goal 75 become 75 and 75.
                        if ((fragment.lastData?.goalWeight!! < fragment.lastData!!.scaleData.foodData.activityData.personalData.actualWeightInKG)) {
                            fragment.lastData!!.scaleData.foodData.activityData.personalData.actualWeightInKG =
                                response.finalWeightInKg
                            fragment.lastData!!.goalWeight = response.finalWeightInKg

                        }
                    } else if (fragment.objective == "Perder Peso") {
                        // If the picked goal is above the current weight when losing, both become
                        // the picked value. For example, current 70 and goal 72 become 72 and 72.
                        if ((fragment.lastData?.goalWeight!! > fragment.lastData!!.scaleData.foodData.activityData.personalData.actualWeightInKG)) {
                            fragment.lastData!!.goalWeight = response.finalWeightInKg
                            fragment.lastData!!.scaleData.foodData.activityData.personalData.actualWeightInKG =
                                response.finalWeightInKg
                        }
                    }
                    fragment.showGoalWeight()
                    fragment.showActualWeight()
                    // Recalcular arrays con nuevo goalWeight
                    Weight.calculateGoalWeightsArray(
                        goalWeightsList,
                        fragment.lastData!!.scaleData.foodData.activityData.personalData.height,
                        fragment.lastData!!.scaleData.foodData.activityData.personalData.actualWeightInKG,
                        fragment.lastData!!.scaleData.foodData.activityData.personalData.objectiveData.objective,
                        fragment.lastData!!.scaleData.foodData.activityData.personalData.massVolumeSelected
                    )
                    // This rebuild runs in the same order as in the current-weight branch, after
                    // both weights are displayed.
                    Weight.calculateCurrentWeightArray(
                        currentWeightsList,
                        fragment.binding!!.goalWeightTxt.text.toString()
                            .extractNumbers(),
                        fragment.lastData!!.scaleData.foodData.activityData.personalData.objectiveData.objective,
                        fragment.lastData!!.scaleData.foodData.activityData.personalData.massVolumeSelected
                    )

                    fragment.updateContinueButton()
                }
            }
            else -> {
                // A missing "speed" entry is passed on as an empty string.
                val selectedSpeed = result.getString("speed")
                fragment.showVelocity(selectedSpeed ?: "")
            }
        }
    }
}
