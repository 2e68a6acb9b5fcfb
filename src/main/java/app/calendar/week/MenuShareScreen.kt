package app.calendar.week

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import app.dialog.ShareAsTemplateViewModel
import app.pushnotification.sheet.HomeViewModel
import com.dalrivo.technologies.Draleto.R

/** The menu share screen's parts that other screens call by this holder's name. */
internal object MenuShareScreen {

    /**
     * The share screen's footer: the share button, enabled while [hasSelection] (days are
     * picked), running [onShare] (the share-to-days action) when tapped.
     */
    @Composable
    fun shareTemplateFooter(
        modifier: Modifier,
        hasSelection: Boolean,
        selectedDays: List<*>,
        homeViewModel: HomeViewModel,
        fragment: Fragment?,
        onShare: (() -> Unit)?,
        viewModel: ShareAsTemplateViewModel,
    ) {
        buttons.PrimaryButton(
            modifier = modifier.fillMaxWidth().padding(20.dp),
            enabled = hasSelection,
            text = stringResource(R.string.share),
            onClick = { onShare?.invoke() }
        )
    }
}
