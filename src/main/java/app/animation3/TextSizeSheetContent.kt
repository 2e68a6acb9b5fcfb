package app.animation3

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import theme.AppColors
import theme.cardBackground

/**
 * The plan export's text-size choice (TextSizeSheet): a menu of the three sizes the export's option
 * list shows (ScreenContentLambda kind 25 lists the same three labels in this order); picking one hands
 * its label to [onChangeTextSize], and closing it runs [onDismiss].
 */
@Composable
fun TextSizeSheetContent(theme: AppColors, onDismiss: () -> Unit, onChangeTextSize: (String) -> Unit) {
    DropdownMenu(expanded = true, onDismissRequest = onDismiss, containerColor = theme.cardBackground) {
        for (labelId in TEXT_SIZE_LABELS) {
            val label = stringResource(labelId)
            DropdownMenuItem(
                text = { Text(text = label, color = theme.textColor) },
                onClick = { onChangeTextSize(label) },
            )
        }
    }
}

/** The three text sizes' labels, in the order the option list shows them. */
private val TEXT_SIZE_LABELS = intArrayOf(2132021105, 2132019882, 2132017435)
