/*
 * Keeps the selected bar index in Compose state, with -1 meaning none, and calls onSelect only
 * when the index actually changes.
 */
package app.chart

import androidx.compose.runtime.mutableIntStateOf
import java.time.LocalDate

/**
 * Handles chart selection state and notify callback
 */
class ChartSelectionState {
    private val selectedIndex = mutableIntStateOf(-1)

    fun getSelectedIndex(): Int = selectedIndex.value

    fun select(index: Int, chartEntry: ChartEntry, onSelect: ((Int, ChartEntry) -> Unit)?) {
        if (selectedIndex.value != index) {
            selectedIndex.value = index
            onSelect?.invoke(index, chartEntry)
        }
    }

    fun clearSelection(onSelect: ((Int, ChartEntry) -> Unit)?) {
        if (selectedIndex.value != -1) {
            selectedIndex.value = -1
            // Clearing reports index -1 with a placeholder entry dated today, so callbacks should
            // check the index before using the entry.
            onSelect?.invoke(-1, ChartEntry("empty", LocalDate.now(), 0.0, null,null))
        }
    }
}
