package app.diary

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.Date

/**
 * The diary's view model as its date strip (app.calendar.DateStripKt) is given it: the strip's state
 * ([uiState]) and the day selected in it. Nothing obtains it yet (no screen in the tree builds the
 * strip).
 */
class DiaryViewModel : ViewModel() {
    private val _uiState = MutableStateFlow(DiaryUiState())
    val uiState: StateFlow<DiaryUiState> = _uiState.asStateFlow()

    fun selectDate(date: Date) {
        _uiState.value = _uiState.value.copy(selectedDate = date)
    }
}
