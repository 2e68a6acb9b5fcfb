/*
 * Supplies one value from the resume-data fragment's state, chosen by caseId. The values are
 * intent flags, the objective's use case, whether kilojoules apply, the calorie unit label, the
 * resolved language and the view model's completeData. Cases 3 and 4 follow the same rule. When
 * the last data marks a redone diet, they use the current user's metric preferences. Otherwise
 * they derive the answer from the language resolved by the onboarding view model. The result is
 * untyped, so callers must cast it to the type their case produces.
 */
package app.callbacks3

import app.locale.AppConfig
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnBoardingResumeDataFragment

class ResumeDataSupplier(
    private val fragment: InitialOnBoardingResumeDataFragment,
    private val caseId: Int
) : Function0<Any?> {
    override fun invoke(): Any? = with(fragment) {
        when (caseId) {
            // A missing activity or intent yields false rather than null.
            0 -> activity?.intent?.getBooleanExtra(
                "ARGS_FROM_COMEBACK",
                false
            ) ?: false
            1 -> userData.scaleData.foodData.activityData.personalData.objectiveData.useCase
            2 -> activity?.intent?.getBooleanExtra("isRedoingDiet", false)
                ?: false
            // userLastData and the current user value are asserted non-null here.
            3 -> with(onboardingViewModel.userLastData!!) {
                if (this.scaleData.foodData.activityData.personalData.objectiveData.redoDiet)
                    userViewModel.currentUser.value!!.preferences?.metricPreferences!!.isKj()
                else
                    AppConfig.usesKilojoules(onboardingViewModel.resolveLanguage(requireContext(), draletoUtilsRefactor))
            }
            4 -> with(onboardingViewModel.userLastData!!) {
                if (this.scaleData.foodData.activityData.personalData.objectiveData.redoDiet)
                    userViewModel.currentUser.value!!.preferences?.metricPreferences!!.fetchUnitOfCalorieToShow()
                else {
                    val isKj =
                        AppConfig.usesKilojoules(
                            onboardingViewModel.resolveLanguage(
                                requireContext(),
                                draletoUtilsRefactor
                            )
                        )
                    // For a language where AppConfig reports kilojoules this yields "kJ", and for
                    // any other language "kcal".
                    if (isKj) "kJ" else "kcal"
                }

            }
            // The language comes from the same resolveLanguage call that cases 3 and 4 use.
            5 -> onboardingViewModel.resolveLanguage(requireContext(), draletoUtilsRefactor)
            6 -> onboardingViewModel.completeData
            else -> activity?.intent?.getBooleanExtra(
                "ARGS_START_NEW_PHASE",
                false
            )  ?: false
        }
    }


}
