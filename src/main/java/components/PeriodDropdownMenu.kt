package components

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** A drop-down menu of [items] (the export sheet's periods); picking one hands it to [onItemSelected]. */
@Composable
fun PeriodDropdownMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    items: List<String>,
    onItemSelected: (String) -> Unit
) {
    DropdownMenu(expanded = expanded, onDismissRequest = onDismissRequest) {
        items.forEach { item ->
            DropdownMenuItem(text = { Text(item) }, onClick = { onItemSelected(item) })
        }
    }
}
