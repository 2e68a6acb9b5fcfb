package numbers

import java.text.NumberFormat

// Numbers as the calorie settings show them (app.calories.CaloriesComposables).

/** A whole number with the device locale's digit grouping, e.g. 1,850. */
fun formatNumber(value: Int): String = NumberFormat.getIntegerInstance().format(value)

/** [value] with exactly [decimals] decimals, e.g. 70.0 (Double.toString(decimals)); a missing value reads as 0. */
fun formatFloatOneDecimal(value: Double?, decimals: Int): String = (value ?: 0.0).toString(decimals)
