/*
 * Runs one of several profile-settings actions, chosen by caseIndex, each time it is invoked as a
 * no-argument callback. It reads the shared MutableState, whose value type depends on the case:
 * User, ProfileUIState, SpinnerFragment, a notification-preferences object, String or Boolean.
 * Most cases open a bottom sheet or dialog on the host fragment's parent fragment manager and pass
 * current values through a Bundle. Others check premium status, change the night mode, or start a
 * view-model request and observe its LiveData on the fragment's view lifecycle.
 * composeParams.fragment and the view models are force-unwrapped, so they must be set when invoke
 * runs.
 */
package app.ui.compose2

import app.planner2.isPremium
import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import app.dialogs2.SpinnerFragment
import app.exercises.ExerciseDialogFragment
import app.navigation.ComposeNavigation
import app.onboarding.weight.AgePickerBottomSheet
import app.onboarding.weight.GenderPickerBottomSheet
import app.pushnotification.sheet.HomeViewModel
import app.ui.actions2.ViewUtils
import app.ui.helpers2.HourPickerBottomSheet
import app.ui.helpers2.WeekdayPickerBottomSheet
import app.livedata.observeLiveData
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications.BodyMeasuresNotificationPreferences
import com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications.WeightNotificationPreferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.SettingsMealPlanVarietyFragment
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.dataclass.ProfileUIState
import java.util.ArrayList
import java.util.Date

/**
 * Each caseIndex expects a specific type in state.value, and a mismatch throws ClassCastException
 * at the cast. Indexes 0 to 15 have their own branches, and every other index falls to the
 * shortcut-settings toggle.
 */
public class ProfileSettingsAction : Function0<Any> {
    @JvmField
    public val caseIndex: Int

    @JvmField
    public val state: MutableState<Any?>

    @JvmField
    public val composeParams: ComposeParams

    /**
     * Both constructors store the same three fields, and only the parameter order differs.
     */
    public constructor(state: MutableState<Any?>, composeParams: ComposeParams, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.state = state
        this.composeParams = composeParams
    }

    public constructor(composeParams: ComposeParams, state: MutableState<Any?>, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.composeParams = composeParams
        this.state = state
    }

    public override operator fun invoke(): Any {
        when (caseIndex) {
            0 -> {
                // The current age is read from the User held in state and passed as the sheet's
                // initial selection.
                val age: Int = (state.value as User).age
                val agePickerBottomSheet: AgePickerBottomSheet = AgePickerBottomSheet()
                val bundle: Bundle = Bundle()
                println("agegeee $age")
                bundle.putInt("ARGS_AGE_SELECTED", age)
                bundle.putBoolean("ARGS_IS_FROM_MENU_ACTIVITY", true)
                agePickerBottomSheet.setArguments(bundle)
                // The sheet is shown on the parent fragment manager under the tag "AGE_PICKER", so
                // it belongs to the same manager that holds the host fragment.
                agePickerBottomSheet.show(composeParams.fragment!!.getParentFragmentManager(), "AGE_PICKER")
            }

            1 -> {
                val sex: String = (state.value as User).gender
                val genderPickerBottomSheet: GenderPickerBottomSheet = GenderPickerBottomSheet()
                val bundle: Bundle = Bundle()
                bundle.putString("ARGS_SEX_SELECTED", sex)
                // This flag key is camelCase, unlike the "ARGS_IS_FROM_MENU_ACTIVITY" key used by
                // the age sheet.
                bundle.putBoolean("isFromMenuActivity", true)
                genderPickerBottomSheet.setArguments(bundle)
                genderPickerBottomSheet.show(composeParams.fragment!!.getParentFragmentManager(), "")
            }

            2 -> {
                // Progress, blocking and the spinner are all shown before the account request
                // starts, so the screen is covered while data loads. This branch never clears
                // them.
                ViewUtils.setProgressVisible(composeParams.fragment!!, true)
                ViewUtils.setBlocked(composeParams.fragment!!, true)
                (state.value as SpinnerFragment).show(composeParams.fragment!!.getParentFragmentManager(), "")
                val result = composeParams.accountViewModel!!.requestAccountData()
                val viewLifecycleOwner: LifecycleOwner = composeParams.fragment!!.getViewLifecycleOwner()
                // The observer receives the same state, which here holds the SpinnerFragment,
                // along with the fixed index 0.
                val profileObserver: ProfileObserver = ProfileObserver(composeParams, state, 0)
                // Tying the observation to the view lifecycle owner stops delivery once the
                // fragment's view is destroyed.
                observeLiveData(result, viewLifecycleOwner, profileObserver)
            }

            3 -> {
                // The overlay is set before the canNavigate check. When the check fails, no plan
                // update runs and this branch leaves the overlay set.
                ViewUtils.setOverlay(composeParams.fragment!!, true)
                if (ViewUtils.canNavigate(composeParams.fragment!!, composeParams.fragment!!)) {
                    val result =
                        composeParams.configurationPlanViewModel!!
                            .updatePlan(state.value as User, Date())
                    val viewLifecycleOwner: LifecycleOwner =
                        composeParams.fragment!!.getViewLifecycleOwner()
                    val planConfigurationObserver: PlanConfigurationObserver =
                        PlanConfigurationObserver(composeParams, 0)
                    observeLiveData(
                        result,
                        viewLifecycleOwner,
                        planConfigurationObserver
                    )
                }
            }

            4 -> {
                // Non-premium users are sent to the premium screen with source
                // "RECURRENT_EXERCISE". Premium users get a new, non-update recurrent-exercise
                // dialog for today.
                if (!(state.value as User).isPremium()) {
                    ComposeNavigation.openPremium(composeParams, null, null, "RECURRENT_EXERCISE", 7)
                } else {
                    val date: Date = Date()
                    val bundle: Bundle = Bundle()
                    bundle.putBoolean("ARGS_IS_RECURRENT_EXERCISE", true)
                    bundle.putBoolean("ARGS_IS_UPDATE_EXERCISE", false)
                    // The Date goes into the arguments through putSerializable, because Bundle has
                    // no dedicated Date setter.
                    bundle.putSerializable("ARGS_DATE", date)
                    val exerciseDialogFragment: ExerciseDialogFragment = ExerciseDialogFragment()
                    exerciseDialogFragment.setArguments(bundle)
                    exerciseDialogFragment.show(composeParams.fragment!!.getParentFragmentManager(), "")
                }
            }

            5 -> {
                // The flag selects how the screen closes: finish the whole activity, or pop one
                // destination off the navigation back stack.
                if ((state.value as ProfileUIState).openFromDraletoCoach) {
                    val activity: Activity? = composeParams.fragment!!.getActivity()
                    // The activity is null when the fragment is detached, and then nothing
                    // happens.
                    if (activity != null) {
                        activity.finish()
                    }
                } else {
                    composeParams.fragment!!.findNavController().popBackStack()
                }
            }

            6 -> {
                // Unlike case 5, the flagged path runs the UI state's onDismiss callback instead
                // of finishing the activity.
                if ((state.value as ProfileUIState).openFromDraletoCoach) {
                    (state.value as ProfileUIState).onDismiss.invoke()
                } else {
                    composeParams.fragment!!.findNavController().popBackStack()
                }
            }

            7 -> {
                // The Boolean state is cleared first, then AppCompat's MODE_NIGHT_NO (1) is
                // applied and 1 is saved.
                state.value = false
                AppCompatDelegate.setDefaultNightMode(1)
                composeParams.accountViewModel!!.saveDarkMode(1)
            }

            8 -> {
                state.value = false
                // This case applies MODE_NIGHT_YES (2) and saves 2.
                AppCompatDelegate.setDefaultNightMode(2)
                composeParams.accountViewModel!!.saveDarkMode(2)
            }

            9 -> {
                state.value = false
                // MODE_NIGHT_FOLLOW_SYSTEM is -1, but the value saved is 0. The stored codes are
                // therefore 1, 2 and 0, not the raw AppCompat constants.
                AppCompatDelegate.setDefaultNightMode(-1)
                composeParams.accountViewModel!!.saveDarkMode(0)
            }

            10 -> {
                // A null User in state throws at the non-null assertion before the premium check.
                if ((state.value as User?)!!.isPremium()) {
                    val bundle: Bundle = Bundle()
                    val settingsMealPlanVarietyFragment: SettingsMealPlanVarietyFragment =
                        SettingsMealPlanVarietyFragment()
                    // Premium users get the variety sheet with "SHOW_BOTTOMSHEET" set. Others go
                    // to the premium screen with source "VARIETY".
                    bundle.putBoolean("SHOW_BOTTOMSHEET", true)
                    settingsMealPlanVarietyFragment.setArguments(bundle)
                    settingsMealPlanVarietyFragment.show(
                        composeParams.fragment!!.getParentFragmentManager(),
                        ""
                    )
                } else {
                    ComposeNavigation.openPremium(composeParams, null, null, "VARIETY", 7)
                }
            }

            11 -> {
                val bundle: Bundle = Bundle()
                val weekdayPickerBottomSheet: WeekdayPickerBottomSheet =
                    WeekdayPickerBottomSheet()
                weekdayPickerBottomSheet.setArguments(bundle)
                // The active weekdays are handed to the sheet as a property instead of in the
                // Bundle. The cast fails if the list is not an ArrayList.
                weekdayPickerBottomSheet.activeWeekdays =
                    (state.value as WeightNotificationPreferences).activeWeekdays as ArrayList<Int>
                weekdayPickerBottomSheet.show(
                    composeParams.fragment!!.getParentFragmentManager(),
                    "WEIGHT"
                )
            }

            12 -> {
                val bundle: Bundle = Bundle()
                val weekdayPickerBottomSheet: WeekdayPickerBottomSheet =
                    WeekdayPickerBottomSheet()
                weekdayPickerBottomSheet.setArguments(bundle)
                weekdayPickerBottomSheet.activeWeekdays =
                    (state.value as BodyMeasuresNotificationPreferences).activeWeekdays as ArrayList<Int>
                weekdayPickerBottomSheet.show(
                    composeParams.fragment!!.getParentFragmentManager(),
                    "BODYMEASURES"
                )
            }

            13 -> {
                // In this case state holds the selected hour as a String, which is passed to the
                // picker.
                val hour: String = state.value as String
                val hourPickerBottomSheet: HourPickerBottomSheet = HourPickerBottomSheet()
                val bundle: Bundle = Bundle()
                bundle.putString("ARGS_HOUR_SELECTED", hour)
                hourPickerBottomSheet.setArguments(bundle)
                hourPickerBottomSheet.show(
                    composeParams.fragment!!.getParentFragmentManager(),
                    ""
                )
            }

            14 -> {
                val menuSharedViewModel: HomeViewModel? = composeParams.menuSharedViewModel
                // The user comes from the shared menu view model, not from state, which holds a
                // Boolean here. If either the view model or its value is null, control goes to the
                // toggle branch.
                val user: User? = menuSharedViewModel?.userLiveData?.value as User?
                if (user != null && !user.isPremium()) {
                    val fragment = composeParams.fragment
                    if (fragment != null) {
                        // Only a loaded, non-premium user is sent away with source
                        // "CALORIES_AND_MACROS_SETTINGS". A detached fragment (null) makes this a
                        // no-op.
                        ViewUtils.navigateWithAnimation(
                            fragment,
                            null,
                            null,
                            "CALORIES_AND_MACROS_SETTINGS",
                            7
                        )
                    }
                } else {
                    // Premium or unknown users flip the Boolean state, for example true becomes
                    // false.
                    state.value = !(state.value as Boolean)
                    println("click")
                }
            }

            15 -> {
                if (!(state.value as User).isPremium()) {
                    ComposeNavigation.openPremium(composeParams, null, null, "RECURRENT_EXERCISE", 7)
                } else {
                    val date: Date = Date()
                    val bundle: Bundle = Bundle()
                    bundle.putBoolean("ARGS_IS_RECURRENT_EXERCISE", true)
                    bundle.putBoolean("ARGS_IS_UPDATE_EXERCISE", false)
                    bundle.putSerializable("ARGS_DATE", date)
                    val exerciseDialogFragment: ExerciseDialogFragment = ExerciseDialogFragment()
                    exerciseDialogFragment.setArguments(bundle)
                    exerciseDialogFragment.show(composeParams.fragment!!.getParentFragmentManager(), "")
                }
            }

            else -> {
                // postValue delivers the inverted flag to observers asynchronously on the main
                // thread, so it may be called from any thread.
                composeParams.planViewModel!!.showShortcutsSettingsBottomSheet
                    .postValue(!(state.value as Boolean))
            }
        }
        // Every branch returns Unit, so callers can treat this as a plain click handler.
        return Unit
    }
}
