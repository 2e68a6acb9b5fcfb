// Readable name the decompiled Compose code of util/AppUtils.kt gives to foundation's clickable in its
// compiled $default form (package modifiers): enabled, no label and no role.
package modifiers

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

object ClickModifiers {
    /** modifier.clickable(onClick = onClick) */
    @JvmStatic fun clickable(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)
}
