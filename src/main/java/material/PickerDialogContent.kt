/*
 * Holds a picker dialog's state as a callable that the compiled Compose code invokes with a
 * Composer. Calling it hands the content lambda to runComposable. That lambda draws PickerDialog
 * only while the flag is on, so turning the flag off removes the dialog on the next composition.
 * The dialog's colours come from the palette and its corner shape from the theme the caller wraps
 * around it.
 */
package material

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.compiled.runComposable
import com.dalrivo.technologies.Draleto.R
import palette.AppPalette

/**
 * The content of UiHelpers.ItemPickerDialog, inside the theme with its rounded shapes: while
 * [showDialog] is on, a dialog lists [items] (each by its text); a tap hands the item to
 * [onItemClick] and closes the dialog through [onDismiss], as does the cancel button or a tap outside.
 */
class PickerDialogContent(
    private val palette: AppPalette,
    private val showDialog: Boolean,
    private val onDismiss: Function0<Any?>,
    private val items: List<*>?,
    private val onItemClick: Function1<Any?, Any?>,
) : (Composer, Int) -> Unit {

    private val content: @Composable () -> Unit = {
        if (showDialog) {
            // Null items give an empty list, so the dialog still opens, showing only the cancel
            // button and an empty scrolling column.
            PickerDialog(palette, items ?: emptyList<Any?>(), { onDismiss.invoke() }, { item ->
                onItemClick.invoke(item)
                // The item callback runs first and the dismiss callback second, so a pick always
                // closes the dialog; the caller sees the item before showDialog is turned off.
                onDismiss.invoke()
            })
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        runComposable(composer, 0, content)
    }
}

@Composable
private fun PickerDialog(palette: AppPalette, items: List<*>, onDismiss: () -> Unit, onPick: (Any?) -> Unit) {
    // The palette gives colours as packed numbers, and toULong reinterprets them as Compose's
    // packed Color bits, so they must already be in that packed form.
    val textColor = Color(palette.content().toULong())
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) }
        },
        text = {
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                // Each entry is shown as its toString(), so two equal entries give two identical
                // rows. A null entry is shown as the text "null", and tapping it passes null to
                // onItemClick.
                for (item in items) {
                    // The click modifier comes before the padding, so the whole padded, full-width
                    // row is the tap target and not just the text.
                    Text(
                        text = item.toString(),
                        color = textColor,
                        style = MaterialTheme.typography.bodyLarge,
                        modifier = Modifier.fillMaxWidth().clickable { onPick(item) }.padding(vertical = 12.dp),
                    )
                }
            }
        },
        containerColor = Color(palette.sheetBackground().toULong()),
        shape = MaterialTheme.shapes.extraSmall,
    )
}
