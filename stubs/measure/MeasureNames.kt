// Compose UI's layout measuring as the decompiled Compose code calls it (package measure): the
// constraints come in their packed form.
package measure

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

/** Measurable.measure with the constraints in their packed (Constraints.value) form. */
fun Measurable.measure(constraints: Long): Placeable = measure(Constraints(constraints))
