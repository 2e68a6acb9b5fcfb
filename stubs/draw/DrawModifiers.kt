// Readable name the decompiled Compose code gives to Compose UI's draw modifiers (package draw).
package draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

object DrawModifiers {
    /** modifier.alpha(alpha) */
    @JvmStatic fun alpha(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)
}
