package app.adapter

/**
 * What the shopping list's header (the start and end date fields) asks of its screen: to open the
 * calendar that picks the list's first or last day.
 */
interface ShoppingListListener {
    fun openStartDateCalendar()
    fun openEndDateCalendar()
}
