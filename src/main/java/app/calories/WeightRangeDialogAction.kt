/*
 * Opens a weight picker dialog when clicked, in one of two setups chosen by the branch number.
 * Branch 0 shows version 2.0 with the user's target weight range and isTargetWeight true; any
 * other branch shows version 1.0 with the initial weight range and isTargetWeight false. Both seed
 * the picker with the given weight as text and as targetWeight, an initial weight of 0.0 at index
 * 0, the user's mass unit and diet goal.
 */
package app.calories

import app.onboarding.weight.OnboardingSettings
import app.ui.helpers2.BannerType
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

class WeightRangeDialogAction(
    private val weight: Double,
    private val user: User,
    private val composeParams: ComposeParams,
    private val branch: Int
) : Function0<Unit> {

    override fun invoke() {
        when (branch) {
            0 -> {
                // Requires non-null user preferences and a non-null fragment, or the assertions
                // throw before the dialog shows.
                BannerType.newInstance(
                    version = 2.0,
                    records = user.diet.fetchTargetWeightRange(user),
                    settings = OnboardingSettings(
                        input = weight.toString(),
                        initialWeight = 0.0,
                        initialWeightIndex = 0,
                        currentMassVolumeUnit = user.preferences!!.metricPreferences.massVolumeUnit,
                        targetWeight = weight,
                        goal = user.diet.goal,
                        initialized = false,
                        isTargetWeight = true
                    )
                ).show(composeParams.fragment!!.parentFragmentManager, "")

            }

            else -> {
                println("clickkkkk")
                // Same settings as the target path except the range source, the version and
                // isTargetWeight false.
                BannerType.newInstance(
                    version = 1.0,
                    records = user.diet.fetchInitialWeightRange(user),
                    settings = OnboardingSettings(
                        input = weight.toString(),
                        initialWeight = 0.0,
                        initialWeightIndex = 0,
                        currentMassVolumeUnit = user.preferences!!.metricPreferences.massVolumeUnit,
                        targetWeight = weight,
                        goal = user.diet.goal,
                        initialized = false,
                        isTargetWeight = false
                    )
                ).show(composeParams.fragment!!.parentFragmentManager, "")
            }
        }
    }
}
