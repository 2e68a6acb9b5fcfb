package com.dalrivo.technologies.Draleto.refactor.ui.planTab.shoppingList.dataclass

/**
 * The date picker dialog's default selection listener (DraletoDatePickerDialog's onClickListener
 * default): a picked date in UTC milliseconds changes nothing.
 */
fun onDateSelected(selection: Long) = Unit
