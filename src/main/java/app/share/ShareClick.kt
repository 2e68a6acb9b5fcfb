package app.share

import android.content.Context
import android.view.View
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import kotlinx.coroutines.CoroutineScope
import share.ShareHelper
import util.ShareTarget

/**
 * The share-plan sheet's general option (SharePlanLazyItem): what [captureView] shows is shared as an
 * image through the chooser from the screen of [params], the sheet's own view ([anchorView]) left out of
 * the capture ([ShareHelper.shareView]). Reading: [title], [scope], [context] and [shareTarget] are
 * handed on by the item but no file shows a use for them beyond the share itself.
 */
@Suppress("UNUSED_PARAMETER")
fun onShareClicked(
    params: ComposeParams,
    title: String,
    scope: CoroutineScope,
    anchorView: View,
    context: Context,
    captureView: View,
    shareTarget: ShareTarget,
) {
    ShareHelper.shareView(captureView, anchorView, params)
}
