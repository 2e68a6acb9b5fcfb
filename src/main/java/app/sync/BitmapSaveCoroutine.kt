/*
 * Decodes an image from a uri with its EXIF rotation applied, compresses it to JPEG at quality 100
 * and starts the upload as async work in the receiver scope, leaving the caller to await it.
 */
package app.sync

import android.graphics.Bitmap
import android.net.Uri
import app.util4.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlin.jvm.internal.Ref
import java.util.ArrayList

suspend fun CoroutineScope.BitmapSaveCoroutine(
    uri: Uri,
    source: ApiHolder,
    results: ArrayList<Deferred<Any?>>,
    fileName: String,
    counter: Ref.ObjectRef<Any?>
): Boolean {
    val bitmap = AppUtils.decodeBitmapWithExifRotation(source.context, uri)
    val format = Bitmap.CompressFormat.JPEG
    val bytes = AppUtils.compressToJpeg(bitmap, 100)
    val deferred = async(
        block = ApiLabelImageUploader(
            source,
            bytes,
            fileName,
            counter,
            null
        )
    )
    // The caller gathers every upload's Deferred in this list, and the returned value is simply
    // ArrayList.add's result.
    val added = results.add(deferred)
    return added
}
