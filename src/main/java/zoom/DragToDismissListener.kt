package zoom

import android.app.Activity

/**
 * Told by a ZoomableImageView while its image is dragged away. A screen that only shows the image
 * needs no code of its own: by default it fades its window background with the drag and closes
 * with its exit transition once the image is dragged far enough.
 */
interface DragToDismissListener {

    /** The image is fraction (0 at rest, 1 at the dismiss distance) of the way to dismissing. */
    fun onDragProgress(fraction: Float) {
        val background = (this as? Activity)?.window?.decorView?.background ?: return
        background.alpha = ((1f - fraction.coerceIn(0f, 1f)) * 255).toInt()
    }

    /** The image was let go beyond the dismiss distance. */
    fun onDragDismissed() {
        (this as? Activity)?.finishAfterTransition()
    }
}
