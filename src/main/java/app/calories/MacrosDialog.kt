package app.calories

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

/**
 * The macros dialog: while [showDialog], [content] on a rounded card of [containerColor] (a packed
 * colour); a tap outside or back runs [onDismissRequest]. Reading: the rows are the content's, so
 * [items] changes nothing drawn here.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun MacrosDialog(
    modifier: Modifier,
    showDialog: Boolean,
    items: List<*>,
    containerColor: Long,
    content: b1.c_2,
    onDismissRequest: () -> Unit,
) {
    if (!showDialog) return
    Dialog(onDismissRequest = onDismissRequest) {
        Surface(modifier = modifier, shape = RoundedCornerShape(16.dp), color = Color(containerColor.toULong())) {
            content.invoke(currentComposer, 0)
        }
    }
}
