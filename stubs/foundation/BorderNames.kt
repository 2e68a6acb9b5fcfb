// Readable name the decompiled Compose code of util/AppUtils.kt gives to foundation's border element
// (BorderModifierNodeElement is internal to foundation): the border modifier it makes.
package foundation

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** BorderModifierNodeElement(width, brush, shape): Modifier.border(width.dp, brush, shape). */
fun borderModifierNodeElement(width: Float, brush: Brush, shape: Shape): Modifier = Modifier.border(width.dp, brush, shape)

/** SolidColor(Color(packed)): a one-color brush from a packed color. */
fun SolidColor(color: Long): androidx.compose.ui.graphics.SolidColor =
    androidx.compose.ui.graphics.SolidColor(androidx.compose.ui.graphics.Color(color.toULong()))
