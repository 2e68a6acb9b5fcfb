package filters

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Whether the user applied a filter in the meal-suggestions filter sheet since the suggestions
 * sheet opened (the suggestions sheet resets it on opening; the filter chips read it).
 */
class RechangeFilterViewModel : ViewModel() {

    private val _filterApplied = MutableStateFlow(false)
    val filterApplied: StateFlow<Boolean> = _filterApplied.asStateFlow()

    fun setFilterApplied(applied: Boolean) {
        _filterApplied.value = applied
    }
}
