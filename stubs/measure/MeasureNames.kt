// Readable names the decompiled Compose code gives to Compose UI's layout measuring and content scale
// (package measure).
package measure

import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

/** androidx.compose.ui.layout.Measurable */
typealias MeasurableItem = Measurable

/** Measurable.measure with the constraints in their packed (Constraints.value) form. */
fun Measurable.measure(constraints: Long): Placeable = measure(Constraints(constraints))

/** ContentScale's fixed scales */
object ScaleModes {
    @JvmField
    val CROP: ContentScale = ContentScale.Crop
}
