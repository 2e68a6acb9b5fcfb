// Hit test of a packed offset (x in the high 32 bits, y in the low 32, as float bits) against a Rect,
// as Rect.contains(Offset) tests it: left and top inclusive, right and bottom exclusive.
package hittest

import androidx.compose.ui.geometry.Rect
import geometry.PackedOffset

object RectHitTest {
    @JvmStatic
    fun containsPoint(point: Long, rect: Rect): Boolean {
        val x = PackedOffset.x(point)
        val y = PackedOffset.y(point)
        return x >= rect.left && x < rect.right && y >= rect.top && y < rect.bottom
    }
}
