package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A card with [title] and, when [showBody], [body] (app.meals.ui.CoachLambdaContent kind 2), with
 * [padding] dp around it; a tap hands the card's title to [onClick].
 */
@Composable
fun InfoCard(padding: Float, showBody: Boolean, title: String, body: String, onClick: (Any?) -> Unit) {
    Card(Modifier.fillMaxWidth().padding(padding.dp).clickable { onClick(title) }) {
        Column(Modifier.padding(12.dp)) {
            Text(title, style = MaterialTheme.typography.titleSmall)
            if (showBody) Text(body, style = MaterialTheme.typography.bodyMedium)
        }
    }
}
