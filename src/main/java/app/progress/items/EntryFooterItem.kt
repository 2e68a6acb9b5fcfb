package app.progress.items

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The line closing the progress list's group [key] (CalendarLazyContent, progress variant), in
 * [color], [thickness] dp thick.
 */
@Suppress("UNUSED_PARAMETER")
fun EntryFooterItem(key: String, color: Color, thickness: Int): @Composable LazyItemScope.() -> Unit = {
    HorizontalDivider(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), thickness = thickness.dp, color = color.copy(alpha = 0.3f))
}
