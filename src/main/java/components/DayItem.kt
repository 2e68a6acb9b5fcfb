package components

/**
 * One entry of a list of day options (CallbackDispatcher kind 5 keeps exactly one checked; the
 * entry with id 8 is cleared by a second tap).
 */
data class DayItem(val id: Int, val isChecked: Boolean)
