package app.chat.ui

import android.view.Window
import androidx.core.view.WindowCompat
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize

/**
 * Sets the status bar icons of window: dark icons for a light status bar when isLight is true,
 * light icons otherwise. The sheets and the chat screen call it with false, since their status
 * bar sits over a dimmed or dark background.
 */
fun setLightStatusBar(window: Window, isLight: Boolean) {
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = isLight
}

/**
 * The serving name of a serving picker label: the label without the size in brackets ("Slice" of
 * "Slice (30 g)"), trimmed (strings.cleanServingName as an extension).
 */
fun String.cleanServingName(): String = strings.cleanServingName(this)

/**
 * The progress screen's sheet (sheets.ProgressBottomSheet) in the compiled form the progress tab's
 * restart lambda (ProgressToggleLambda kind 2 and the others) calls it in.
 */
fun ProgressBottomSheet(
    viewModel: app.progress.ProgressTrackerViewModel?, show: Boolean, onDismiss: () -> Unit,
    composer: androidx.compose.runtime.Composer, changed: Int,
) = app.compose.compiled.runComposable(composer, changed) { sheets.ProgressBottomSheet(viewModel, show, onDismiss) }

/**
 * One progress card (ProgressTrackerContent) in compiled form: a card of the handed-in shape and
 * size showing the widget's title.
 */
fun progressCard(
    modifier: androidx.compose.ui.Modifier, widget: com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerWidgetUi,
    viewModel: app.progress.ProgressTrackerViewModel?, size: Float, shape: androidx.compose.foundation.shape.RoundedCornerShape,
    enabled: Boolean, composer: androidx.compose.runtime.Composer, changed: Int,
) = app.compose.compiled.runComposable(composer, changed) {
    androidx.compose.material3.Card(
        modifier = modifier.then(androidx.compose.ui.Modifier.size(androidx.compose.ui.unit.Dp(size))), shape = shape,
    ) {
        androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(widget.title))
    }
}

/**
 * The family plan's members card (PriveRiaUiFunction): the members of [uiState]'s plan by name, the
 * signed-in [user] first, a progress indicator while [isLoading], and a button running [onAction]
 * (enabled by [isEnabled]), Edit or, while editing, Done.
 */
@androidx.compose.runtime.Composable
fun PriveRiaMembersCard(
    user: com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User,
    uiState: com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.dataclass.PriveRiaUIState,
    isLoading: Boolean, isEnabled: Boolean, onAction: () -> Unit,
) {
    androidx.compose.foundation.layout.Column {
        uiState.fetchMembersSorted(user.id).filterNotNull().forEach { androidx.compose.material3.Text(it.name) }
        if (isLoading) androidx.compose.material3.CircularProgressIndicator()
        androidx.compose.material3.Button(onClick = onAction, enabled = isEnabled) {
            androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(if (uiState.isEditing) com.dalrivo.technologies.Draleto.R.string.done else com.dalrivo.technologies.Draleto.R.string.edit))
        }
    }
}

/**
 * The family plan screen for [fragment] (ActivityDelegateFunction): the settings screen's
 * PriveRiaScreen, going back through the fragment's navigation.
 */
@androidx.compose.runtime.Composable
fun PriveRiaScreen(fragment: androidx.fragment.app.Fragment) {
    com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.ui.priveRia.PriveRiaScreen(
        onNavigateBack = { androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp() }
    )
}

/**
 * The top bar in the compiled form ComposeInvoker calls it in (the arguments, the composer, the
 * changed flags and the defaults mask): topbar.AppTopBar with the values handed in.
 */
@Suppress("UNUSED_PARAMETER")
fun drawActionRow(
    navigationIcon: toolbar.NavigationIcon, actionIcon: toolbar.ActionIcon, onNavigationClick: () -> Unit,
    onActionClick: (() -> Unit)?, title: String, titleSize: Float, horizontalPadding: Float, fontRes: Int,
    titleColor: Long, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
) = app.compose.compiled.runComposable(composer, changed) {
    topbar.AppTopBar(navigationIcon, actionIcon, onNavigationClick, onActionClick, title, titleSize, horizontalPadding, fontRes, titleColor)
}

/**
 * The dimmed backdrop behind the check-in's sheets in the compiled form ToggleLambda's default kind
 * calls it in: fades in while [visible] and out when it turns false.
 */
fun animateFadeVisibility(visible: Boolean, composer: androidx.compose.runtime.Composer, changed: Int) =
    app.compose.compiled.runComposable(composer, changed) {
        androidx.compose.animation.AnimatedVisibility(
            visible, enter = androidx.compose.animation.fadeIn(), exit = androidx.compose.animation.fadeOut()
        ) {
            androidx.compose.foundation.layout.Box(
                androidx.compose.ui.Modifier.fillMaxSize()
                    .background(androidx.compose.ui.graphics.Color.Black.copy(alpha = 0.4f))
            )
        }
    }

