package app.ui.compose2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cards.ListCardItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

/** A row of the expanded list card: the item's text; a click hands the item to [onClick]. */
@Composable
fun AnimatedVisibilityContent(item: ListCardItem, user: User?, onClick: (ListCardItem) -> Unit) {
    Text(
        text = item.title,
        modifier = Modifier.fillMaxWidth().clickable { onClick(item) }.padding(horizontal = 20.dp, vertical = 12.dp),
    )
}
