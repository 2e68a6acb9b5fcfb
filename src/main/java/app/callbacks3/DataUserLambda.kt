/*
 * A zero-argument callback whose caseIndex selects its job. Case 2 reports the activity intent's
 * isRedoingDiet flag, and case 3 returns the objective's use case. Every other index, including 0,
 * clears the fragment's loading state and continues with the saved data.
 */
package app.callbacks3

import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnboardingActivityDataUserFragment

class DataUserLambda(
    private val fragment: InitialOnboardingActivityDataUserFragment,
    private val caseIndex: Int
) : Function0<Any> {
    override fun invoke(): Any {
        when (caseIndex) {
            1  -> {
                ViewUtils.setLoading(fragment, false)
                fragment.proceedWithSavedData()
            }
            2 -> {
                val activity = fragment.getActivity()
                // Yields false when the fragment has no activity, or when the activity has no
                // intent.
                return if (activity != null) {
                    val intent = activity.getIntent()
                    if (intent != null) intent.getBooleanExtra("isRedoingDiet", false) else false
                } else false
            }
            // A null useCase falls back to "planner".
            3 -> return fragment.userDataActivity.personalData.objectiveData.useCase ?: "planner"
            4 -> {
                ViewUtils.setLoading(fragment, false)
                fragment.proceedWithSavedData()
            }
            else -> {
                ViewUtils.setLoading(fragment, false)
                fragment.proceedWithSavedData()
            }
        }
        // The action branches end here, returning Unit to satisfy the Any return type.
        return Unit
    }
}
