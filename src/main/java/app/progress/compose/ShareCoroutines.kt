@file:JvmName("ShareCoroutines")

package app.progress.compose

import android.content.Context
import android.content.Intent
import android.view.View
import app.calendar.WeightScreenCallbacks
import app.calendar.week.ProgressActions
import app.ui.actions2.ViewUtils
import app.ui.helpers2.AppUiHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import share.ShareHelper

// The coroutine blocks the photo comparison's share options launch (ShareOptionClickAction).

/** The Instagram share (shareToInstagram), its loading flag reported through [onCompleted]. */
fun shareToInstagramCoroutine(
    analyticsHelper: ProgressActions,
    context: Context,
    view: View,
    onCompleted: WeightScreenCallbacks,
): suspend CoroutineScope.() -> Unit = {
    shareToInstagram(analyticsHelper, context, view) { onCompleted.invoke(it) }
}

/**
 * Shares a capture of the screen through the system chooser: the same capture and intent as
 * shareToInstagram, without its Instagram package. Loading ends once the image is saved.
 */
fun shareScreenshotCoroutine(
    context: Context,
    view: View,
    onCompleted: WeightScreenCallbacks,
): suspend CoroutineScope.() -> Unit = {
    delay(500)
    val activity = AppUiHelpers.findComponentActivity(context)
    val window = activity?.getWindow()
    if (activity != null && window != null) {
        val bitmap = PhotoCompareComposables.captureWindowArea(view, window)
        val uri = ViewUtils.saveBitmapToUri(context, bitmap)
        onCompleted.invoke(false)
        if (uri != null) {
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "image/png"
                putExtra(Intent.EXTRA_STREAM, uri)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            ShareHelper.shareWithChooserHost(view, context, activity, shareIntent, null)
        }
    } else onCompleted.invoke(false)
}
