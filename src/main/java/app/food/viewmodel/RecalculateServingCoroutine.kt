/*
 * Converts the item's selected amount into a count of servings relative to its chosen serving
 * size, then publishes the item and hands further work to ScreenCollectorLambda. The count goes
 * into selectedNumberOfServingsRaw, through decimalToFraction when the serving type is "fraction".
 * The item is emitted on selectedItemSource whether or not updateServing is true. The IO job
 * starts only when fetchNutritionLabelCalculated returns non-null.
 */
package app.food.viewmodel

import units.formatDecimal as formatDecimals
import app.util2.decimalToFraction
import app.util2.parseServing
import androidx.lifecycle.viewModelScope
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Si [updateServing] es true, recalcula el número de raciones del ítem respecto al
 * tamaño de la ración seleccionada (como fracción si el tipo es "fraction").
 * Después publica el ítem en [FoodViewModel.selectedItemSource] y, si tiene
 * etiqueta nutricional calculada, continúa el procesamiento en el dispatcher de IO.
 */
internal suspend fun FoodViewModel.recalculateServing(
    updateServing: Boolean,
    food: Food,
    user: User?,
    addAndCancel: Boolean,
    parseServingSize: Boolean
) {
    if (updateServing) {
        val (servingName, servingSizeNumber, servingUnit) = parseServing(food.selectedServing)
        val servingNumber = food.selectedNumberOfServing

        if (servingSizeNumber != null) {
            // For example, an amount of 2 with a parsed size of 4 gives 0.5, formatted to 3
            // decimals.
            val totalAmount = servingNumber / servingSizeNumber

            // A 0/0 division yields NaN; in that case the previous raw value is kept unchanged.
            if (!totalAmount.isNaN()) {
                val truncatedTotalAmount = totalAmount.formatDecimals(3)
                food.selectedNumberOfServingsRaw = if (food.selectedNumberOfServingType == "fraction") {
                    decimalToFraction(truncatedTotalAmount)
                } else {
                    truncatedTotalAmount
                }
            }
        } else {
            // Used when parseServing finds no size number; sizes of 1.0 or less leave the count
            // untouched.
            if (food.selectedServing.validateIfItIsServingsDefault() && food.selectedServing.size > 1.0) {
                val baseAmount = food.selectedServing.size
                val totalAmount = servingNumber / baseAmount

                if (!totalAmount.isNaN()) {
                    val truncatedTotalAmount = totalAmount.formatDecimals(3)
                    food.selectedNumberOfServingsRaw =
                        if (food.selectedNumberOfServingType == "fraction") {
                            decimalToFraction(truncatedTotalAmount)
                        } else {
                            truncatedTotalAmount
                        }
                }
            }
        }
    }

    // Emitted before the IO job is launched, so collectors see the updated item first.
    selectedItemSource.emit(food)
    val nutritionLabel = food.fetchNutritionLabelCalculated()

    nutritionLabel?.let {
        // Launched in viewModelScope so this function returns without waiting for
        // ScreenCollectorLambda.
        viewModelScope.launch(Dispatchers.IO) {
            ScreenCollectorLambda(
                user = user,
                addAndCancel = addAndCancel,
                nutritionLabel = nutritionLabel,
                viewModel = this@recalculateServing,
                parseServingSize = parseServingSize,
                ogItem = food
            )
        }
    }
}
