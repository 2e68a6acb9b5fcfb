package app.chart

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import java.time.LocalDate

/**
 * Encapsulates selection state to simplify multiple select/clear calls.
 */
class SelectedPointState {
    /**
     * -1 means nothing is selected. hasSelection is kept in step with it.
     */
    val selectedIndex = mutableStateOf(-1)
    val hasSelection = mutableStateOf(false)
    val selectedIndexValue: Int
        get() = selectedIndex.value

    /** The day of the point the line chart shows as selected (drawLineChart), null when none is. */
    var date: LocalDate? by mutableStateOf(null)

    /** That point's value, null when no point is selected. */
    var value: Float? by mutableStateOf(null)

    fun clearSelection(onSelect: ((Int, ChartEntry) -> Unit)?) {
        if (selectedIndexValue != -1) {
            selectedIndex.value = -1
            hasSelection.value = false
            // Listeners get index -1 with a placeholder entry dated today with value 0.
            onSelect?.invoke(
                -1, ChartEntry(
                    "empty", LocalDate.now(),
                    value = 0.0,
                    null, null
                )
            )
        }
    }

    fun select(
        index: Int,
        entry: ChartEntry,
        onSelect: ((Int, ChartEntry) -> Unit)?
    ) {
        // Selecting the current index again does nothing and calls no listener.
        if (selectedIndexValue != index) {
            selectedIndex.value = index
            hasSelection.value = index != -1
            onSelect?.invoke(index, entry)
        }
    }
}
