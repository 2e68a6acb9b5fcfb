// The arrow button of the month navigation's row (app/actions2/ArrowIconLambda.kt), in the compiled form
// that file calls it: Material 3's IconButton holding the arrow's Icon with its description.
package app.actions2

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.compose.compiled.runComposable

object ProgressArrows {
    /**
     * IconButton(onClick, modifier, enabled) { Icon(icon, label) }; bit 3 of [defaults] leaves the
     * modifier at its default.
     */
    @JvmStatic
    fun progressArrow(
        onClick: () -> Unit, icon: ImageVector, label: String, modifier: Modifier?, enabled: Boolean,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        val buttonModifier = if (defaults and 8 != 0 || modifier == null) Modifier else modifier
        runComposable(composer, changed) {
            IconButton(onClick = onClick, modifier = buttonModifier, enabled = enabled) {
                Icon(icon, contentDescription = label)
            }
        }
    }
}
