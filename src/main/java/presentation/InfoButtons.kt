package presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.progress.ProgressTrackerViewModel
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

/** ComposableWrapper's type 0: the area this modifier draws, running [onClick] on a tap while [enabled]. */
@Composable
fun Modifier.setStyled(enabled: Boolean, onClick: () -> Unit) {
    Box(this.clickable(enabled = enabled, onClick = onClick))
}

/**
 * ComposableWrapper's type 1: the progress chart's info button; while [enabled], a tap opens the
 * true-weight info dialog (as ProgressActions kind 5 does). The screen's parameters are handed on unread.
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun InfoButtonRow(composeParams: ComposeParams, viewModel: ProgressTrackerViewModel, enabled: Boolean) {
    Row {
        Image(
            painter = painterResource(R.drawable.ic_info_icon),
            contentDescription = "info",
            modifier = Modifier.size(13.dp).clickable(enabled = enabled, onClick = { viewModel.setShowTrueWeightDialog(true) }),
        )
    }
}
