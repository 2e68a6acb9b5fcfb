package app.animation3

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import app.ui.util.AppUtils
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Loads a bitmap from a URL with Coil on the IO dispatcher and reports the result once the loading job completes.
 */
fun loadBitmap(
    scope: CoroutineScope,
    context: Context,
    imageUrl: String,
    onError: () -> Unit,
    onBitmapLoaded: (Bitmap) -> Unit,
) {
    // Written inside the job and read only in the completion handler, which runs after the job
    // ends.
    var loadedBitmap: Bitmap? = null
    scope.launch(Dispatchers.IO) {
        val imageLoader = AppUtils.newImageLoader(context)
        val req = ImageRequest.Builder(context)
            .data(imageUrl)
            .allowHardware(false)
            .build()
        when (val result = imageLoader.execute(req)) {
            is SuccessResult -> {
                // Any other drawable type leaves no bitmap, so onError runs.
                loadedBitmap = (result.drawable as? BitmapDrawable)?.bitmap
            }

            is ErrorResult -> {
                // Cancelling leaves loadedBitmap null. Both callbacks run on the thread that
                // completes the job, not necessarily the main thread.
                cancel(CancellationException(result.throwable.localizedMessage ?: "ErrorResult", result.throwable))
            }
        }
    }.invokeOnCompletion {
        val bitmap = loadedBitmap
        if (bitmap != null) onBitmapLoaded(bitmap) else onError()
    }
}
