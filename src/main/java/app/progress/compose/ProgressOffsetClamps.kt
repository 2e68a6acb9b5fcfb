@file:JvmName("ProgressOffsetClamps")

package app.progress.compose

import androidx.compose.runtime.MutableState
import kotlin.math.max

// The pan clamps of the progress photo animators, which give the image's shown size in pixels and
// the frame's bounds: as PhotoCompareComposables' clampOffsetX/Y, panning only as far as the image
// overhangs the frame on each side.

/** [offsetX] kept within the image's horizontal overhang of the frame (0 when it doesn't overhang). */
fun clampOffsetX(offsetX: Float, maxWidthPx: MutableState<Float>, maxHeightPx: MutableState<Float>, imageSizePx: Float): Float {
    val maxOffset = max(0f, (imageSizePx - maxWidthPx.value) / 2f)
    return offsetX.coerceIn(-maxOffset, maxOffset)
}

/** [offsetY] kept within the image's vertical overhang of the frame (0 when it doesn't overhang). */
fun clampOffsetY(offsetY: Float, maxWidthPx: MutableState<Float>, maxHeightPx: MutableState<Float>, imageSizePx: Float): Float {
    val maxOffset = max(0f, (imageSizePx - maxHeightPx.value) / 2f)
    return offsetY.coerceIn(-maxOffset, maxOffset)
}
