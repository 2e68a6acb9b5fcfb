@file:JvmName("CanvasCompiledForms")

package zalretec

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.layout.LayoutCoordinates
import shapes.Color2
import androidx.compose.ui.unit.dp

// The compiled forms BodyPathCanvasDrawer calls on Compose's LayoutCoordinates and DrawScope:
// offsets and sizes packed in a Long (x or width in the high 32 bits, y or height in the low),
// colours as their packed value.

private fun unpackOffset(packed: Long): Offset =
    Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits((packed and 0xFFFFFFFFL).toInt()))

private fun packOffset(offset: Offset): Long =
    (offset.x.toRawBits().toLong() shl 32) or (offset.y.toRawBits().toLong() and 0xFFFFFFFFL)

/** localPositionOf with the offsets packed. */
fun LayoutCoordinates.localPositionOf(source: LayoutCoordinates, relativeToSource: Long): Long =
    packOffset(localPositionOf(source, unpackOffset(relativeToSource)))

/** The size packed: width in the high 32 bits, height in the low. */
fun LayoutCoordinates.size(): Long = (size.width.toLong() shl 32) or (size.height.toLong() and 0xFFFFFFFFL)

/** [dp] density-independent pixels in pixels. */
fun DrawScope.toPx(dp: Int): Float = dp.dp.toPx()

/** drawPath with a packed colour. */
fun DrawScope.drawPath(path: Path, color: Long, style: DrawStyle) = drawPath(path, Color(color.toULong()), style = style)

/** drawCircle with a packed colour and centre. */
fun DrawScope.drawCircle(color: Long, radius: Float, center: Long) =
    drawCircle(Color(color.toULong()), radius, unpackOffset(center))

/** The colour of a measure's anchor dot on the body image, packed (a reading: black). */
val Color2.pointColor: Long
    get() = Color.Black.value.toLong()

/** The packed offset shifted right, as compiled code reads x (`packed shr 32`). */
infix fun Offset.shr(bits: Int): Long = packOffset(this) shr bits

/** The packed offset masked, as compiled code reads y (`packed and 0xFFFFFFFF`). */
infix fun Offset.and(mask: Long): Long = packOffset(this) and mask
