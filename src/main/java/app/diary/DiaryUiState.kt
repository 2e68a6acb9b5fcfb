package app.diary

import java.util.Date

/** The diary's date strip state: the day selected (null before one is). */
data class DiaryUiState(
    val selectedDate: Date? = null,
)
