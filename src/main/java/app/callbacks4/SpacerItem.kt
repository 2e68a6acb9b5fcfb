package app.callbacks4

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Contenido de ítem que representa un espacio vertical de altura fija.
 */
object SpacerItem {
    /**
     * Renderiza el espacio con una altura definida.
     */
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope
    ) {
        // Fixed 20 dp gap. It ignores the item scope, so it looks the same wherever it is placed.
        Spacer(modifier = Modifier.Companion.height(20.dp))
    }
}
