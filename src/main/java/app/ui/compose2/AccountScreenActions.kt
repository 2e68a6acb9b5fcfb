package app.ui.compose2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.dialogs2.SpinnerFragment
import app.navigation.ComposeNavigation
import app.paywall2.PriveRiaSource
import app.priveria.ui.PriveRiaMethod
import app.pushnotification.sheet.HomeViewModel
import app.ui.actions2.ViewUtils
import app.util.dates.AppUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingUserData
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingUserDataPersonal
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PriveRiaBottomSheet
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.PickerAgeBottomSheet
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.PickerHeightBottomSheet
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.PickerSexBottomSheet
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.account.dataclass.AccountUIState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.account.updateProvider.ChangeProviderActivity
import components.cmToFeetAndInches
import strings.cleanServingName
import app.locale.Genders

// What the account screen (AccountScreen) does on its rows, pickers and back: the pickers are the
// onboarding's birth-date, height and sex sheets, which answer under the keys the screen listens
// to ("callback_PickerAgeBottomSheet", "ARGS_CALLBACK", "AGRS_USERS") and write into the picker
// data handed to them; the screen's edits stay on its local copy of the user until they are saved.

/** The picker data of the sheet the account screen opened last; read back when it answers. */
private var pickerData: OnBoardingUserDataPersonal? = null

/** The edited users the back check kept, by user id, until onUpdateUserEvent saves them. */
private val pendingAccountEdits = HashMap<String, User>()

/** The picker data for [user]: its birthday, height, sex and length unit. */
private fun pickerDataOf(user: User): OnBoardingUserDataPersonal {
    val lengthUnit = user.preferences?.metricPreferences?.lengthUnit ?: "metric"
    return OnBoardingUserDataPersonal(
        gender = user.gender,
        actualWeightInKG = 0.0,
        massVolumeSelected = "",
        height = user.height,
        lengthSelected = lengthUnit,
        suggestionType = "",
        energyUnitSelected = user.preferences?.metricPreferences?.energyUnit ?: "kcal",
        birthday = user.birthday,
        objectiveData = OnBoardingUserData("", false, null),
        email = user.email
    ).also { pickerData = it }
}

/**
 * Whether saving [user] (the account screen's edited copy) needs the user's confirmation: true when
 * the height, the birthday (by day) or the sex differ from the stored user, which changes the
 * plan's targets. Either way the edited user, with the energy unit shown ([energyUnitKj]: kJ), is
 * kept for [onUpdateUserEvent]; [button] carries the pending update ("update") for the dialog.
 */
fun HomeViewModel.verifyAccountProfile(fragment: Fragment, user: User, energyUnitKj: Boolean, button: Button): Boolean {
    user.preferences?.metricPreferences?.energyUnit = if (energyUnitKj) "kj" else "kcal"
    pendingAccountEdits[user.userID] = user
    button.tag = user.userID
    val stored = userLiveData.value ?: return false
    return stored.height != user.height ||
        AppUtils.startOfDay(stored.birthday).time != AppUtils.startOfDay(user.birthday).time ||
        stored.gender != user.gender
}

/** Saves the edits kept for [userId] (see verifyAccountProfile) and leaves the account screen. */
fun onUpdateUserEvent(params: ComposeParams, context: Context, userId: String) {
    val edited = pendingAccountEdits.remove(userId)
    if (edited != null) {
        params.planViewModel?.updateUser(edited)
        params.draletoAnalyticsmanager?.logEvent(Bundle(), "account_updated")
    }
    params.fragment?.let { fragment ->
        if (fragment.isAdded) fragment.findNavController().popBackStack()
    }
}

/** The result of the launcher rows: an accepted screen reloads the screen's copy of the user. */
fun handleLauncherResult(result: ActivityResult, params: ComposeParams, context: Context, userLocal: MutableState<User>) {
    if (result.resultCode == Activity.RESULT_OK) {
        params.menuSharedViewModel?.userLiveData?.value?.let { userLocal.value = it.deepCopy() }
    }
}

/** The height sheet answered: the picked height goes into the copy and its text. */
fun onHeightResult(bundle: Bundle, userLocal: MutableState<User>, heightText: MutableState<String>) {
    val data = pickerData ?: return
    val user = userLocal.value.deepCopy()
    user.height = data.height
    userLocal.value = user
    heightText.value = if (data.lengthSelected == "imperial") {
        val (feet, inches) = cmToFeetAndInches(data.height)
        "$feet ft $inches in"
    } else {
        "${data.height} cm"
    }
}

/** The birth-date sheet answered: the birthday goes into the copy and the age into its text. */
fun onAgeResult(bundle: Bundle, userLocal: MutableState<User>, ageText: MutableState<String>, context: Context) {
    val birthday = pickerData?.birthday ?: return
    val user = userLocal.value.deepCopy()
    user.birthday = birthday
    userLocal.value = user
    ageText.value = user.age.toString() + " " + context.getString(R.string.Ones_years)
}

/** The sex sheet answered: the picked sex goes into the copy and its shown name into the text. */
fun onGenderResult(bundle: Bundle, userLocal: MutableState<User>, genderText: MutableState<String>, context: Context) {
    val gender = pickerData?.gender ?: return
    val user = userLocal.value.deepCopy()
    user.gender = gender
    userLocal.value = user
    val matched = Genders.entries.find { it.key == gender }
    genderText.value = if (matched != null) cleanServingName(matched.label, context) else ""
}

/** The header's back arrow: the same unsaved-edits check as the system back (AccountBackCallback). */
fun onAccountBackClick(
    userLocal: MutableState<User>,
    user: User,
    params: ComposeParams,
    context: Context,
    energyUnitKj: Boolean,
    state: AccountUIState,
) {
    val fragment = params.fragment ?: return
    if (state.isFromCoach) {
        fragment.activity?.finish()
        return
    }
    AccountBackCallback(userLocal, user, params, context, !state.isFromCoach).handleOnBackPressed()
}

/** Opens the birth-date sheet on the screen's copy of the user. */
fun openAgePicker(userLocal: MutableState<User>, params: ComposeParams) {
    val fragment = params.fragment ?: return
    PickerAgeBottomSheet(fragment, pickerDataOf(userLocal.value)).show(fragment.parentFragmentManager, "PickerAgeBottomSheet")
}

/** Opens the height sheet in the user's length unit. */
fun openHeightPicker(userLocal: MutableState<User>, heightText: MutableState<String>, params: ComposeParams) {
    val fragment = params.fragment ?: return
    val data = pickerDataOf(userLocal.value)
    PickerHeightBottomSheet(fragment, data, data.lengthSelected != "imperial")
        .show(fragment.parentFragmentManager, "PickerHeightBottomSheet")
}

/** Opens the sex sheet. */
fun openGenderPicker(userLocal: MutableState<User>, params: ComposeParams) {
    val fragment = params.fragment ?: return
    PickerSexBottomSheet(fragment, pickerDataOf(userLocal.value)).show(fragment.parentFragmentManager, "PickerSexBottomSheet")
}

/** Taps on the account section's title are only counted (nothing reads the count yet). */
fun onSectionTitleTap(params: ComposeParams, titleTapCount: MutableIntState) {
    titleTapCount.intValue += 1
}

/**
 * The account rows: 0 changes the e-mail and 1 the password (ChangeProviderActivity, which checks
 * the identity first), 2 opens the family plan sheet.
 */
fun onAccountOptionClick(params: ComposeParams, index: Int) {
    val fragment = params.fragment ?: return
    when (index) {
        0 -> {
            val intent = Intent(fragment.requireContext(), ChangeProviderActivity::class.java)
            intent.putExtra("ARGS_HOME_SCREEN", "validateIdentity")
            fragment.startActivity(intent)
        }
        1 -> {
            val intent = Intent(fragment.requireContext(), ChangeProviderActivity::class.java)
            intent.putExtra("ARGS_HOME_SCREEN", "updatePassword")
            fragment.startActivity(intent)
        }
        else -> PriveRiaBottomSheet.newInstance(PriveRiaMethod.FAMILY_PLAN_ALREADY_PREMIUM, PriveRiaSource.MENU_ACTIVITY)
            .show(fragment.parentFragmentManager, "PriveRiaBottomSheet")
    }
}

/** The premium row of a free user: the paywall, opened from the account. */
fun openPremiumOffer(params: ComposeParams, spinnerState: MutableState<SpinnerFragment>, context: Context) {
    ComposeNavigation.openPremium(params, null, null, "ACCOUNT", 7)
}

/** Copies the user id (the support team asks for it). */
fun copyUserId(userLocal: MutableState<User>, context: Context, params: ComposeParams) {
    ViewUtils.copyToClipboard(context, userLocal.value.userID, context)
}

/** The delete-account row: asks first (AccountProviderAction, the delete case). */
@Suppress("UNCHECKED_CAST")
fun onLauncherOptionClick(
    params: ComposeParams,
    context: Context,
    userLocal: MutableState<User>,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) {
    AccountProviderAction(params, context, userLocal as MutableState<Any?>, launcher).invoke()
}

/** The account data row: requests the user's data with the loading dialog shown (ProfileSettingsAction 2). */
@Suppress("UNCHECKED_CAST")
fun onOptionStateClick(params: ComposeParams, context: Context, spinnerState: MutableState<SpinnerFragment>) {
    ProfileSettingsAction(spinnerState as MutableState<Any?>, params, 2).invoke()
}

/** Taps on the help section's title are only counted. */
fun onTitleTap(tapCount: MutableState<Int>) {
    tapCount.value = tapCount.value + 1
}

/** The help row: a mail to the support address with the user id. */
fun onHelpOptionClick(params: ComposeParams, userLocal: MutableState<User>, context: Context) {
    if (!openSupportMail(context, userLocal.value)) {
        params.fragment?.let { ViewUtils.showSnackbar(it, it.requireView(), context.getString(R.string.common_google_play_services_unknown_issue)) }
    }
}

/** The save row: updates the plan with the edited user (ProfileSettingsAction 3). */
@Suppress("UNCHECKED_CAST")
fun onSaveClick(params: ComposeParams, context: Context, userLocal: MutableState<User>, isPremium: MutableState<Boolean>) {
    isPremium.value = userLocal.value.isPremium
    ProfileSettingsAction(userLocal as MutableState<Any?>, params, 3).invoke()
}
