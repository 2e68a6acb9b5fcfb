package app.foodcompare

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.FoodUiState
import kotlin.math.roundToInt

/**
 * The food sheet's compare box (CompareArrowLambda's other variant): the food being compared, its
 * name and its energy for the serving shown, in the unit the sheet shows.
 */
@Composable
fun CompareFoodBoxContent(scope: BoxWithConstraintsScope, state: State<FoodUiState>) {
    val uiState = state.value
    val label = uiState.nutritionalLabelCalculated ?: uiState.nutritionalLabelDefault
    Column(Modifier.padding(12.dp)) {
        Text(uiState.foodName.orEmpty())
        label?.let { Text("${it.calories.roundToInt()} ${uiState.kcalToShow}") }
    }
}
