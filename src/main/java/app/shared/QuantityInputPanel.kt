package app.shared

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.food.viewmodel.FoodViewModel
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.FoodUiState

/**
 * The panel over the keyboard while the food's quantity is being typed: common numbers of servings,
 * each of which becomes the quantity (FoodViewModel.onNumberOfServingsChanged), as typing it would.
 */
@Composable
fun QuantityInputPanel(uiState: FoodUiState, foodViewModel: FoodViewModel) =
    QuantityChoices { servings -> foodViewModel.onNumberOfServingsChanged(servings, uiState, null) }

/** The panel's row: each common number of servings, which [onChoice] takes (the recipe's panel too). */
@Composable
fun QuantityChoices(onChoice: (String) -> Unit) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 20.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        for (servings in listOf("0.5", "1", "1.5", "2", "3")) {
            TextButton(onClick = { onChoice(servings) }) { Text(servings) }
        }
    }
}
