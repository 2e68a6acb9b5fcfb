/*
 * Reacts to an emitted value for the meal-plan loading fragment, with the kind fixed at
 * construction choosing the behaviour. Kinds 0, 1 and any value above 2 only start the given
 * intent through the fragment's activity result launcher. Kind 2 first checks the view model's
 * email, password and terms flags. It then either starts the loading navigation coroutine or,
 * after rounding the stored weights, routes to the paywall, finishes the activity, opens the
 * meal-plan builder or returns a result to the caller.
 */
package app.callbacks3

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.paywall2.PaywallViewModel
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallActivity
import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.MealPlanBuilderActivity
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnboardingMealPlanLoadingFragment
import app.ui.actions2.ViewUtils
import app.ui.compose2.ScreenObserver
import coroutines.CoroutineLauncher
import livedata.observeValue
import units.UnitConverter

class OnboardingMealPlanLoadingHandler(
    val fragment: InitialOnboardingMealPlanLoadingFragment,
    val intent: Intent,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when(kind){
            0 -> {
                fragment.activityResultLauncher.launch(intent, null)
            }

            1 -> {
                fragment.activityResultLauncher.launch(intent, null)

            }

            2 -> {
                // A null emission does nothing; the flags are only checked when a value arrives.
                p1?.let {
                    // First-time onboarding, meaning neither processed nor redo, needs only the
                    // email and password flags. Every other case also requires the terms flag.
                    if (!fragment.isProcessed && !fragment.isRedoFlow) {
                        if (fragment.viewModel.emailLiveData.value == true && fragment.viewModel.passwordLiveData.value == true) {

                            CoroutineLauncher.launch(
                                fragment.lifecycleScope,
                                null,
                                { loadingNavigationCoroutine(fragment, intent) }
                            )
                        }
                    } else {
                        if (fragment.viewModel.emailLiveData.value == true
                            && fragment.viewModel.termsLiveData.value == true
                            && fragment.viewModel.passwordLiveData.value == true
                        ) {
                            // Clearing the three flags means a later emission passes this gate
                            // only after all three are set to true again.
                            fragment.viewModel.emailLiveData.value = null
                            fragment.viewModel.passwordLiveData.value = null
                            fragment.viewModel.termsLiveData.value = null

                            if (!fragment.isRedoFlow)
                                ViewUtils.setLoading(fragment, true)

                            // Returns early when no onboarding data exists, so none of the routing
                            // below runs.
                            val userLastData = fragment.completeData.onboardingLastData ?: return
                            val userPersonalData = userLastData.scaleData.foodData.activityData.personalData

                            // Both weights are rounded to two decimals and written back into
                            // the shared onboarding data.
                            userLastData.goalWeight  = UnitConverter.roundToDecimals(userLastData.goalWeight,2)
                            userPersonalData.actualWeightInKG = UnitConverter.roundToDecimals(userPersonalData.actualWeightInKG,2)
                            
                            ViewUtils.setLoading(fragment,false)
                            println("userPersonalData.objectiveData.redoDiet ${userPersonalData.objectiveData.redoDiet}")
                            // Outside the redo flow the user is sent toward the paywall, with
                            // extras marking the onboarding origin and whether the diet is being
                            // redone. If a plan is already pending, the activity just closes
                            // instead.
                            if (!fragment.isRedoFlow){
                                // This local intent shadows the constructor's intent, which is
                                // used only by the coroutine and the launcher branches.
                                val intent = Intent(fragment.requireContext(), PayWallActivity::class.java).apply {
                                    putExtra("FROM_ONBOARDING", true)
                                    putExtra("FROM_REDO_PLAN", userPersonalData.objectiveData.redoDiet)
                                }
                                if(fragment.hasPendingPlan) {
                                    fragment.activity?.finish()
                                }else{
                                    // Navigation waits until the temporary discount is known (the
                                    // activity's paywall view model); ScreenObserver receives the paywall intent built above.
                                    ViewModelProvider(fragment.requireActivity())[PaywallViewModel::class.java].discountLiveData.observeValue(fragment.viewLifecycleOwner, ScreenObserver(fragment, userPersonalData, intent, 3))
                                }
                            }else{
                              // In the redo flow, a build type of "user" opens the meal-plan
                              // builder. Any other type returns RESULT_OK with the
                              // redo-after-purchase flag set and then finishes the activity.
                              if(fragment.completeData.typeOfBuilMeal == "user"){
                                  val intent = Intent(fragment.requireContext(), MealPlanBuilderActivity::class.java).apply {
                                      putExtra("IS_FROM_ONBOARDING",true)
                                  }
                                  fragment.startActivity(intent)

                              }else{
                                  fragment.activity?.let { activity ->
                                      val intent = Intent().apply {
                                          putExtra("ARGS_REDO_MEAL_PLAN_AFTER_PURCHASE_SETUP_AGAIN", true)
                                      }
                                      activity.setResult(Activity.RESULT_OK, intent)
                                  }
                                  fragment.activity?.finish()
                                }

                            }
                        }
                    }
                }
            }

            else -> {
                // Kinds 0 and 1 behave the same way: each launches the same intent with no launch
                // options.
                fragment.activityResultLauncher.launch(intent, null)
            }
        }

    }
}
