/*
 * Draws one coach meal suggestion as a full-width card. The title comes from the message's data
 * under "name" and is skipped when that key is absent. Any value there is shown through toString
 * above the message text.
 */
package app.mealcards

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coachui.MealSuggestionMessage

/** A meal the coach suggests: its name (reply data "name") above the coach's text. */
@Composable
fun MealCard(item: MealSuggestionMessage) {
    Card(Modifier.fillMaxWidth().padding(horizontal = 12.dp)) {
        Column(Modifier.padding(12.dp)) {
            item.data["name"]?.let { Text(it.toString(), style = MaterialTheme.typography.titleSmall) }
            Text(item.text)
        }
    }
}
