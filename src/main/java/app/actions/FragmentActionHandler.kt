/*
 * Routes system back presses for many screens through one OnBackPressedCallback: the integer kind
 * picks a branch, and target is cast to the screen type that branch expects. Most branches end by
 * popping the navigation back stack, finishing the host activity, or handing work to a view model
 * coroutine. Some first dismiss a popup, ask for confirmation, or step back through an internal
 * sequence. The two constructors differ in argument order and in whether the callback starts
 * enabled.
 */
package app.actions

import android.content.Intent
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.viewModelScope
import callbacks.AnimationAction
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.ui.activities.WebViewActivity
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.scanFoodWithLabel.CreateFoodWithPhotoFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.LogItemBottomSheet
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnBoardingResumeDataFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnboardingActivityDataUserAdicFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnboardingActivityDataUserFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnboardingDatauserFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnboardingLastDataUserFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnboardingMealPlanBlock1Fragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnboardingObjectiveFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnboardingTypeOfDietFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnboardingTypeOfPlannerFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan.FoodsFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan.NumberOfMealsFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan.UserDataFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.ChooseFastFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.healthConnect.GoogleFitIntegrationFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.quickRecordDay.QuestionFourProcessedFoodFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.quickRecordDay.QuestionOneProteinFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.quickRecordDay.QuestionSixAmountOfMealFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.quickRecordDay.QuestionThreeBeveragesFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.quickRecordDay.ResultDayFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.shoppingList.ShoppingListFragment
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.activityLevel.CustomExerciseLevelFragment
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.activityLevel.ExerciseLevelFragment
import com.dalrivo.technologies.Draleto.refactor.ui.teams.waitingroom.views.InviteTeamFragment
import com.dalrivo.technologies.Draleto.refactor.ui.universalSearch.BlogFragment
import dates.DateUtils
import dialogs.FragmentDialogAction
import exercises.ExerciseLevelBackBlock
import exercises.FitIntegrationBackBlock
import app.exercises.PlanExerciseViewModel
import app.ui.actions2.ViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.navigation.fragment.NavHostFragment
import app.navigation.UiHelpers
import results.ScanStatus
import androidx.navigation.NavController

class FragmentActionHandler : OnBackPressedCallback {
    /**
     * Selects the branch in handleOnBackPressed; 0 to 28 have their own branches, and any other
     * value treats target as a WebViewActivity.
     */
    val kind: Int
    /**
     * Its runtime type must match what the branch for kind casts it to, or handleOnBackPressed
     * throws ClassCastException.
     */
    val target: Any

    /**
     * Starts disabled because super receives false, so the dispatcher skips this callback until
     * isEnabled is set to true.
     */
    constructor(kind: Int, target: Any, disabled: Boolean) : super(false) {
        this.kind = kind
        this.target = target
    }

    /**
     * Starts enabled, so it intercepts back presses as soon as it is added to a dispatcher; target
     * comes before kind here, the reverse of the other constructor.
     */
    constructor(target: Any, kind: Int) : super(true) {
        this.kind = kind
        this.target = target
    }

    /**
     * Runs only while enabled, and whatever a branch does replaces the default back behaviour, so
     * a branch that takes no action still consumes the press.
     */
    override fun handleOnBackPressed() {
        val e1 = this.target
        when (this.kind) {
            // Branches 0 to 3 dismiss the question popup before popping, so it does not stay on
            // screen after the fragment leaves; a null popupWindow just skips the dismissal.
            0 -> {
                val fragment = e1 as QuestionFourProcessedFoodFragment
                fragment.popupWindow?.dismiss()
                NavHostFragment.findNavController(fragment).popBackStack()
            }
            1 -> {
                val fragment = e1 as QuestionOneProteinFragment
                fragment.popupWindow?.dismiss()
                NavHostFragment.findNavController(fragment).popBackStack()
            }
            2 -> {
                val fragment = e1 as QuestionSixAmountOfMealFragment
                fragment.popupWindow?.dismiss()
                NavHostFragment.findNavController(fragment).popBackStack()
            }
            3 -> {
                val fragment = e1 as QuestionThreeBeveragesFragment
                fragment.popupWindow?.dismiss()
                UiHelpers.findNavController(fragment).popBackStack()
            }
            4 -> {
                val fragment = e1 as ResultDayFragment
                // A missing arguments bundle or key reads as false, so the selection is only
                // pushed when the screen was opened with startWithResult true; no navigation
                // happens in this branch.
                val booleanExtra = fragment.arguments?.getBoolean("startWithResult", false) ?: false
                if (booleanExtra) {
                    fragment.viewModel.selectedValue.value = fragment.callbackName
                }
            }
            5 -> {
                val fragment = e1 as CustomExerciseLevelFragment
                // The recurrent flag is set on the level view model first, then the screen pops.
                fragment.levelViewModel.setRecurrent(true)
                UiHelpers.findNavController(fragment).popBackStack()
            }
            6 -> {
                val fragment = e1 as ExerciseLevelFragment
                val it = fragment.levelViewModel
                // Back work runs as a coroutine on Dispatchers.IO in the view model's scope, so it
                // does not block the main thread and is cancelled if that view model is cleared.
                it.viewModelScope.launch(Dispatchers.IO, block = ExerciseLevelBackBlock(it, true, null))
            }
            // The sheet handles the press itself, called with the argument 4.
            7 -> {
                (e1 as LogItemBottomSheet).handleBackPress(4)
            }
            8 -> {
                UiHelpers.findNavController(e1 as InitialOnBoardingResumeDataFragment).popBackStack()
            }
            // Branches 9 to 13, 15 and 16 pop only when ViewUtils.canNavigate approves for the
            // fragment; when it refuses, the press is consumed and the screen stays.
            9 -> {
                val fragment = e1 as InitialOnboardingActivityDataUserAdicFragment
                if (ViewUtils.canNavigate(fragment)) {
                    UiHelpers.findNavController(fragment).popBackStack()
                }
            }
            10 -> {
                val fragment = e1 as InitialOnboardingActivityDataUserFragment
                if (ViewUtils.canNavigate(fragment)) {
                    UiHelpers.findNavController(fragment).popBackStack()
                }
            }
            11 -> {
                val fragment = e1 as InitialOnboardingDatauserFragment
                if (ViewUtils.canNavigate(fragment)) {
                    UiHelpers.findNavController(fragment).popBackStack()
                }
            }
            12 -> {
                val fragment = e1 as InitialOnboardingLastDataUserFragment
                if (ViewUtils.canNavigate(fragment)) {
                    UiHelpers.findNavController(fragment).popBackStack()
                }
            }
            13 -> {
                val fragment = e1 as InitialOnboardingMealPlanBlock1Fragment
                if (ViewUtils.canNavigate(fragment)) {
                    UiHelpers.findNavController(fragment).popBackStack()
                }
            }
            // Unlike the neighbouring onboarding branches, back here closes the whole host
            // activity instead of popping; a null getActivity() means nothing happens.
            14 -> {
                (e1 as InitialOnboardingObjectiveFragment).getActivity()?.finish()
            }
            15 -> {
                val fragment = e1 as InitialOnboardingTypeOfDietFragment
                if (ViewUtils.canNavigate(fragment)) {
                    UiHelpers.findNavController(fragment).popBackStack()
                }
            }
            16 -> {
                val fragment = e1 as InitialOnboardingTypeOfPlannerFragment
                if (ViewUtils.canNavigate(fragment)) {
                    UiHelpers.findNavController(fragment).popBackStack()
                }
            }
            17 -> {
                val fragment = e1 as FoodsFragment
                fragment.handleBackNavigation()
            }
            18 -> {
                val fragment = e1 as NumberOfMealsFragment
                // With nothing entered the screen pops at once; otherwise confirmExit runs and no
                // pop happens here.
                val isAllEmpty = fragment.isAllEmpty()
                when (isAllEmpty) {
                    true -> UiHelpers.findNavController(fragment).popBackStack()
                    else -> fragment.confirmExit()
                }
            }
            19 -> {
                val fragment = e1 as UserDataFragment
                // Each comparison only runs when the previous one matched
                val initialHeightMatches = fragment.mUserCopy.height == fragment.mUserCopyBackup.height
                // Birthdays are compared by the millisecond values of the Date objects
                // DateUtils.toDate returns.
                val initialBirthdayMatches = initialHeightMatches &&
                    DateUtils.toDate(fragment.mUserCopy.birthday).time == DateUtils.toDate(fragment.mUserCopyBackup.birthday).time
                val initialGenderMatches = initialBirthdayMatches && fragment.mUserCopy.gender == fragment.mUserCopyBackup.gender
                // Example: equal heights but different birthdays give initialBirthdayMatches false
                // and so initialGenderMatches false, and the dialog shows; only all three equal
                // reaches the navigation check.
                if (!initialHeightMatches || !initialBirthdayMatches || !initialGenderMatches) {
                    val title = fragment.getString(2132021851)
                    // Only the message varies, chosen by isKJ(); title and button labels are fixed
                    // resources.
                    val message = if (fragment.isKJ()) fragment.getString(2132020573) else fragment.getString(2132020572)
                    val confirmText = fragment.getString(2132022026)
                    val cancelText = fragment.getString(2132019830)
                    val onConfirm = FragmentDialogAction(fragment, 2)
                    val onCancel = FragmentDialogAction(fragment, 3)
                    // The confirm and cancel buttons run FragmentDialogAction instances of kinds 2
                    // and 3 on the same fragment.
                    val dialog = AlertDialogObject(title, message, positiveButtonText = confirmText!!, negativeButtonText = cancelText, onClickListenerNegativeButton = onCancel, onClickListenerPositiveButton = onConfirm)
                    ViewUtils.showAlertDialog(fragment, dialog, false, 6)
                } else if (ViewUtils.canNavigateFrom(fragment, fragment)) {
                    // Reached only when height, birthday and gender all match and
                    // ViewUtils.canNavigateFrom allows leaving.
                    UiHelpers.findNavController(fragment).popBackStack()
                }
            }
            20 -> {
                val fragment = e1 as InviteTeamFragment
                // Back never leaves this screen; it only shows a short toast (0 is
                // Toast.LENGTH_SHORT) pointing to the continue button, and needs binding non-null
                // or !! throws.
                Toast.makeText(fragment.binding!!.rootLayout.context, "Presione el botón Continuar", 0).show()
            }
            21 -> {
                val fragment = e1 as BlogFragment
                val binding = fragment.binding
                // A missing binding or a web view without history finishes the activity; otherwise
                // back steps through web history.
                if (binding == null || !binding.webView.canGoBack()) {
                    fragment.getActivity()?.finish()
                } else {
                    val binding2 = fragment.binding
                    binding2?.webView?.goBack()

                    // binding is read again and used through ?., so a view torn down in between
                    // skips the animation instead of throwing.
                    val binding3 = fragment.binding
                    binding3?.webView?.let { webView ->
                        val d = AnimationAction(19)
                        val loadAnimation = AnimationUtils.loadAnimation(fragment.requireContext(), com.dalrivo.technologies.Draleto.R.anim.slide_up)
                        // The slide_up animation is paired with a DelegatingAnimationListener of
                        // kind 5 around AnimationAction(19).
                        loadAnimation.setAnimationListener(DelegatingAnimationListener(d, 5))
                        webView.startAnimation(loadAnimation)
                    }
                }
            }
            22 -> {
                val fragment = e1 as ShoppingListFragment
                if (fragment.shoppingListViewModel.cameFromMealPlan) {
                    // Pops to myMealPlanFragment with inclusive false, so that destination stays
                    // and everything above it is removed; a stack of meal plan, X, shopping list
                    // ends at the meal plan.
                    UiHelpers.findNavController(fragment).popBackStack(R.id.myMealPlanFragment, false)
                } else {
                    UiHelpers.findNavController(fragment).popBackStack()
                }
            }
            23 -> {
                val fragment = e1 as ChooseFastFragment
                // lazyAction's value is cast to Boolean: true pops in the nav graph, false
                // finishes the activity with result code 102 and an empty Intent.
                if (fragment.lazyAction.value as Boolean) {
                    UiHelpers.findNavController(fragment).popBackStack()
                } else {
                    fragment.getActivity()?.setResult(102, Intent())
                    fragment.getActivity()?.finish()
                }
            }
            24 -> {
                val fragmentManager = e1 as androidx.fragment.app.FragmentManager
                // Delegates so the FragmentManager performs its own back handling.
                androidx.fragment.app.FragmentManagerBack.handleOnBackPressed(fragmentManager)
            }
            // The target is a function that receives this handler, so the owner supplies the
            // behaviour and can reach the callback itself.
            25 -> {
                (e1 as (FragmentActionHandler) -> Unit).invoke(this)
            }
            26 -> {
                val fragment = e1 as CreateFoodWithPhotoFragment
                val foodId = fragment.foodIdArgument
                val param = fragment.composeParams
                // A set foodIdArgument skips the step logic and finishes the activity of the
                // fragment held in composeParams.
                if (foodId != null) {
                    (param.value as ComposeParams).fragment?.getActivity()?.finish()
                } else {
                    // Otherwise back moves by step name: barcode goes to nutritional label,
                    // nutritional label to name and brand, name and brand finishes; a null or
                    // unknown step does nothing.
                    val string = fragment.stepsViewModel.currentStep.value as String?
                    string?.let {
                        when (it) {
                            "STEP_BARCODE" -> {
                                // The barcode step is reset before the step changes.
                                fragment.stepsViewModel.resetBarcodeStep()
                                fragment.stepsViewModel.setStep("STEP_NUTRITIONAL_LABEL")
                            }
                            "STEP_NUTRITIONAL_LABEL" -> {
                                val viewModel = fragment.stepsViewModel
                                // The running scan job is cancelled and scanResult set to
                                // ScanStatus(false, null) before the step changes, so that scan's
                                // work stops first.
                                viewModel.scanJob?.cancel(null)
                                viewModel.scanResult.setValue(ScanStatus(false, null))
                                fragment.stepsViewModel.setStep("STEP_TAKE_NAME_AND_BRAND")
                            }
                            "STEP_TAKE_NAME_AND_BRAND" -> {
                                (param.value as ComposeParams).fragment?.getActivity()?.finish()
                            }
                        }
                    }
                }
            }
            // Here the target is a NavController itself, and one destination is popped.
            27 -> {
                (e1 as NavController).popBackStack()
            }
            28 -> {
                val fragment = e1 as GoogleFitIntegrationFragment
                val it2 = fragment.menuSharedViewModel
                // As in branch 6, back work goes to a coroutine on Dispatchers.IO, here in the
                // menu shared view model's scope with FitIntegrationBackBlock.
                it2.viewModelScope.launch(Dispatchers.IO, block = FitIntegrationBackBlock(it2, true, null))
            }
            else -> {
                // Every other kind, negative ones or those above 28, casts target to
                // WebViewActivity.
                val activity = e1 as WebViewActivity
                val intent = Intent()
                // The extra is added only when mealItemWasInserted is non-null, while the result
                // is always -1 (Activity.RESULT_OK), so the caller gets success with or without
                // the extra.
                if (activity.webViewModel.mealItemWasInserted != null) {
                    intent.putExtra("MEAL_ITEM_WAS_INSERTED", activity.webViewModel.mealItemWasInserted)
                }
                activity.setResult(-1, intent)
                activity.finish()
            }
        }
    }
}
