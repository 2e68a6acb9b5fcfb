/*
 * Builds the Health Connect sync settings screen, a bottom sheet of setup instructions, a reusable
 * title-and-switch row, and a mapper from failures to display messages. HealthSyncScreen copies
 * the stored integration flag and the user's exercise preferences into local switch state. It asks
 * for Health Connect permissions through activity-result launchers before a switch may turn on. On
 * back it either saves the changed switches through the exercise view model or finishes the
 * activity. A non-null view model result finishes the activity, and a true loading state is
 * consumed as a back request.
 */
package app.ui.compose2

import app.ui.actions2.ActionDispatcher
import android.content.Intent
import android.text.Html
import android.text.Spanned
import android.text.style.UnderlineSpan
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.PermissionController
import buttons.PrimaryButton
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import header.ScreenHeader
import healthconnect.HealthConnectManager
import theme.SwitchThumbColor

/**
 * Every switch shown here is local Compose state. Nothing is persisted while the user toggles,
 * except the integration flag after a full permission grant. The stored preferences are written
 * only through onBack, and the activity finishes either right away or once the view model reports
 * a result.
 */
@Composable
fun HealthSyncScreen(params: ComposeParams, isConnect: Boolean) {
    val context = LocalContext.current
    val logoSize = 80.dp
    // Each launcher below gets its own contract instance, but all three request the same
    // HealthConnectManager.PERMISSIONS set.
    val healthConnectContract = PermissionController.createRequestPermissionResultContract()
    val exercisesContract = PermissionController.createRequestPermissionResultContract()
    val neatContract = PermissionController.createRequestPermissionResultContract()
    // The `!!` makes a missing menuSharedViewModel or exerciseViewModel throw at first
    // composition, so callers must supply both in params.
    val userViewModel = params.menuSharedViewModel!!
    // observeAsState yields null until the LiveData emits. The switch initializers read it only
    // once inside remember, so they reflect the user only if it is already available on first
    // composition.
    val userState = userViewModel.userLiveData.observeAsState()

    val exerciseViewModel = params.exerciseViewModel!!
    val resetResult = exerciseViewModel.resultLiveData.collectAsState()
    val loadingState by exerciseViewModel.loadingState.collectAsState()

    // showHealthConnect is the live toggle, while showSetting keeps the value seen on entry so
    // onBack can tell whether the integration toggle changed. Missing preferences give false for
    // both.
    var showHealthConnect by remember { mutableStateOf(params.sharedPreferencesDraleto?.isHealthConnectIntegrated == true) }
    var showSetting by remember { mutableStateOf(params.sharedPreferencesDraleto?.isHealthConnectIntegrated == true) }

    // Exercises are synced when no type is stored yet
    var switchStateExercises by remember {
        // Worked cases: setting "Sync" with type "neat" gives exercises off and NEAT on;
        // "exercisesAndNeat" gives both on; a null type gives exercises on and NEAT off. Any
        // setting other than "Sync" gives both off.
        val isSync = userState.value?.preferences?.exercisePreferences?.setting == "Sync"
        val healthSyncType = userState.value?.preferences?.exercisePreferences?.healthSyncType
        mutableStateOf(isSync && (healthSyncType == null || healthSyncType == "exercises" || healthSyncType == "exercisesAndNeat"))
    }
    // This is an entry snapshot computed the same way as the switch above and never reassigned.
    // saveChanges compares against it to decide whether there is anything to save.
    val initialStateExercises by remember {
        val isSync = userState.value?.preferences?.exercisePreferences?.setting == "Sync"
        val healthSyncType = userState.value?.preferences?.exercisePreferences?.healthSyncType
        mutableStateOf(isSync && (healthSyncType == null || healthSyncType == "exercises" || healthSyncType == "exercisesAndNeat"))
    }
    var switchStateNeat by remember {
        val isSync = userState.value?.preferences?.exercisePreferences?.setting == "Sync"
        val healthSyncType = userState.value?.preferences?.exercisePreferences?.healthSyncType
        mutableStateOf(isSync && (healthSyncType == "neat" || healthSyncType == "exercisesAndNeat"))
    }
    val initialStateNeat by remember {
        val isSync = userState.value?.preferences?.exercisePreferences?.setting == "Sync"
        val healthSyncType = userState.value?.preferences?.exercisePreferences?.healthSyncType
        mutableStateOf(isSync && (healthSyncType == "neat" || healthSyncType == "exercisesAndNeat"))
    }

    // Opens the Health Connect settings screen. Its result is ignored, and the local switches are
    // not re-read afterwards.
    val settingsLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    // Runs when a permission request comes back without the full set, and also on a full refusal.
    val settingsActions = { SettingsActions(params, context) }
    // Only a complete grant counts, checked with containsAll. It persists the integration flag
    // immediately and reveals the sub-options. A partial grant leaves both the flag and the toggle
    // unchanged.
    val healthConnectPermissionLauncher = rememberLauncherForActivityResult(healthConnectContract) { granted ->
        if (granted.containsAll(HealthConnectManager.PERMISSIONS)) {
            params.sharedPreferencesDraleto?.isHealthConnectIntegrated = true
            showHealthConnect = true
        } else {
            settingsActions()
        }
    }
    // The exercise and NEAT switches turn on only through these callbacks, after every requested
    // permission is granted.
    val enableExercises = { switchStateExercises = true }
    val enableNeat = { switchStateNeat = true }
    val exercisesPermissionLauncher = rememberLauncherForActivityResult(exercisesContract) { granted ->
        if (granted.containsAll(HealthConnectManager.PERMISSIONS)) enableExercises() else settingsActions()
    }
    val neatPermissionLauncher = rememberLauncherForActivityResult(neatContract) { granted ->
        if (granted.containsAll(HealthConnectManager.PERMISSIONS)) enableNeat() else settingsActions()
    }

    // Runs during composition, so the exercises switch cannot stay on while integration is off.
    // For example, a stored "Sync" preference with the integration flag false forces exercises off
    // on first composition. The NEAT switch is not touched here.
    if (!showHealthConnect && switchStateExercises) {
        switchStateExercises = false
    }

    // Sends the current pair of switch values. The screen then waits for resultLiveData to emit
    // before it finishes.
    val saveHealthSync = {
        params.exerciseViewModel?.updateHealthSync(switchStateExercises, switchStateNeat)
    }
    val closeScreen = {
        if (isConnect.not()) {
            // When isConnect is false, result code 54 is set before finishing so the launching
            // activity receives it.
            params.fragment?.activity?.setResult(54)
        }
        params.fragment?.activity?.finish()
    }
    val saveChanges = {
        if (switchStateExercises != initialStateExercises || switchStateNeat != initialStateNeat) {
            saveHealthSync()
        } else {
            closeScreen()
        }
    }
    // The integration flag is written only when it differs from its entry value. The save-or-close
    // decision then follows.
    val onBack = {
        if (showSetting != showHealthConnect) {
            params.sharedPreferencesDraleto?.isHealthConnectIntegrated = showHealthConnect
        }
        saveChanges()
    }

    // Runs on every recomposition while a result is present. It clears loading, sets result 54
    // when not connecting, and finishes. Here the fragment is required to be non-null.
    resetResult.value?.let {
        exerciseViewModel.setLoading(false)
        if (isConnect.not()) {
            params.fragment!!.activity?.setResult(54)
        }
        params.fragment!!.activity?.finish()
    }

    // A true loading state is treated as a back request. It is reset first so the next
    // recomposition does not run onBack a second time.
    if (loadingState == true) {
        exerciseViewModel.resetLoadingState()
        onBack()
    }

    Column(modifier = Modifier.fillMaxSize()) {
        Row(modifier = Modifier.fillMaxWidth()) {
            Spacer(modifier = Modifier.width(15.dp))
            // The header's back action takes the same path as the loading-triggered back,
            // including the save decision.
            ScreenHeader(params, stringResource(2132021295), onBack = { onBack() })
            Spacer(modifier = Modifier.width(8.dp))
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
        ) {
            Spacer(modifier = Modifier.height(15.dp))
            // Centered row of two logos with a tinted sync icon between them. Only the outer logos
            // are sized to logoSize.
            Row(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(2131232239),
                    contentDescription = "health connect logo",
                    modifier = Modifier.size(logoSize)
                )
                Spacer(modifier = Modifier.width(10.dp))
                Image(
                    painter = painterResource(2131233594),
                    contentDescription = "sync logo",
                    colorFilter = ColorFilter.tint(colorResource(2131099898))
                )
                Spacer(modifier = Modifier.width(10.dp))
                Image(
                    painter = painterResource(2131232162),
                    contentDescription = "Nutrily logo",
                    modifier = Modifier.size(logoSize)
                )
            }

            Spacer(modifier = Modifier.height(20.dp))
            // Rounded card holding the main integration toggle.
            Column(
                modifier = Modifier
                    .padding(horizontal = 25.dp)
                    .background(colorResource(2131101547), RoundedCornerShape(15.dp))
            ) {
                SyncOptionCard(
                    enabled = showHealthConnect,
                    title = stringResource(2132021295),
                    body = stringResource(2132019019)
                ) {
                    // Turning on only launches the permission request, and the switch stays off
                    // until the callback flips it. Turning off clears all three local switches and
                    // opens Health Connect settings. The flag change is persisted later by onBack.
                    if (it) {
                        healthConnectPermissionLauncher.launch(HealthConnectManager.PERMISSIONS)
                    } else {
                        showHealthConnect = false
                        switchStateExercises = false
                        switchStateNeat = false
                        settingsLauncher.launch(Intent(HealthConnectClient.ACTION_HEALTH_CONNECT_SETTINGS))
                    }
                }
            }

            // The exercise and NEAT options exist only while integration is on, and they fade in
            // and out with it.
            AnimatedVisibility(visible = showHealthConnect, enter = fadeIn(), exit = fadeOut()) {
                Column {
                    SyncOptionCard(
                        enabled = switchStateExercises,
                        title = "",
                        body = ""
                    ) {
                        // Turning on waits for a full permission grant. Turning off just clears
                        // local state, which is saved on back.
                        if (it) {
                            exercisesPermissionLauncher.launch(HealthConnectManager.PERMISSIONS)
                        } else {
                            switchStateExercises = false
                        }
                    }

                    SyncOptionCard(
                        enabled = switchStateNeat,
                        title = "",
                        body = ""
                    ) {
                        if (it) {
                            neatPermissionLauncher.launch(HealthConnectManager.PERMISSIONS)
                        } else {
                            switchStateNeat = false
                        }
                    }
                }
            }
        }
    }
}

/**
 * Bottom sheet listing three setup steps, each a row that runs ConfigurationActions when tapped.
 * It ends with a primary button that dispatches the given action.
 */
@Composable
fun HealthConnectInstructions(user: User, actionDispatcher: ActionDispatcher, params: ComposeParams) {
    val context = LocalContext.current
    // Shared by all three step rows, so tapping any step runs the same configuration action.
    val configurationActions = { ConfigurationActions(params, context) }

    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 25.dp)) {
        Spacer(modifier = Modifier.height(5.dp))
        // Drag handle
        Spacer(
            modifier = Modifier
                .size(36.dp, 5.dp)
                .background(colorResource(2131099835), RoundedCornerShape(2.5.dp))
                .align(Alignment.CenterHorizontally)
        )
        Spacer(modifier = Modifier.height(30.dp))
        Text(
            stringResource(2132017593),
            style = TextStyle(
                color = colorResource(2131099898),
                fontSize = 20.sp,
                fontFamily = FontFamily(Font(2131296287))
            )
        )
        Spacer(modifier = Modifier.height(30.dp))

        // Only the exact value "ES" selects Spanish. Any other language, including a lowercase
        // "es", gets English. The <u> tags mark the part to underline.
        val textToDisplay = if (user.language == "ES") {
            "Abra Health Connect (<u>toque aquí</u>)"
        } else {
            "Open Health Connect (<u>tap here</u>)"
        }

        //Step 1
        Row(modifier = Modifier.clickable { configurationActions() }) {
            Text(
                "1. ",
                style = TextStyle(
                    color = colorResource(2131099898),
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(2131296286))
                )
            )

            // fromHtml turns the <u> tags into UnderlineSpan objects on a Spanned whose text no
            // longer contains the tags.
            val spannedText: Spanned = Html.fromHtml(textToDisplay, Html.FROM_HTML_MODE_LEGACY)
            val annotatedString = buildAnnotatedString {

                // The plain text is appended at offset 0, so the span offsets read below line up
                // with the annotated string.
                append(spannedText.toString())

                // Each underline span is copied as an underline SpanStyle. Example: in "Open
                // Health Connect (tap here)" the span covers "tap here", start 21, end 29.
                val spans = spannedText.getSpans(0, spannedText.length, UnderlineSpan::class.java)
                for (span in spans) {
                    val start = spannedText.getSpanStart(span)
                    val end = spannedText.getSpanEnd(span)
                    addStyle(
                        SpanStyle(
                            textDecoration = TextDecoration.Underline
                        ),
                        start, end
                    )
                }
            }
            Text(
                text = annotatedString,
                style = TextStyle(
                    color = colorResource(2131099898),
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(2131296286))
                )
            )
        }
        Spacer(modifier = Modifier.height(5.dp))

        // Steps two and three are also clickable and trigger the same configuration action as step
        // one.
        Row(modifier = Modifier.clickable { configurationActions() }) {
            Text(
                "2. ",
                style = TextStyle(
                    color = colorResource(2131099898),
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(2131296286))
                )
            )
            Text(
                stringResource(2132017598),
                style = TextStyle(
                    color = colorResource(2131099898),
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(2131296286))
                )
            )
        }
        Spacer(modifier = Modifier.height(5.dp))

        Row(modifier = Modifier.clickable { configurationActions() }) {
            Text(
                "3. ",
                style = TextStyle(
                    color = colorResource(2131099898),
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(2131296286))
                )
            )
            Text(
                stringResource(2132017599),
                style = TextStyle(
                    color = colorResource(2131099898),
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(2131296286))
                )
            )
        }

        Spacer(modifier = Modifier.height(40.dp))
        // Dispatches without arguments, so what happens next is decided entirely by the supplied
        // dispatcher.
        PrimaryButton(
            text = stringResource(2132018959),
            fontFamily = FontFamily(Font(2131296287)),
            onClick = { actionDispatcher.dispatch() }
        )
        // The spacer sits inside navigationBarsPadding so the bottom gap stays clear of the system
        // navigation bar.
        Column(modifier = Modifier.navigationBarsPadding()) {
            Spacer(modifier = Modifier.height(14.dp))
        }
    }
}

/**
 * Row with a title and body on the left and a switch on the right. The switch is controlled by the
 * caller: onChange receives the requested value, and the switch only moves when the caller passes
 * a new `enabled`.
 */
@Composable
fun SyncOptionCard(
    horizontalPadding: Dp = 25.dp,
    enabled: Boolean,
    title: String,
    body: String,
    onChange: (Boolean) -> Unit
){
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the text all remaining width, so long text wraps and the switch stays
        // at the right edge.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                title,
                style = TextStyle(
                    color = colorResource(2131099898),
                    fontSize = 18.sp,
                    fontFamily = FontFamily(Font(2131296287))
                )
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                body,
                style = TextStyle(
                    color = colorResource(2131101548),
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(2131296286))
                )
            )
        }
        Spacer(modifier = Modifier.width(15.dp))
        // Fixed 51 by 31 switch. The thumb uses the same color in both states, so only the track
        // and border colors show checked versus unchecked.
        Switch(
            checked = enabled,
            onCheckedChange = { onChange(it) },
            modifier = Modifier
                .height(31.dp)
                .width(51.dp),
            colors = SwitchDefaults.colors(
                checkedThumbColor = SwitchThumbColor,
                uncheckedThumbColor = SwitchThumbColor,
                uncheckedTrackColor = colorResource(2131101657),
                checkedTrackColor = colorResource(2131099915),
                uncheckedBorderColor = colorResource(2131101695)
            )
        )
    }
}

/**
 * Returns the message field of each listed Failure type, with FeatureFailure using failureMessage
 * instead. Any other throwable falls back to message.toString(), which yields the text "null" when
 * it has no message.
 */
fun getErrorMessage(failure: Throwable) = when (failure) {
    is Failure.GooglePlayServicesError -> failure.customMessage
    is Failure.AuthentifationError -> failure.customMessage
    is Failure.QonversionError -> failure.customMessage
    is Failure.ErrorWithMessage -> failure.customMessage
    is Failure.UnknownError -> failure.customMessage
    is Failure.FirebaseError -> failure.customMessage
    is Failure.RoomDatabaseError -> failure.customMessage
    is Failure.DataNotFound -> failure.customMessage
    is Failure.FeatureFailure -> failure.failureMessage
    is Failure.HealthConnectError -> failure.customMessage
    else -> failure.message.toString()
}
