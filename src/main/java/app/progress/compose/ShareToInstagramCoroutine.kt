/*
 * Captures the window area around view, saves it as an image URI and sends an ACTION_SEND intent
 * to the Instagram package. It falls back to a chooser when that package is absent or has no
 * matching activity. The loading flag is cleared before any intent starts.
 */
package app.progress.compose

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import app.calendar.week.ProgressActions
import app.ui.actions2.ViewUtils
import app.ui.helpers2.AppUiHelpers
import com.dalrivo.technologies.Draleto.R
import h.d_2 as ShareResultHandler
import kotlinx.coroutines.delay
import share.ShareHelper

internal suspend fun shareToInstagram(
    analyticsHelper: ProgressActions,
    context: Context,
    view: View,
    onShareLoadingChange: (Boolean) -> Unit,
) {
    analyticsHelper.invoke("story")
    delay(500)

    // If there is no activity, window or saved URI, the function clears the share loading state
    // and returns.
    val activity = AppUiHelpers.findComponentActivity(context) ?: return onShareLoadingChange(false)
    val window = activity.getWindow() ?: return onShareLoadingChange(false)

    val bitmap = PhotoCompareComposables.captureWindowArea(view, window)
    val uri = ViewUtils.saveBitmapToUri(context, bitmap) ?: return onShareLoadingChange(false)

    // Clear the share loading state *before* launching the share intent
    onShareLoadingChange(false)

    val socialShare = ShareResultHandler(19)
    val shareIntent =
        Intent(Intent.ACTION_SEND).apply {
            type = "image/png"
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

    val packageManager = context.packageManager

    // Without Instagram installed, fall back to the generic share flow
    try {
        // getPackageInfo throws when the package is not installed, which sends the intent through
        // the chooser instead.
        packageManager.getPackageInfo("com.instagram.android", 0)
    } catch (e: Exception) {
        ShareHelper.shareWithChooserHost(view, context, activity, shareIntent, socialShare)
        return
    }
    shareIntent.setPackage("com.instagram.android")
    try {
        // Grants the target package read access to the URI explicitly, alongside the flag already
        // set on the intent.
        context.grantUriPermission(
            "com.instagram.android",
            uri,
            Intent.FLAG_GRANT_READ_URI_PERMISSION
        )
        activity.startActivity(shareIntent)
    } catch (e: ActivityNotFoundException) {
        // ActivityNotFoundException is caught before the general Exception, so only this case
        // shows the error and then still offers the chooser.
        Log.e(
            "ShareToInstagram",
            "Instagram installed but activity not found to handle SEND intent.",
            e
        )
        val errorMsg = context.getString(R.string.error_sharing_to_instagram)
        ViewUtils.showSnackbar(activity, view, errorMsg, 2131232783)
        ShareHelper.shareWithChooserHost(view, context, activity, shareIntent, socialShare)
    } catch (e: Exception) {
        // Any other failure only logs and shows a snackbar; no fallback share is attempted.
        Log.e("ShareToInstagram", "Error sharing directly to Instagram", e)
        val errorMsg = context.getString(R.string.error_sharing)
        ViewUtils.showSnackbar(activity, view, errorMsg)
    }
}
