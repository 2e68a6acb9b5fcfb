package ui.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.compiled.runComposable
import app.meals.ui.K_2

/**
 * A chat part as a card of the chat's horizontal rows (WidgetPagerLambda kinds 1-2, through
 * `F7.f_2.a` and `S.e_2.j` in compiled form): the part's [content] as text; a tap hands [part] to [handler].
 */
fun chatPartCard(part: Any?, content: Any?, handler: K_2, composer: Composer, changed: Int) =
    runComposable(composer, changed) { ChatPartCard(content) { handler.a(part) } }

@Composable
fun ChatPartCard(content: Any?, onClick: () -> Unit) {
    Card(onClick = onClick, modifier = Modifier.widthIn(max = 240.dp)) {
        Text(text = content?.toString().orEmpty(), modifier = Modifier.padding(12.dp))
    }
}
