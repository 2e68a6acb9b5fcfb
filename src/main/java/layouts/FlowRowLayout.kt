package layouts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Lays [content] out in rows that wrap: [horizontalSpacing] dp between the items of a row and
 * [verticalSpacing] dp between rows (the macro legend of the nutrition card).
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowRowLayout(
    horizontalSpacing: Int,
    verticalSpacing: Int,
    modifier: Modifier = Modifier,
    content: @Composable FlowRowScope.() -> Unit
) {
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(horizontalSpacing.dp),
        verticalArrangement = Arrangement.spacedBy(verticalSpacing.dp),
        content = content
    )
}
