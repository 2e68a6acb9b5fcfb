/*
 * Renders a single coach insight as a card that holds only its text.
 */
package app.info

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coachui.InsightMessage

/** An insight of the coach in its card. */
@Composable
fun InfoCard(item: InsightMessage) {
    // Full width minus 12 dp on each side, and the text gets 12 dp on every side inside the card.
    Card(Modifier.fillMaxWidth().padding(horizontal = 12.dp)) {
        Text(item.text, modifier = Modifier.padding(12.dp))
    }
}
