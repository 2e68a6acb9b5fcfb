// Readable names the decompiled Compose code gives to Compose Foundation's corner shapes (package
// corners): CornerShape holds a real corner-based shape (Java can't name RoundedCornerShape(Dp), whose
// JVM name is mangled), CornerShapes.rounded(radius) is RoundedCornerShape(radius.dp).
package corners

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** A corner-based shape (androidx.compose.foundation.shape.CornerBasedShape). */
class CornerShape(@JvmField val shape: CornerBasedShape)

object CornerShapes {
    /** RoundedCornerShape(radius.dp): every corner rounded by radius dp. */
    @JvmStatic
    fun rounded(radius: Float): CornerShape = CornerShape(RoundedCornerShape(radius.dp))
}
