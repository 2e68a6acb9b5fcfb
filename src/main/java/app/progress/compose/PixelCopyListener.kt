/*
 * Bridges PixelCopy's callback to a coroutine: once the copy finishes, the waiting continuation
 * resumes either with the copied bitmap after toRoundedCornerBitmap has rounded its corners, or
 * with a RuntimeException that carries the PixelCopy result code.
 */
package app.progress.compose

import android.graphics.Bitmap
import android.view.PixelCopy
import kotlinx.coroutines.CancellableContinuation

class PixelCopyListener(
    private val bitmap: Bitmap,
    private val cornerRadius: Int,
    private val continuation: CancellableContinuation<Bitmap>,
) : PixelCopy.OnPixelCopyFinishedListener {

    override fun onPixelCopyFinished(copyResult: Int) {
        if (copyResult == PixelCopy.SUCCESS) {
            // A continuation can be resumed only once, so each listener serves a single copy
            // request.
            continuation
                .resumeWith(
                    Result.success(
                        bitmap.toRoundedCornerBitmap(
                            cornerRadius
                                .toFloat()
                        )
                    )
                )
        } else {
            continuation.resumeWith(
                Result.failure(
                    RuntimeException(
                        "PixelCopy failed with result: $copyResult"
                    )
                )
            )
        }
    }
}
