package dialogs

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.dalrivo.technologies.Draleto.R

/**
 * A message dialog: [title] with a close button (runs [onDismiss]), [description], and one button
 * labelled [buttonText] (runs [onConfirm]). A tap outside or back runs [onDismissRequest]. The dialog
 * doesn't close itself: the callbacks clear the state that shows it.
 */
@Composable
fun InfoDialog(
    title: String,
    description: String,
    buttonText: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    onDismissRequest: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(onClick = onConfirm) { Text(buttonText) }
        },
        title = {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(title, modifier = Modifier.weight(1f))
                IconButton(onClick = onDismiss) {
                    Icon(painterResource(R.drawable.close_menu_button_vector), contentDescription = null)
                }
            }
        },
        text = { Text(description) }
    )
}
