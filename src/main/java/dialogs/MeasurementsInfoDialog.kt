package dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dalrivo.technologies.Draleto.R

/**
 * The measurements sheet's info dialog: how the body measures are taken. Shown while [isShow];
 * its button, close button and a tap outside run [onDismiss].
 */
@Composable
fun MeasurementsInfoDialog(isShow: Boolean, onDismiss: () -> Unit) {
    if (!isShow) return
    InfoDialog(
        title = stringResource(R.string.extra_measurements_info_title),
        description = stringResource(R.string.extra_measurements_info_text),
        buttonText = stringResource(R.string.understood),
        onConfirm = onDismiss,
        onDismiss = onDismiss,
        onDismissRequest = onDismiss
    )
}
