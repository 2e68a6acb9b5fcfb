/*
 * Handles the outcome of a sign-in started from the sign-in options fragment: kind 0 takes a
 * Boolean success flag, and every other kind takes a Throwable that may be null. On success it
 * dismisses the callbackManager's dialog, clears the in-progress flag, saves any pending survey
 * answers through the shared home view model, and moves on according to the stored user's use
 * case. On failure it prints the failure message and, if the fragment is ready, shows an error
 * dialog before dismissing that same dialog.
 */
package app.callbacks3

import android.util.Log
import app.navigation.UiHelpers
import app.onboarding2.OnBoardingViewModel
import app.pushnotification.sheet.HomeViewModel
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.dataclass.NavigateDataOnBoarding
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialCreateAccountSignInOptionsFragment
import unnamed.LogFormatter

class SignInResultHandler(
    val fragment: InitialCreateAccountSignInOptionsFragment,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(param: Any?) {
        when (kind) {
            0 -> {
                // A null or non-Boolean param throws here, so kind 0 must only ever receive a
                // Boolean.
                val it = param as Boolean
                if (it == true) {
                    if (fragment.callbackManager.isAdded) {
                        fragment.callbackManager.dialog?.dismiss()
                    }
                    fragment.signInViewModel.setSignInInProgress(false)
                    if (ViewUtils.isFragmentReady(fragment, fragment)) {
                        // When no last user data is stored, nothing happens beyond this point.
                        fragment.signInViewModel.getLastUserData()?.let { userData ->

                            val mMenuSharedViewModels: HomeViewModel =
                                fragment.mMenuSharedViewModels
                            // A null answer list counts as empty; answers are saved only when both
                            // the list and the language string are non-empty, so an empty language
                            // skips the save.
                            val data = mMenuSharedViewModels.pendingSurveyAnswers as List<*>? ?: emptyList<Any?>()
                            val language = mMenuSharedViewModels.currentLanguage
                            if (!data.isEmpty() && language.length > 0) {
                                Log.d(
                                    "Survey",
                                    "validateToSaveSelfReportedAttributionFromOnboarding -----------"
                                )
                                fragment.mMenuSharedViewModels.saveItems(
                                    language,
                                    data
                                )
                            }


                            // A null anywhere in this chain, or any use case other than "planner",
                            // takes the else branch, which posts a fresh NavigateDataOnBoarding to
                            // the onboarding view model.
                            if (userData.scaleData.foodData?.activityData?.personalData?.objectiveData?.useCase == "planner") {
                                fragment.draletoAnalyticsManager.trackSignInMethod("google")
                                LogFormatter.navigate(
                                    2131361952,
                                    UiHelpers.findNavController(fragment)
                                )
                            } else {
                                fragment.draletoAnalyticsManager.trackSignInMethod("google")
                                (fragment.onBoardingViewModel as OnBoardingViewModel)
                                    .navigationLiveData
                                    .setValue(NavigateDataOnBoarding())
                            }
                        }
                    }
                }
            }
            else -> {
                // A null Throwable does nothing at all and leaves the callbackManager dialog as it
                // is.
                val it = param as Throwable?
                it?.run {
                    val errorMessage: String? = fragment.getFailureMessage(this)
                    println(errorMessage)
                    if (ViewUtils.isFragmentReady(fragment, fragment)) {
                        ViewUtils.showMessageDialog(
                            fragment,
                            "Error",
                            errorMessage,
                            "ok",
                            null,
                            120
                        )
                        if (fragment.callbackManager.isAdded) {
                            fragment.callbackManager.dialog?.dismiss()
                        }
                    }
                }
            }
        }

    }

}
