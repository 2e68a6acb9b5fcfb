// The generic-outline border's draw (private to Compose foundation's border modifier) under the name
// the minifier left (R1.w_2): the content, then the cached border bitmap at the outline's bounds,
// tinted by the colour filter when the brush is a solid colour. Hands on to the library's DrawScope.
package R1

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.unit.IntSize

class w_2(
    private val pathBounds: Rect,
    private val bitmapRef: kotlin.jvm.internal.Ref.ObjectRef<*>,
    private val bitmapSize: Long,
    private val colorFilter: ColorFilter?,
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
        val bitmap = bitmapRef.element as? ImageBitmap ?: return
        scope.translate(pathBounds.left, pathBounds.top) {
            drawImage(bitmap, srcSize = IntSize((bitmapSize shr 32).toInt(), bitmapSize.toInt()), colorFilter = colorFilter)
        }
    }
}
