package state

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.setValue

/**
 * Whether the recipe filter row of the meal suggestions screen is open; kept across configuration
 * changes through [Saver] (rememberFilterState).
 */
class FilterStateHolder(initiallyExpanded: Boolean = false) {
    var expanded: Boolean by mutableStateOf(initiallyExpanded)

    /** Opens a closed row and closes an open one. */
    fun toggle() {
        expanded = !expanded
    }

    companion object {
        /** Saves the open state and restores a holder with it. */
        val Saver: Saver<FilterStateHolder, Boolean> = Saver(
            save = { it.expanded },
            restore = { FilterStateHolder(it) }
        )
    }
}
