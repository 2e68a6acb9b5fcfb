package shoppinglist

import android.app.DatePickerDialog
import android.util.Log
import android.widget.DatePicker

/**
 * The date listener of the shopping list's start-date picker. The picked range is applied when the
 * calendar screen returns its result (SHOPPING_LIST_CALENDAR_SELECTED_DAY), so a pick here is only
 * logged.
 */
class DatePickedListener : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        Log.d("ShoppingListDates", "start date picked: $year-${month + 1}-$dayOfMonth")
    }
}
