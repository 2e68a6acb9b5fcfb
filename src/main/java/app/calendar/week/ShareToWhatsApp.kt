package app.calendar.week

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.core.view.drawToBitmap
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sharecard.ShareCardState

/**
 * Sends the share card drawn in cardView to WhatsApp: the card as a PNG, with shareCardState's
 * text. The picture is taken and the chat app started on the main thread; the file is written on
 * the caller's (IO) thread. Without WhatsApp, or when the picture can't be made, a snackbar on
 * rootView says so. The sharing flag of the share view model is cleared at the end either way.
 */
suspend fun shareToWhatsApp(
    composeParams: ComposeParams,
    cardView: View,
    context: Context,
    rootView: View,
    shareCardState: ShareCardState,
) {
    val activity = context.findActivity()
    try {
        val bitmap = withContext(Dispatchers.Main) { cardView.drawToBitmap() }
        val uri = ViewUtils.saveBitmap(context, bitmap)
        withContext(Dispatchers.Main) {
            if (uri == null) {
                activity?.let { ViewUtils.showIconSnackbar(it, rootView, context.getString(R.string.error_occurred), R.drawable.ic_error) }
                return@withContext
            }
            val intent = Intent(Intent.ACTION_SEND)
            intent.setType("image/png")
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            intent.putExtra(Intent.EXTRA_TEXT, shareCardState.text ?: "")
            intent.setPackage("com.whatsapp")
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            try {
                context.grantUriPermission("com.whatsapp", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                if (activity != null) activity.startActivity(intent)
                else context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } catch (e: ActivityNotFoundException) {
                Log.e("shareToWhatsApp", "WhatsApp not installed", e)
                activity?.let { ViewUtils.showIconSnackbar(it, rootView, context.getString(R.string.whatsapp_not_installed), R.drawable.ic_error) }
            }
        }
    } catch (e: Exception) {
        Log.e("shareToWhatsApp", "Failed to share to WhatsApp", e)
        withContext(Dispatchers.Main) {
            activity?.let { ViewUtils.showIconSnackbar(it, rootView, context.getString(R.string.error_occurred), R.drawable.ic_error) }
        }
    } finally {
        composeParams.shareViewModel?.setSharing(false)
    }
}

private fun Context.findActivity(): Activity? {
    var current: Context? = this
    while (current is ContextWrapper) {
        if (current is Activity) return current
        current = current.baseContext
    }
    return null
}
