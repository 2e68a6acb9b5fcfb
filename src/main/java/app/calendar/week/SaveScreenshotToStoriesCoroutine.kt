/*
 * Renders a view into a bitmap and writes it as a PNG into the shared images collection, in a DCIM
 * folder named after the app. It then stores the new content Uri on the share request and hands
 * the request to dinnerState's k. Any exception during capture or writing is logged and leaves the
 * Uri null, yet the request is still forwarded.
 */
package app.calendar.week

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import app.ui.actions2.SerializationUtils
import app.util.dates.AppUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import model.ShareRequest
import java.util.Date

suspend inline fun Context.saveScreenshotToStoriesCoroutine(
    view: View?,
    shareState: ShareRequest,
    parameters: ComposeParams,
) {
    // A null view throws here, outside the try block, so neither the Uri assignment nor the
    // forwarding runs.
    val screenshotView = view!!
    var contentUri: Uri? = null
    try {
        val resolver = contentResolver
        // When external storage is not mounted, nothing is written and the request gets a null
        // Uri.
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            val bitmap =
                SerializationUtils.createBitmapFromView(screenshotView, this@saveScreenshotToStoriesCoroutine, false, null)
            val collection =
                MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            val timestamp = AppUtils.formatFileTimestamp(Date())
            val name = "${resources.getString(R.string.app_name)}_$timestamp.png"
            val values =
                ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                    put(
                        MediaStore.MediaColumns.RELATIVE_PATH,
                        "DCIM/${resources.getString(R.string.app_name)}",
                    )
                }

            // If insert returns null, no file is written and contentUri becomes null. If the row
            // is created but openOutputStream returns null, the Uri is still kept.
            val insertedUri = resolver.insert(collection, values)
            insertedUri?.let { uri ->
                val output = resolver.openOutputStream(uri)
                output?.use { stream ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    stream.flush()
                    stream.close()
                }
            }
            contentUri = insertedUri
        }
    } catch (exception: Exception) {
        Log.e("PopupMenuToShareToStories", "take screenshot", exception)
    }

    shareState.screenShotAsUri = contentUri

    // With no shareViewModel or dinnerState, the Uri is still set on shareState but nothing is
    // forwarded.
    parameters.shareViewModel?.dinnerState?.k(shareState)
}
