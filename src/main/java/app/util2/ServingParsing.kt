package app.util2

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.Serving

/**
 * A serving's label read as the serving pickers use it: its name without the leading number, that
 * number (null when the label has none, as in "g") and the unit of its size. For "50 g" it gives
 * ("g", 50.0, "g"), for "2 slices" ("slices", 2.0, the serving's unit).
 */
fun parseServing(serving: Serving): Triple<String, Double?, String> =
    Triple(serving.servingNamesWithoutQuantity, serving.fetchLeadingNumber(), serving.unit)

/**
 * [value], a decimal number as text ("1.5"), as the fraction the serving fields show ("1 1/2");
 * text that is not a number is returned as it is.
 */
fun decimalToFraction(value: String): String =
    value.toDoubleOrNull()?.let { app.chat.ui.decimalToFraction(it) } ?: value
