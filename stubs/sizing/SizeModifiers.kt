// Readable name the decompiled Compose code gives to a size modifier (package sizing).
package sizing

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

object SizeModifiers {
    /** modifier.fillMaxWidth(fraction) */
    @JvmStatic
    fun fillWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
}
