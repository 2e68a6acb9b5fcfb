package app.callbacks3

import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnboardingLastDataUserFragment

/**
 * Value suppliers of [InitialOnboardingLastDataUserFragment]:
 * mode 0 tells whether the diet is being redone, any other mode gives the use case.
 */
internal class RedoDietSupplier(
    private val fragment: InitialOnboardingLastDataUserFragment,
    // mode 0 = "isRedoingDiet" extra of the activity intent
    // other = use case, "planner" when missing
    private val mode: Int
) : Function0<Any?> {

    override operator fun invoke(): Any? {
        return when (mode) {
            0 -> fragment.activity?.intent?.getBooleanExtra("isRedoingDiet", false) ?: false
            else -> {
                val lastData = fragment.lastData
                lastData!!.scaleData.foodData.activityData.personalData.objectiveData.useCase ?: "planner"
            }
        }
    }
}
