package dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * A dialog that shows [message] under a progress ring while something loads; it can't be closed
 * by back or outside taps, [onDismiss] is what a caller's dismissal runs. [color] is the ring's
 * packed colour (0 keeps the theme's primary colour); [modifier] styles the card (null: none).
 */
@Composable
fun LoadingDialog(modifier: Modifier?, color: Long, message: String, onDismiss: () -> Unit) {
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
    ) {
        Column(
            modifier = (modifier ?: Modifier)
                .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(16.dp))
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            CircularProgressIndicator(color = if (color != 0L) Color(color.toULong()) else MaterialTheme.colorScheme.primary)
            Spacer(Modifier.height(16.dp))
            BasicText(message, style = MaterialTheme.typography.bodyLarge.copy(color = MaterialTheme.colorScheme.onSurface))
        }
    }
}

/** The loading dialog fragment (app.login.ui.LoadingDialogFragment), under the name the export screen uses. */
typealias LoadingDialog = app.login.ui.LoadingDialogFragment
