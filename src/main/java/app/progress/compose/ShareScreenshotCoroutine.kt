package app.progress.compose

import android.content.Context
import android.view.View
import app.ui.actions2.ViewUtils
import app.ui.helpers2.AppUiHelpers
import kotlinx.coroutines.delay
import share.ShareHelper

internal suspend fun shareScreenshot(context: Context, view: View, onShareLoadingChange: (Boolean) -> Unit) {

    // Pause before capturing the window.
    delay(500)

    val activity = AppUiHelpers.findComponentActivity(context) ?: return
    val window = activity.window ?: return

    val bitmap = PhotoCompareComposables.captureWindowArea(view, window)
    val uri = ViewUtils.saveBitmapToUri(context, bitmap)

    // The loading reset and the share happen only when the bitmap was saved.
    if (uri != null) {
        onShareLoadingChange(false)
        ShareHelper.shareImage(context, uri, "")
    }
}
