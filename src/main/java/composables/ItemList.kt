package composables

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.compose.compiled.runComposable

/**
 * A plain list of [items] in the compiled form the merged callbacks call it (LazyUtils.ItemList,
 * app.draleto.callbacks.CallbackDispatcher case 21): one line of text per item. No file tells what
 * the items are, so each shows as its text.
 */
fun ItemListContent(items: List<*>, composer: Composer, changed: Int) = runComposable(composer, changed) {
    Column {
        items.forEach { item -> Text(item.toString()) }
    }
}
