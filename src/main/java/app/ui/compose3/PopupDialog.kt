package app.ui.compose3

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.DpOffset
import app.calendar.week.DropDownItemRenderer
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan.ui.compose.DropDownItem

// The plan's share and meal cards (app.calendar.week.PlanComposables2) build their menus and cards
// through these two composables.

/**
 * A dropdown menu of [items] shown while [expanded], moved by [offset] from its anchor. Each row is
 * drawn by DropDownItemRenderer (the selected row by SELECTED_ITEM); a tap hands the row's label to
 * its onClick, runs [onItemClick] and then [onDismiss]. A tap outside the menu runs [onDismiss].
 */
@Composable
fun PopupDialog(
    modifier: Modifier,
    expanded: Boolean,
    items: List<DropDownItem>,
    offset: DpOffset,
    onItemClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismiss,
        modifier = modifier.background(colorResource(R.color.white), RoundedCornerShape(16)),
        offset = offset,
    ) {
        items.forEach { item ->
            DropdownMenuItem(
                text = {
                    if (item.selected) DropDownItemRenderer.SELECTED_ITEM(item)
                    else DropDownItemRenderer.PLAIN_ITEM(item)
                },
                onClick = {
                    item.onClick(item.text)
                    onItemClick()
                    onDismiss()
                },
            )
        }
    }
}

/** A Material card of [shape] holding [content]. */
@Composable
fun ComposableCard(modifier: Modifier, shape: Shape, content: @Composable () -> Unit) {
    Card(modifier = modifier, shape = shape) {
        content()
    }
}
