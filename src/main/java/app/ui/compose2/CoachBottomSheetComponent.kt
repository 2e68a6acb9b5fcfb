/*
 * Builds two Compose screens for exercise coaching settings. CoachSettingsSection keeps an
 * editable draft of the observed user and mirrors its stored exercise setting into seven selection
 * flags. On leaving, it passes the draft, the view model's result list and the custom and sync
 * flags to updateExercisePreferences. A non-null savedDailyRecord value then ends the host
 * activity with result code 4. CoachConnectionSection lists the result entries through
 * ComposeActionHandler and saves the user when its button is pressed. Both screens draw rows with
 * CoachOptionRow, which holds no selection state of its own, so each click handler clears the
 * other flags itself.
 */
package app.ui.compose2

import android.content.Intent

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

import header.ScreenHeader
import app.helpers.AppHelpers as ExerciseSettings
import app.ui.modifiers.clickableItem
import app.ui.actions2.SerializationUtils.deepCopy
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallActivity as PremiumActivity

/**
 * Draws the exercise-level picker. params.menuSharedViewModel and params.exerciseViewModel must be
 * non-null, or the !! calls throw on first composition. params.fragment must also be non-null once
 * a saved record arrives. Nothing is drawn while the user LiveData is still null.
 */
@Composable
fun CoachSettingsSection(params: ComposeParams) {
    val user by params.menuSharedViewModel!!.userLiveData.observeAsState()
    // This return comes before any remember call. While the user is null, no state exists yet, and
    // all the state below is created on the first composition that has a user.
    user ?: return
    val result by params.exerciseViewModel!!.resultLiveData.collectAsState()
    val loading by (params.exerciseViewModel!!.savedDailyRecord.collectAsState())
    val recurrent by (params.exerciseViewModel.recurrentFlow.collectAsState())
    val error by (params.exerciseViewModel.errorState.collectAsState())
    // The draft is built once from the first non-null user through deepCopy and then kept by
    // remember, so later user emissions do not replace it. Every option handler edits this draft,
    // and action sends it to the view model.
    val effect = remember { mutableStateOf(deepCopy(user!!)) }
    // There are seven flags: Easy levels 1 to 5, custom, and Health Connect sync. Each option's
    // click handler turns off the other six before turning on its own.
    val isEasyLevel1Checked = remember { mutableStateOf(false) }
    val isEasyLevel2Checked = remember { mutableStateOf(false) }
    val isEasyLevel3Checked = remember { mutableStateOf(false) }
    val isEasyLevel4Checked = remember { mutableStateOf(false) }
    val isEasyLevel5Checked = remember { mutableStateOf(false) }
    val isCustomChecked = remember { mutableStateOf(false) }
    val isHealthConnectChecked = remember { mutableStateOf(false) }
    val context = LocalContext.current

    // Called when the Health Connect settings screen returns, whatever its result code. It clears
    // every other flag and checks sync. It also writes "Sync" into the draft, so the restore pass
    // below, which runs on each recomposition, lands on sync as well.
    val launcher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            isEasyLevel1Checked.value = false
            isEasyLevel2Checked.value = false
            isEasyLevel3Checked.value = false
            isEasyLevel4Checked.value = false
            isEasyLevel5Checked.value = false
            isCustomChecked.value = false
            effect.value.preferences!!.exercisePreferences.setting = "Sync"
            isHealthConnectChecked.value = true
        }

    // Called on return from the premium screen. It reads the observed user at that moment, and
    // only if isPremium is now true does it open Health Connect settings through launcher, which
    // leads into the sync selection above.
    val launcher2 =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (user!!.isPremium) {
                launcher.launch(Intent("androidx.health.ACTION_HEALTH_CONNECT_SETTINGS"))
            }
        }

    // This callback only prints the result code. The custom selection is switched on solely by the
    // recurrent block below.
    val launcher3 = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        println(it.resultCode)
    }

    // Restore the selection from the stored exercise setting
    val setting = effect.value.preferences!!.exercisePreferences.setting

    // Runs on every recomposition, not just the first. Apart from the Sync branch, it only turns
    // flags on. For setting "Fácil" with level 3, the level-3 flag is set again on each pass, and
    // a level outside 1 to 5 checks nothing. Matching uses equals, so it is exact and
    // case-sensitive, and any other setting falls back to Easy level 1.
    when {
        setting.equals("Personalizado") -> {
            isCustomChecked.value = true
        }

        setting.equals("Fácil") -> {
            when (effect.value.preferences!!.exercisePreferences.phyisicalActivityLevel) {
                1 -> isEasyLevel1Checked.value = true
                2 -> isEasyLevel2Checked.value = true
                3 -> isEasyLevel3Checked.value = true
                4 -> isEasyLevel4Checked.value = true
                5 -> isEasyLevel5Checked.value = true
            }

        }

        // This branch clears every other flag so that a stale Easy or custom flag from the current
        // composition cannot remain checked beside sync.
        setting.equals("Sync") -> {
            println("isHealthConnectChecked true 1")
            if (isEasyLevel1Checked.value) isEasyLevel1Checked.value = false
            if (isEasyLevel2Checked.value) isEasyLevel2Checked.value = false
            if (isEasyLevel3Checked.value) isEasyLevel3Checked.value = false
            if (isEasyLevel4Checked.value) isEasyLevel4Checked.value = false
            if (isEasyLevel5Checked.value) isEasyLevel5Checked.value = false
            if (isCustomChecked.value) isCustomChecked.value = false
            isHealthConnectChecked.value = true
        }

        else -> isEasyLevel1Checked.value = true

    }

    // The remember value is taken once, from isCustomChecked after the first restore pass. It is
    // therefore true only if the screen opened with setting "Personalizado", and it never changes
    // after that.
    val isChckedHealthConnect = remember { mutableStateOf(deepCopy(isCustomChecked.value)) }

    // Treated as a one-shot signal: recurrent is reset to null immediately, so each emission is
    // handled once. If result is non-empty, the draft becomes custom, with level 1 and
    // healthSyncType cleared. Otherwise, if the screen opened in custom mode, it falls back to
    // Easy level 1. With an empty result and a non-custom start, nothing changes.
    if (recurrent != null) {
        params.exerciseViewModel.setRecurrent(null)
        when {
            (!(result as List<*>?).isNullOrEmpty()) -> {
                isEasyLevel1Checked.value = false
                isEasyLevel2Checked.value = false
                isEasyLevel3Checked.value = false
                isEasyLevel4Checked.value = false
                isEasyLevel5Checked.value = false
                isHealthConnectChecked.value = false
                effect.value.preferences!!.exercisePreferences.setting = "Personalizado"
                ExerciseSettings.extractExercisePreferences(effect.value).phyisicalActivityLevel = 1
                effect.value.preferences!!.exercisePreferences.healthSyncType = null
                isCustomChecked.value = true
            }

            isChckedHealthConnect.value -> {
                isEasyLevel2Checked.value = false
                isEasyLevel3Checked.value = false
                isEasyLevel4Checked.value = false
                isEasyLevel5Checked.value = false
                isCustomChecked.value = false
                isHealthConnectChecked.value = false
                ExerciseSettings.extractExercisePreferences(effect.value).setting = "Fácil"
                ExerciseSettings.extractExercisePreferences(effect.value).phyisicalActivityLevel = 1
                effect.value.preferences!!.exercisePreferences.healthSyncType = null
                isEasyLevel1Checked.value = true
            }

        }
    }

    // action sends the draft, the current result and the custom and sync flags to
    // updateExercisePreferences. Both the header's back action and the error retry call it. The
    // null check reads the observed user at the moment of the call.
    val action = {
        if (user != null) {
            params.exerciseViewModel.updateExercisePreferences(
                effect.value,
                result,
                isCustomChecked.value,
                isHealthConnectChecked.value
            )
        }
    }

    // When an error state appears, it is cleared first and the save is retried at once. Clearing
    // first stops the same error value from triggering again on the next recomposition, while each
    // newly reported error starts another retry.
    when (error != null) {
        true -> {
            params.exerciseViewModel.clearErrorState()
            action.invoke()
        }

        else -> Unit
    }
    // Any non-null saved record finishes the flow: the loading flag is reset, the host activity
    // receives result code 4, and it finishes.
    loading?.let {

        params.exerciseViewModel.setLoading(false)

        params.fragment!!.activity?.setResult(4)
        params.fragment.activity?.finish()

    }


    Column(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding()
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            Spacer(modifier = Modifier.width(15.dp))
            // Going back from the header saves rather than closing. The screen closes only after
            // the save reports through savedDailyRecord.
            ScreenHeader(
                params,
                stringResource(R.string.check_available_exercises),
                onBack = {
                    action()
                }
            )
            Spacer(modifier = Modifier.width(8.dp))
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 25.dp)
                .verticalScroll(rememberScrollState())
        ) {
            Spacer(modifier = Modifier.height(22.dp))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(2131101547), RoundedCornerShape(15.dp))
                    .padding(horizontal = 12.dp, vertical = 8.dp)
            ) {
                // Each of the five Easy rows sets the setting to "Fácil" and the level to its own
                // number, from 1 to 5. It clears the other six flags before checking itself, so
                // exactly one of these rows is checked after a click.
                CoachOptionRow(
                    title = stringResource(2132020896),
                    descrip = stringResource(2132020935),
                    isChecked = isEasyLevel1Checked.value,
                    onValueChange = {
                        isEasyLevel2Checked.value = false
                        isEasyLevel3Checked.value = false
                        isEasyLevel4Checked.value = false
                        isEasyLevel5Checked.value = false
                        isCustomChecked.value = false
                        isHealthConnectChecked.value = false
                        ExerciseSettings.extractExercisePreferences(effect.value).setting = "Fácil"
                        ExerciseSettings.extractExercisePreferences(effect.value).phyisicalActivityLevel = 1
                        isEasyLevel1Checked.value = true
                    }
                )
                HorizontalDivider(
                    modifier = Modifier
                        .height(1.dp)
                        .padding(horizontal = 15.dp),
                    thickness = 1.dp,
                    color = colorResource(2131101554)
                )
                CoachOptionRow(
                    title = stringResource(2132019306),
                    descrip = stringResource(2132019307),
                    isChecked = isEasyLevel2Checked.value,
                    onValueChange = {
                        isEasyLevel1Checked.value = false
                        isEasyLevel3Checked.value = false
                        isEasyLevel4Checked.value = false
                        isEasyLevel5Checked.value = false
                        isCustomChecked.value = false
                        isHealthConnectChecked.value = false
                        ExerciseSettings.extractExercisePreferences(effect.value).setting = "Fácil"
                        ExerciseSettings.extractExercisePreferences(effect.value).phyisicalActivityLevel = 2
                        isEasyLevel2Checked.value = true
                    }
                )
                HorizontalDivider(
                    modifier = Modifier
                        .height(1.dp)
                        .padding(horizontal = 15.dp),
                    thickness = 1.dp,
                    color = colorResource(2131101554)
                )
                CoachOptionRow(
                    title = stringResource(2132019667),
                    descrip = stringResource(2132019668),
                    isChecked = isEasyLevel3Checked.value,
                    onValueChange = {
                        isEasyLevel1Checked.value = false
                        isEasyLevel2Checked.value = false
                        isEasyLevel4Checked.value = false
                        isEasyLevel5Checked.value = false
                        isCustomChecked.value = false
                        isHealthConnectChecked.value = false
                        ExerciseSettings.extractExercisePreferences(effect.value).setting = "Fácil"
                        ExerciseSettings.extractExercisePreferences(effect.value).phyisicalActivityLevel = 3
                        isEasyLevel3Checked.value = true
                    }
                )
                HorizontalDivider(
                    modifier = Modifier
                        .height(1.dp)
                        .padding(horizontal = 15.dp),
                    thickness = 1.dp,
                    color = colorResource(2131101554)
                )
                CoachOptionRow(
                    title = stringResource(2132021797),
                    descrip = stringResource(2132021798),
                    isChecked = isEasyLevel4Checked.value,
                    onValueChange = {
                        isEasyLevel1Checked.value = false
                        isEasyLevel2Checked.value = false
                        isEasyLevel3Checked.value = false
                        isEasyLevel5Checked.value = false
                        isCustomChecked.value = false
                        isHealthConnectChecked.value = false
                        ExerciseSettings.extractExercisePreferences(effect.value).setting = "Fácil"
                        ExerciseSettings.extractExercisePreferences(effect.value).phyisicalActivityLevel = 4
                        isEasyLevel4Checked.value = true
                    }
                )
                HorizontalDivider(
                    modifier = Modifier
                        .height(1.dp)
                        .padding(horizontal = 15.dp),
                    thickness = 1.dp,
                    color = colorResource(2131101554)
                )
                CoachOptionRow(
                    title = stringResource(2132020493),
                    descrip = stringResource(2132020494),
                    isChecked = isEasyLevel5Checked.value,
                    onValueChange = {
                        isEasyLevel1Checked.value = false
                        isEasyLevel2Checked.value = false
                        isEasyLevel3Checked.value = false
                        isEasyLevel4Checked.value = false
                        isCustomChecked.value = false
                        isHealthConnectChecked.value = false
                        ExerciseSettings.extractExercisePreferences(effect.value).setting = "Fácil"
                        ExerciseSettings.extractExercisePreferences(effect.value).phyisicalActivityLevel = 5
                        isEasyLevel5Checked.value = true
                    }
                )
                HorizontalDivider(
                    modifier = Modifier
                        .height(1.dp)
                        .padding(horizontal = 15.dp),
                    thickness = 1.dp,
                    color = colorResource(2131101554)
                )
                // For this row, isSwitch is the premium flag, so non-premium users see a square
                // icon instead of a radio button. Premium users go straight to Health Connect
                // settings. Others are sent to the premium screen through launcher2, which
                // continues to settings only if the user has become premium.
                CoachOptionRow(
                    title = stringResource(2132021294),
                    descrip = "",
                    isChecked = isHealthConnectChecked.value,
                    isEnd = true,
                    imageRecourse = 2131232239,
                    isSwitch = user!!.isPremium,
                    onValueChange = {
                        if (user!!.isPremium) {
                            launcher.launch(Intent("androidx.health.ACTION_HEALTH_CONNECT_SETTINGS"))
                        } else {
                            launcher2.launch(Intent(context, PremiumActivity::class.java))
                        }
                    }
                )
                HorizontalDivider(
                    modifier = Modifier
                        .height(1.dp)
                        .padding(horizontal = 15.dp),
                    thickness = 1.dp,
                    color = colorResource(2131101554)
                )
                // Clicking this row never checks it directly. Premium users open
                // CustomExerciseActivity. Others start the premium screen with no result callback,
                // so returning from it changes nothing here.
                CoachOptionRow(
                    title = stringResource(2132018046),
                    descrip = "",
                    isChecked = isCustomChecked.value,
                    isEnd = true,
                    isSwitch = user!!.isPremium,
                    onValueChange = {
                        if (user!!.isPremium) {
                            launcher3.launch(Intent(context, CustomExerciseActivity::class.java))
                        } else {
                            params.fragment?.startActivity(Intent(context, PremiumActivity::class.java))
                        }
                    }
                )
            }
        }
    }
}

/**
 * effect holds the observed user object itself, not a copy, and remember keeps the first non-null
 * user. The save button therefore sends that same instance to updateUser. Going back finishes the
 * activity without saving.
 */
@Composable
fun CoachConnectionSection(params: ComposeParams) {

    val user by params.menuSharedViewModel!!.userLiveData.observeAsState()
    user ?: return
    val result by params.exerciseViewModel!!.resultLiveData.collectAsState()
    val effect = remember { mutableStateOf(user!!) }
    val scope = rememberCoroutineScope()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding()
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            Spacer(modifier = Modifier.width(15.dp))
            ScreenHeader(
                params,
                stringResource(2132020982),
                onBack = {
                    params.fragment?.activity?.finish()
                }
            )
            Spacer(modifier = Modifier.width(8.dp))
        }
        Spacer(modifier = Modifier.height(22.dp))

        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            // The rows come from ComposeActionHandler with editable set to false, one per entry of
            // the view model's result.
            ComposeActionHandler(result, scope, params, effect, false)
        }
        Spacer(modifier = Modifier.height(40.dp))
        // Save sends the current effect value to updateUser. This screen does not finish or
        // navigate after saving.
        Button(
            onClick = {
                params.menuSharedViewModel!!.updateUser(effect.value)
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .padding(horizontal = 25.dp)
                .clip(RoundedCornerShape(8.dp)),
            shape = RectangleShape,
            colors = ButtonDefaults.buttonColors(containerColor = colorResource(2131099692))
        ) {
            Text(text = stringResource(R.string.save))
        }
    }
}

/**
 * A single option row. Clicking the whole row or its radio button both call onValueChange. The
 * caller owns selection through isChecked. When isSwitch is false, the radio button is replaced by
 * a tinted square image that never shows a checked state.
 */
@Composable
fun CoachOptionRow(
    title: String,
    descrip: String,
    isChecked: Boolean,
    isEnd: Boolean = false,
    @DrawableRes
    imageRecourse: Int? = null,
    isSwitch: Boolean = true,
    onValueChange: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 60.dp)
            .padding(vertical = 10.dp)
            .clickableItem { onValueChange() },
        verticalAlignment = Alignment.CenterVertically
    ) {


        when (isSwitch) {

            true -> RadioButton(
                selected = isChecked,
                onClick = { onValueChange() }
            )

            else -> Image(
                painter = painterResource(id = R.drawable.square),
                contentDescription = "",
                modifier = Modifier.size(20.dp),
                colorFilter = ColorFilter.tint(colorResource(2131099898))
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center
        ) {
            Row {
                Text(
                    text = title,
                    modifier = Modifier.weight(1f),
                    color = colorResource(2131099898),
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(2131296287))
                )
                // The icon and its gap appear only when a drawable id is passed. In the shown
                // code, only the Health Connect row passes one.
                imageRecourse?.let {
                    Spacer(modifier = Modifier.width(10.dp))
                    Image(
                        painter = painterResource(imageRecourse),
                        contentDescription = null,
                        modifier = Modifier
                            .size(25.dp)
                            .align(Alignment.CenterVertically)
                    )
                }
            }
            // An empty descrip drops both the description text and its 2dp spacer, so title-only
            // rows stay compact.
            if (descrip.isNotEmpty()) {
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    text = descrip,
                    color = colorResource(2131101546),
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(2131296286))
                )
            }
        }
        // isEnd adds a trailing arrow tinted with the description colour. The Health Connect and
        // custom rows use it because they open another screen.
        if (isEnd) {
            Spacer(modifier = Modifier.width(12.dp))
            Image(
                painter = painterResource(id = R.drawable.arrow),
                contentDescription = "arrow",
                modifier = Modifier.align(Alignment.CenterVertically),
                colorFilter = ColorFilter.tint(colorResource(2131101546))
            )
        }


    }

}

/**
 * The custom exercise connection's list (CoachConnectionSection): one row per entry of the exercise
 * view model's [result] (the exercises picked for the custom level), as text. Reading: no file shows
 * more of these rows; [scope], [effect] and [editable] are kept for the section's call.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun androidx.compose.foundation.lazy.LazyListScope.ComposeActionHandler(
    result: Any?,
    scope: kotlinx.coroutines.CoroutineScope,
    params: ComposeParams,
    effect: androidx.compose.runtime.MutableState<com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User>,
    editable: Boolean,
) {
    // A null or non-List result gives zero rows. Each entry is shown through toString, so a null
    // entry appears as the text "null".
    val entries = (result as? List<*>).orEmpty()
    items(entries.size) { index ->
        Text(text = entries[index].toString(), modifier = Modifier.padding(horizontal = 25.dp, vertical = 8.dp))
    }
}
