package app.calendar.week

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.dialog.ShareAsTemplateViewModel
import app.dialog.ShareDialogCallback
import app.pushnotification.sheet.HomeViewModel
import app.share.ShareScreenModel
import app.sync.DraletoEventLogger
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

/**
 * The share page of the plan pager: the share-as-template screen of [fragment] with the share models and
 * the activity's main view model; closing the template's card calls [onBack] (back to the meals page).
 */
@Composable
fun SharePageContent(
    shareAsTemplateViewModel: ShareAsTemplateViewModel,
    shareScreenModel: ShareScreenModel,
    fragment: Fragment,
    analytics: DraletoEventLogger?,
    onBack: () -> Unit,
) {
    val params = remember(fragment, shareAsTemplateViewModel, shareScreenModel, analytics) {
        ComposeParams(
            fragment = fragment,
            menuSharedViewModel = ViewModelProvider(fragment.requireActivity())[HomeViewModel::class.java],
            draletoAnalyticsmanager = analytics,
            shareViewModel = shareScreenModel,
            shareAsTemplateViewModel = shareAsTemplateViewModel,
        )
    }
    ShareAsTemplateScreen(params, ShareDialogCallback { onBack() }, currentComposer, 8)
}
