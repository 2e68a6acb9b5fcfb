package app.sections

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A card titled [label]; a tap on the title opens or closes it ([onExpandChange] gets the new
 * state), its "See more" calls [onOpen]; opened, it shows [content] up to [height].
 */
@Composable
fun ExpandableCard(
    isExpanded: Boolean,
    label: String,
    height: Dp,
    onExpandChange: (Boolean) -> Unit,
    onOpen: () -> Unit,
    content: @Composable () -> Unit,
) {
    Card(Modifier.fillMaxWidth().padding(horizontal = 12.dp)) {
        Column {
            Row(Modifier.fillMaxWidth().clickable { onExpandChange(!isExpanded) }.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(label, modifier = Modifier.weight(1f))
                TextButton(onClick = onOpen) { Text("See more") }
            }
            if (isExpanded) Box(Modifier.heightIn(max = height).padding(12.dp)) { content() }
        }
    }
}
