/*
 * Draws one widget card inside a reorderable grid cell, given its index in the full category list
 * and whether it is being dragged. It animates elevation while dragging and chooses corner
 * rounding from the neighbouring entries, so a run of widgets bounded by entries without a widget
 * gets rounded ends. The result is then handed to WidgetCard together with the view model.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.dp
import app.cards.ProgressWidgetItemsComposables
import app.handlers.ProgressCallbackLambda
import app.navigation.ConfigurationHolder
import app.progress.ProgressTrackerViewModel
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerWidgetByCategory

class ReorderableWidgetItem(
    val widgets: List<ProgressTrackerWidgetByCategory>?,
    val index: Int,
    val category: ProgressTrackerWidgetByCategory,
    val callback: ProgressTrackerViewModel,
    val isEditing: Boolean,
    val viewModel: ConfigurationHolder
) : (hm.r_2, Boolean, Composer, Int) -> Unit {
    override fun invoke(
        item: hm.r_2,
        isDragging: Boolean,
        composer: Composer,
        count: Int
    ) {
        // Elevation eases between 0dp and 4dp instead of jumping when a drag starts or ends.
        val elevation by animateDpAsState(
            targetValue = if (isDragging) 4.dp else 0.dp
        )

        // getOrNull keeps both ends in range. At index 0 previous is null, at the last index next
        // is null, and a null widgets list makes both null.
        val previous = widgets?.getOrNull(index - 1)
        val next = widgets?.getOrNull(index + 1)

        // Checks run top to bottom and the first match wins, so dragging always gives square
        // corners. Example: for entries [no widget, A] at index 1, index 1 is the last index, but
        // previous has no widget, so it gets only top corners and never the bottom ones from the
        // last-index case.
        val shape = when {
            isDragging -> RoundedCornerShape(0)

            // Both neighbours lack a widget, so all four corners get 16dp rounding.
            previous != null && previous.widget == null && next != null && next.widget == null ->
                RoundedCornerShape(16.dp)

            previous != null && previous.widget == null ->
                RoundedCornerShape(
                    topStart = 16.dp,
                    topEnd = 16.dp
                )

            next != null && next.widget == null ->
                RoundedCornerShape(
                    bottomEnd = 16.dp,
                    bottomStart = 16.dp
                )

            widgets != null && index == widgets.lastIndex ->
                RoundedCornerShape(
                    bottomEnd = 16.dp,
                    bottomStart = 16.dp
                )

            else -> RoundedCornerShape(0)
        }

        // category.widget must be non-null here and again in the WidgetCard call below; its
        // isActive flag is the first argument.
        val draggableModifier = item.a(
            category.widget!!.isActive,
            ProgressCallbackLambda(callback, viewModel, 15),
            P0.c2_2(callback, viewModel, 22),
            hm.c_2.c
        )

        ProgressWidgetItemsComposables.WidgetCard(
            draggableModifier,
            category.widget!!,
            callback,
            elevation,
            shape,
            isEditing,
            composer,
            512
        )
    }
}
