/*
 * Saves a screenshot for sharing and hands it to the share view model. It captures captureView
 * when a share view model exists and its mealState is non-null, and fallbackView otherwise. The
 * resulting uri is stored on shareTarget before submitRecipeEntry is called.
 */
package app.calendar.week

import android.content.Context
import android.view.View
import app.util.AppUtils
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import util.ShareTarget

suspend fun ShareImageLoader2(
    params: ComposeParams,
    captureView: View,
    context: Context,
    fallbackView: View,
    shareTarget: ShareTarget
) {
    val shareViewModel = params.shareViewModel
    val uri = if (shareViewModel?.mealState != null) {
        AppUtils.saveScreenshot(captureView, context)
    } else {
        AppUtils.saveScreenshot(fallbackView, context)
    }
    // The uri is stored on shareTarget even when shareViewModel is null; in that case only the
    // submission on the next line is skipped.
    shareTarget.uri = uri
    params.shareViewModel?.submitRecipeEntry(shareTarget)
}
