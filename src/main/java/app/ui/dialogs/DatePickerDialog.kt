/*
 * Shows a Material 3 date picker dialog that opens on today's date; confirming hands the selected
 * day's millis to onDateConfirmed, and dismissing calls onDismiss.
 */
package app.ui.dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable

/** A date picker dialog with a title and subtitle; the confirmed day goes to [onDateConfirmed] in epoch millis. */
@Composable
fun showDatePickerDialog(
    title: String,
    subtitle: String,
    confirmButtonText: String,
    dismissButtonText: String,
    onDateConfirmed: (Long) -> Unit,
    onDismiss: () -> Unit,
) {
    // The remembered state keeps the user's pick across recompositions; the current time is used
    // only as the starting selection.
    val state = rememberDatePickerState(initialSelectedDateMillis = System.currentTimeMillis())
    // Confirm does nothing while no day is selected, so onDateConfirmed never gets null; the
    // dialog itself stays shown until the caller stops showing it.
    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = { state.selectedDateMillis?.let(onDateConfirmed) }) { Text(confirmButtonText) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(dismissButtonText) } },
    ) {
        // The title slot stacks the title above the subtitle.
        DatePicker(state = state, title = { Column { Text(title); Text(subtitle) } })
    }
}
