package app.keys

import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerWidgetByCategory
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerWidgetUi

/**
 * The key of the item at an index of [items] in a lazy grid (kind 19: the progress tab's widgets):
 * a widget's id, which is also its reorder key, so a dragged widget keeps its state; a widget of a
 * category by its category key, any other item by its index. A [keySelector] that is a key function
 * (item to key) gives the key instead.
 */
class ItemKeyLambda(private val keySelector: Any?, private val items: List<*>, private val kind: Int) : (Int) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(index: Int): Any = (keySelector as? (Any?) -> Any?)?.invoke(items[index]) ?: when (val item = items[index]) {
        is ProgressTrackerWidgetUi -> item.widgetId
        is ProgressTrackerWidgetByCategory -> item.widget?.widgetId ?: item.key
        else -> index
    }
}
