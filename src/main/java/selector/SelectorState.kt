package selector

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue

/** The options a selector row (SharedComposables.SelectorRow) offers and the index of the chosen one. */
class SelectorState(val options: List<String>, selected: Int = 0) {
    var selected by mutableIntStateOf(selected)
}
