package app.databasetab

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The meal rows of the repeated-item days sheet under the name the minifier left
 * (app.databasetab.StringResources), as MealSectionItem calls them.
 */
object StringResources {
    /**
     * One meal the item can be repeated in: its name beside a check box that shows [isSelected];
     * a tap runs [onClick] (MealToggleAction flips the selection and the meal id). No file shows
     * the row, so it is the plainest view of what it is given; showAnimation and hasItems are
     * handed on but nothing tells how they show (not drawn: reading).
     */
    @Composable
    @Suppress("UNUSED_PARAMETER")
    fun MealOption(name: String, isSelected: Boolean, showAnimation: Boolean, hasItems: Boolean, onClick: () -> Unit) {
        Row(
            modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Checkbox(checked = isSelected, onCheckedChange = { onClick() })
            Text(text = name)
        }
    }
}
