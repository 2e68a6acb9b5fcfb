package app.chat.ui

import android.view.Window
import androidx.core.view.WindowCompat
import androidx.compose.foundation.layout.size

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
