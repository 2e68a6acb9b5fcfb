package loading

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * A dimmed layer over the whole screen with a progress indicator, shown while work runs. Touches
 * don't reach the screen below; a tap on the layer runs [onDismiss] (nothing when none is given, as
 * the import screen shows it while Health Connect data is read).
 */
@Composable
fun LoadingOverlay(modifier: Modifier? = null, onDismiss: () -> Unit = {}) {
    Box(
        modifier = (modifier ?: Modifier)
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.4f))
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = onDismiss),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator()
    }
}
