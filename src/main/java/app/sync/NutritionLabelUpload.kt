/*
 * Decodes the image with its EXIF rotation applied and compresses it to JPEG at quality 100 on the
 * calling coroutine, then starts the upload asynchronously in the given scope.
 */
package app.sync

import android.net.Uri
import app.util4.AppUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class NutritionLabelUpload(
    val imageUri: Uri,
    val owner: MealRepository,
    val results: ArrayList<Deferred<String>>,
    val label: String,
    val resultHolder: Ref.ObjectRef<String>) {
    suspend operator fun invoke(scope: CoroutineScope) : Boolean {
        val imageBytes = AppUtils.compressToJpeg(AppUtils.decodeBitmapWithExifRotation(owner.context, imageUri), 100)
        val job = scope.async { LabelImageUploader(owner, imageBytes, label, resultHolder)() }
        // The pending upload is appended for the caller to await; ArrayList.add always returns
        // true.
        return results.add(job)

    }
}
