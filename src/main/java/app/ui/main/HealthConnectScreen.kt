/*
 * A full-screen Compose page that asks the user to grant Health Connect permissions through the
 * remembered requester. The button's request result goes to one callback. A grant notifies the
 * activity-scoped home view model and calls onRequest, while a refusal opens a rationale dialog.
 * Confirming that dialog sets a flag and opens the app settings. When the screen resumes with the
 * flag set, the lifecycle observer clears the flag, checks all permissions again and feeds the
 * answer to the same callback.
 */
package app.ui.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.ui.compose3.rememberImageLoader
import app.feature.common.NutritionLabelRow
import buttons.PrimaryButton
import app.pushnotification.sheet.HomeViewModel
import topbar.AppTopBar
import app.ui.theme.bodyTextStyle
import app.ui.theme.headlineTextStyle
import toolbar.ActionIcon as TopBarEndAction
import toolbar.NavigationIcon as TopBarNavigationIcon
import app.ui.util.findActivity
import app.ui.util.isHealthConnectLinked

@Suppress("FunctionName")
@Composable
fun HealthConnectContent(
    onBack: () -> Unit,
    onRequest: () -> Unit,
) {
    val activity = findActivity(LocalView.current.context)
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // This stays null when no activity can be found from the view, and the linked notification
    // below is then skipped.
    var viewModel: HomeViewModel? = null
    if (activity != null) {
        // The view model is tied to the activity rather than to this screen, so this is the same
        // instance that other screens of that activity receive.
        viewModel = hiltViewModel<HomeViewModel>(activity)
    }

    val hasNavigatedToSettings = remember { mutableStateOf(false) }
    val showRationaleDialog    = remember { mutableStateOf(false) }
    // The initial value is read only once, on first composition, because remember has no key.
    val isLinked               = remember { mutableStateOf(isHealthConnectLinked(context)) }
    val healthConnectManager   = rememberImageLoader()
    val scope = rememberCoroutineScope()

    // Receives the result of a Health Connect permission check
    val onPermissionsResult: (Boolean) -> Unit = { granted ->
        if (granted) {
            isLinked.value = true
            viewModel?.onHealthConnectLinked(context)
            onRequest()
        } else {
            showRationaleDialog.value = true
        }
    }

    // Re-check on resume
    DisposableEffect(lifecycleOwner) {
        // Kind 0 acts only on a resume while hasNavigatedToSettings is true, so ordinary resumes
        // run no check.
        val observer = LifecycleObserverAction(scope, hasNavigatedToSettings, healthConnectManager, onPermissionsResult, 0)
        lifecycleOwner.lifecycle.addObserver(observer)
        // The observer is removed on dispose, or when the lifecycle owner changes, so a discarded
        // screen stops receiving resume checks.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // Permission dialog
    if (showRationaleDialog.value) {
        // Confirm sets hasNavigatedToSettings before opening the settings, and that is what arms
        // the resume check. Decline only hides the dialog.
        NutritionLabelRow(
            title          = context.getString(2132022042),
            content        = context.getString(2132021538),
            confirmActName = context.getString(2132018927),
            declineActName = context.getString(2132017559),
            onConfirm      = PermissionFlagAction(healthConnectManager, hasNavigatedToSettings, 0),
            onDecline      = { showRationaleDialog.value = false },
        )
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The column fills the whole window, so this spacer reserves the status bar height at the
        // top and the last spacer reserves the navigation bar height at the bottom.
        Spacer(Modifier.height(WindowInsets.statusBars.asPaddingValues().calculateTopPadding()))
        // The wrapper is keyed on onBack, so it is rebuilt only when a new back handler is passed
        // in.
        val onBackClick = remember(onBack) { { onBack() } }
        AppTopBar(TopBarNavigationIcon.ARROW, TopBarEndAction.EMPTY, onBackClick, null, "", 0f, 0f, 2131296259, 0L)
        Image(
            painter = painterResource(2131233538),
            contentDescription = "",
            modifier = Modifier,
        )
        Spacer(Modifier.height(36.dp))
        BasicText(
            text = stringResource(2132021283),
            style = headlineTextStyle().copy(
                color = colorResource(2131099815),
                fontSize = 22.sp,
            ),
        )
        Spacer(Modifier.height(16.dp))
        BasicText(
            text = stringResource(2132021282),
            modifier = Modifier.padding(horizontal = 28.dp),
            style = bodyTextStyle().copy(
                color = colorResource(2131101660),
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                lineHeight = 17.sp,
            ),
        )
        // This spacer takes all leftover height, which pins the button to the bottom just above
        // the navigation bar inset.
        Spacer(Modifier.weight(1f))
        // The click starts the permission request with the same result callback that the resume
        // check uses.
        PrimaryButton(
            Modifier.padding(horizontal = 20.dp),
            false,
            stringResource(2132021276),
            null,
            0L,
            null,
            false,
            0,
            100,
            { healthConnectManager.requestPermissions(onPermissionsResult) },
        )
        Spacer(Modifier.height(WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()))
    }
}
