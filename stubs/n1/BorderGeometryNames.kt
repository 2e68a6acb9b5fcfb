// More names the minifier left for Compose UI geometry (package n1), as the decompiled border code
// calls them: e_2.c(size) is Size.minDimension of a packed size, d_2(...) builds a RoundRect from its
// edges and four packed corner radii. Each hands on to the library.
package n1

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size

/** Size(packed).minDimension */
fun Size.Companion.c(packed: Long): Float = Size(packed).minDimension

/** A packed corner radius (x in the high 32 bits, y in the low) as a CornerRadius. */
internal fun cornerRadiusOf(packed: Long): CornerRadius =
    CornerRadius(Float.fromBits((packed shr 32).toInt()), Float.fromBits((packed and 0xffffffffL).toInt()))

/** RoundRect(left, top, right, bottom, topLeft, topRight, bottomRight, bottomLeft) from packed radii */
fun d_2(
    left: Float,
    top: Float,
    right: Float,
    bottom: Float,
    topLeftCornerRadius: Long,
    topRightCornerRadius: Long,
    bottomRightCornerRadius: Long,
    bottomLeftCornerRadius: Long,
): RoundRect = RoundRect(
    left, top, right, bottom,
    cornerRadiusOf(topLeftCornerRadius),
    cornerRadiusOf(topRightCornerRadius),
    cornerRadiusOf(bottomRightCornerRadius),
    cornerRadiusOf(bottomLeftCornerRadius),
)

/** RoundRect.topLeftCornerRadius, as a packed value */
val RoundRect.e: Long get() = topLeftCornerRadius.packedValue

/** RoundRect.topRightCornerRadius, as a packed value */
val RoundRect.f: Long get() = topRightCornerRadius.packedValue

/** RoundRect.bottomRightCornerRadius, as a packed value */
val RoundRect.g: Long get() = bottomRightCornerRadius.packedValue

/** RoundRect.bottomLeftCornerRadius, as a packed value */
val RoundRect.h: Long get() = bottomLeftCornerRadius.packedValue

/** RoundRect.height */
fun RoundRect.a(): Float = height

/** RoundRect.width */
fun RoundRect.b(): Float = width
