/*
 * Renders the account settings screen in Compose and keeps an editable deep copy of the current
 * user in remembered state. Option rows open pickers for age, height and gender. Those pickers
 * report back through fragment result listeners, which write into the copy and refresh the text
 * shown on each row. When the user leaves through the system back button or the header, the copy
 * is compared with the user passed in, and any changes are saved either directly or after a
 * confirm dialog. Which subscription rows appear depends on the copy's premium flag, the stored
 * premium source and store, and the plan membership state.
 */
package app.ui.compose2

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.setFragmentResultListener
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.account.dataclass.AccountUIState
import app.locale.AppConfig
import app.locale.Genders
import app.locale.PremiumSource as PremiumType
import strings.cleanServingName
import app.ui.actions2.deepCopy
import modifiers.noRippleClickable
import app.ui.actions2.showAlertDialog
import components.AccountOptionItem
import components.cmToFeetAndInches
import header.ScreenHeader
import theme.DarkAppColors
import theme.cardBackground
import theme.LightAppColors

/**
 * Shows a save-changes dialog on the fragment and throws if params.fragment is null. The positive
 * button clears the text of the hidden button that the back handler passed in. The negative button
 * calls onUpdateUserEvent for the given user id.
 */
fun showConfirmDialog(params: ComposeParams, context: Context, userId: String, showVM: Button){
    params.fragment!!.showAlertDialog(
        AlertDialogObject(
            title = params.fragment.getString(R.string.save_changes),
            message = params.fragment.getString(R.string.confirm_save_changes_message),
            positiveButtonText = params.fragment.getString(R.string.Save),
            negativeButtonText = params.fragment.getString(R.string.cancel),
            onPositiveClick = {
                showVM.text = ""
            },
            onNegativeClick = {
                onUpdateUserEvent(params, context, userId)
            }
        )
    )

}

/**
 * Takes the user to compare against as the user parameter, while every edit goes into userLocal.
 * Leaving the screen is judged by whether the two still differ.
 */
@Composable
fun AccountScreen(flag: Boolean, composeParams: ComposeParams, user: User,
                  accoountUIState: AccountUIState, onAction: (Any)->Unit)
{
    val context = LocalContext.current
    // Counts taps on the second section title, and the count survives recomposition because it is
    // remembered.
    val titleTapCount = remember { mutableIntStateOf(0) }
    val optionValueState = remember { mutableStateOf(com.bumptech.glide.d_2.e0()) }
    val viewModelStandars = composeParams.menuSharedViewModel!!

    // Reads the shared user LiveData once as state. Only its value at first composition seeds
    // userLocal below.
    val userliveData = viewModelStandars.userLiveData.observeAsState()
    val priveRiaState = composeParams.profileViewModel?.priveRiaUIState?.collectAsState()
    // Holds a deep copy of the LiveData user, made only on the first composition and never
    // refreshed from later LiveData values. Pickers, the launcher and the save action mutate this
    // copy, so the original user stays untouched until the copy is compared against it.
    val userLocal = remember { mutableStateOf(userliveData.value!!.deepCopy()) }
    val colors = if (isSystemInDarkTheme()) DarkAppColors else LightAppColors

    // Formats height from the stored length unit. For example, a height of 180 with "metric" gives
    // "180 cm", "imperial" gives the feet and inches pair from cmToFeetAndInches, and any other or
    // missing unit gives an empty string.
    val lengthUnit = userLocal.value.preferences?.metricPreferences?.lengthUnit
    val isMetric = lengthUnit == "metric"
    val height = when {
        isMetric -> "${userLocal.value.height} cm"
        lengthUnit == "imperial" -> {
            val (feet, inches) = cmToFeetAndInches(userLocal.value.height)
            "$feet ${context.getString(R.string.feet)} $inches ${context.getString(R.string.inches)}"
        }
        else -> ""
    }
    // Holds only the first computed text, because remember ignores later values of height.
    // Afterwards only the height result listener and the height picker change it.
    val heightText = remember { mutableStateOf(height) }
    // Builds the age label by appending the localized years word to the stored age, for example 30
    // becomes "30 " followed by that word.
    val age = userLocal.value.age.toString()+" "+context.getString(R.string.Ones_years)
    val ageText = remember { mutableStateOf(age) }
    val foodState = remember { mutableStateOf(0) }

    var gender = ""
    // Takes the first Genders entry whose key equals the stored gender. With no match the label
    // stays an empty string.
    val matchedGender = Genders.entries.find { userLocal.value.gender == it.key }
    if (matchedGender != null) {
        gender = cleanServingName(matchedGender.label, context)
    }
    val genderText = remember { mutableStateOf(gender) }

    // Without stored metric preferences the energy unit falls back to the device's region
    val metricPreferences = userLocal.value.preferences?.metricPreferences
    // Is true only when stored preferences say "kj", so a stored value such as "kcal" gives false
    // even in a kilojoule region.
    val energyUnit = if (metricPreferences != null) {
        metricPreferences.energyUnit == "kj"
    } else {
        AppConfig.usesKilojoules(composeParams.draletoUtilsRefactor!!.getCountryCode(context))
    }

    val mutableIsPremium = remember { mutableStateOf(false) }
    val isAnuallyPremium = remember { mutableStateOf(com.bumptech.glide.d_2.e0()) }

    // Sends the activity result, together with userLocal, to handleLauncherResult so the result
    // can change the editable copy.
    val launcher = rememberLauncherForActivityResult(androidx.fragment.app.X(false)) { result ->
        handleLauncherResult(result, composeParams, context, userLocal)
    }

    val fragment = composeParams.fragment!!

    // Remembers this lambda so the height listener keeps one instance across recompositions, while
    // the age and gender listeners get new lambdas each time.
    val heightResultListener = remember {
        { _: String, bundle: Bundle -> onHeightResult(bundle, userLocal, heightText) }
    }
    // Runs on every recomposition. Registering a listener again for the same key replaces the
    // earlier listener for that key on this fragment.
    fragment.setFragmentResultListener("ARGS_CALLBACK", heightResultListener)
    fragment.setFragmentResultListener("callback_PickerAgeBottomSheet") { _, bundle ->
        onAgeResult(bundle, userLocal, ageText, context)
    }
    fragment.setFragmentResultListener("AGRS_USERS") { _, bundle ->
        onGenderResult(bundle, userLocal, genderText, context)
    }

    // Re-registers the back handler whenever the fragment, the original user or energyUnit
    // changes, and onDispose removes the old handler so only one stays active.
    DisposableEffect(fragment, user, energyUnit) {
        val backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Stays false when nothing changed, so the handler removes itself. That press is
                // still consumed here, and the next back press reaches the other handlers.
                var isChange = false
                if(userLocal.value != user){
                    // Hidden button that carries the update action for the confirm dialog
                    val showVM = Button(context)
                    showVM.text = "update"
                    showVM.visibility = View.GONE
                    // Passes the hidden button to verifyAccountProfile, and its boolean result
                    // decides between asking for confirmation and updating at once.
                    isChange = composeParams.menuSharedViewModel!!.verifyAccountProfile(composeParams.fragment!!, userLocal.value, energyUnit, showVM)
                    if(isChange){
                        showConfirmDialog(composeParams, context, userLocal.value.userID, showVM)
                    }else{
                        onUpdateUserEvent(composeParams, context, userLocal.value.userID)
                    }
                }
                if(!isChange) remove()
            }

        }
        // Ties the handler to the fragment's view lifecycle, so it is also dropped when that view
        // is destroyed.
        fragment.activity?.onBackPressedDispatcher?.addCallback(fragment.viewLifecycleOwner, backCallback)
        onDispose { backCallback.remove() }
    }

    Column(modifier = Modifier.padding(start = 15.dp, top = 0.dp, end = 15.dp)) {

        // Hides the header's back affordance when the screen was opened from a coach. The header's
        // back click runs the same compare-and-save path through onAccountBackClick.
        ScreenHeader(composeParams, stringResource(2132020979), !accoountUIState.isFromCoach) {
            onAccountBackClick(userLocal, user, composeParams, context, energyUnit, accoountUIState)
        }

        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(start = 0.dp, top = 0.dp, end = 0.dp)
        ) {

            Text(
                text = stringResource(2132017254),
                modifier = Modifier.padding(bottom = 15.dp),
                color = colors.textColor,
                fontSize = 18.sp,
                fontFamily = FontFamily(Font(2131296287))
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colors.cardBackground, RoundedCornerShape(15.dp, 15.dp, 15.dp, 15.dp))
            ) {
                // Each profile row shows its remembered text and opens a picker that reports
                // through one of the result keys registered above.
                AccountOptionItem(stringResource(2132017253), ageText.value) {
                    openAgePicker(userLocal, composeParams)
                }
                AccountOptionItem(stringResource(2132019022), heightText.value) {
                    openHeightPicker(userLocal, heightText, composeParams)
                }
                AccountOptionItem(stringResource(2132021000), genderText.value, null, false) {
                    openGenderPicker(userLocal, composeParams)
                }
            }

            Spacer(modifier = Modifier.height(20.dp))

            Text(
                text = stringResource(2132017215),
                modifier = Modifier
                    .noRippleClickable { onSectionTitleTap(composeParams, titleTapCount) }
                    .padding(top = 15.dp, bottom = 15.dp),
                color = colors.textColor,
                fontSize = 18.sp,
                fontFamily = FontFamily(Font(2131296287))
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colors.cardBackground, RoundedCornerShape(15.dp, 15.dp, 15.dp, 15.dp))
            ) {
                // The numeric argument selects which account action onAccountOptionClick runs.
                AccountOptionItem(stringResource(2132019095), "") {
                    onAccountOptionClick(composeParams, 0)
                }
                AccountOptionItem(stringResource(2132018483), "") {
                    onAccountOptionClick(composeParams, 1)
                }
                // Family plan entry: premium users outside coupon and App Store purchases, unless they joined someone else's plan
                if (userLocal.value.isPremium) {
                    // A null preferences object also passes both checks, because null differs from
                    // COUPON_DATE and from "AppStore".
                    if (composeParams.sharedPreferencesDraleto?.getPremiumSource() != PremiumType.COUPON_DATE) {
                        if (composeParams.sharedPreferencesDraleto?.getStoreName() != "AppStore") {
                            val priveRia = priveRiaState?.value?.priveRia
                            // Shows the row when no plan state exists, including when
                            // profileViewModel is null, or when the current user is the plan's
                            // master.
                            if (priveRia == null || priveRiaState?.value?.priveRia?.isMaster() == true) {
                                AccountOptionItem(stringResource(2132019472), "") {
                                    onAccountOptionClick(composeParams, 2)
                                }
                            }
                        }
                    }
                }
                // Complements the premium branch above, so each user sees either the plan rows or
                // the premium offer row, never both.
                if (!userLocal.value.isPremium) {
                    AccountOptionItem(stringResource(2132020801), "") {
                        openPremiumOffer(composeParams, isAnuallyPremium, context)
                    }
                }
                AccountOptionItem(stringResource(2132021778), userLocal.value.userID, null, false, false, false) {
                    copyUserId(userLocal, context, composeParams)
                }
                AccountOptionItem(stringResource(2132018264), userLocal.value.email, null, false, false, false) {
                }
                AccountOptionItem(stringResource(2132021744), "", null, false, true, false) {
                    onLauncherOptionClick(composeParams, context, userLocal, launcher)
                }
                AccountOptionItem(stringResource(2132019337), "", null, false, false) {
                    onOptionStateClick(composeParams, context, optionValueState)
                }
            }

            Spacer(modifier = Modifier.height(20.dp))

            // Remembered so the same click lambda is reused on recomposition. Each tap goes
            // through onTitleTap with foodState.
            val onTitleClick = remember { { onTitleTap(foodState) } }
            Text(
                text = stringResource(2132020068),
                modifier = Modifier
                    .padding(top = 15.dp, bottom = 15.dp)
                    .noRippleClickable(onTitleClick),
                color = colors.textColor,
                fontSize = 18.sp,
                fontFamily = FontFamily(Font(2131296287))
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colors.cardBackground, RoundedCornerShape(15.dp, 15.dp, 15.dp, 15.dp))
            ) {
                AccountOptionItem(stringResource(2132021418), "", null, false) {
                    onHelpOptionClick(composeParams, userLocal, context)
                }
            }

            Spacer(modifier = Modifier.height(70.dp))

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colors.cardBackground, RoundedCornerShape(15.dp, 15.dp, 15.dp, 15.dp))
            ) {
                // Save runs onSaveClick with the edited copy and mutableIsPremium, independently
                // of the back-press path.
                AccountOptionItem(stringResource(R.string.Save), "", colorResource(2131101553), false, false) {
                    onSaveClick(composeParams, context, userLocal, mutableIsPremium)
                }
            }

            Spacer(modifier = Modifier.height(50.dp))

        }
    }
}
