// Stands in for Material 3's internal OutlinedTextFieldInnerPadding (OutlinedTextField.kt): the gap
// left on each side of the floating label where the outline is cut out behind it.
package sheets

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object OutlineDefaults {
    val labelGap: Dp = 4.dp
}
