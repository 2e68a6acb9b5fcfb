package app.compose.menu

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpOffset
import app.calendar.WeightComposeLambda
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan.ui.compose.DropDownItem

/**
 * A drop-down menu of [items] (each drawn as the app's drop-down row and running its onClick with
 * its id), [content] after them; a tap outside runs [onDismiss].
 */
@Composable
fun DropDownMenuComponent(
    modifier: Modifier = Modifier,
    expanded: Boolean,
    items: List<DropDownItem>,
    offset: DpOffset = DpOffset.Zero,
    content: @Composable () -> Unit = {},
    onDismiss: () -> Unit,
) {
    DropdownMenu(expanded = expanded, onDismissRequest = onDismiss, modifier = modifier, offset = offset) {
        items.forEach { item ->
            DropdownMenuItem(text = { WeightComposeLambda.DropDownItemContent(item) }, onClick = { item.onClick(item.id) })
        }
        content()
    }
}
