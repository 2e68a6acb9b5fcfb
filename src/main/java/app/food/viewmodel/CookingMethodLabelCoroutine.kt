package app.food.viewmodel

import android.content.Context
import com.dalrivo.technologies.Draleto.R
import kotlinx.coroutines.flow.update

/**
 * Para los modos de cocción "Raw" y "Boiled", emite la etiqueta localizada en
 * `favoriteFoods` y la refleja también en `foodUiState`. Otros valores se ignoran.
 */
internal suspend fun FoodViewModel.setCookingMethodLabel(context: Context, cookingMethod: String) {
    // Matching is exact and case-sensitive. Any other value, even lowercase "raw", changes neither
    // favoriteFoods nor foodUiState.
    when (cookingMethod) {
        "Raw" -> {
            // The same label goes to both targets, so they stay consistent.
            val localizedLabel = context.getString(R.string.raw_capitalized)
            favoriteFoods.emit(localizedLabel)
            foodUiState.update { it.copy(selectedCookingStateText = localizedLabel) }
        }

        "Boiled" -> {
            val localizedLabel = context.getString(R.string.boiled_capitalized)
            favoriteFoods.emit(localizedLabel)
            foodUiState.update { it.copy(selectedCookingStateText = localizedLabel) }
        }
    }
}
