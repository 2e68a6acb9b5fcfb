/*
 * Waits half a second, captures the window area around view, saves it to a URI and opens the share
 * flow for that URI.
 */
package app.progress.compose

import android.content.Context
import android.view.View
import app.ui.actions2.ViewUtils
import app.ui.helpers2.AppUiHelpers
import kotlinx.coroutines.delay
import share.ShareHelper

internal suspend fun shareScreenshot(context: Context, view: View, onShareLoadingChange: (Boolean) -> Unit) {

    delay(500)

    // A missing activity or window clears the loading flag and returns without capturing.
    val activity = AppUiHelpers.findComponentActivity(context) ?: return onShareLoadingChange(false)
    val window = activity.window ?: return onShareLoadingChange(false)

    val bitmap = PhotoCompareComposables.captureWindowArea(view, window)
    val uri = ViewUtils.saveBitmapToUri(context, bitmap)

    // The share happens only when the bitmap was saved.
    onShareLoadingChange(false)
    if (uri != null) {
        ShareHelper.shareImage(context, uri, "")
    }
}
