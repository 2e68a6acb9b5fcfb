/*
 * Keeps the expanded flag and the calorie breakdown visibility in step with the animated sheet
 * offset. The flag changes only at the two rest positions, 0f and sheetOffsetState, and only while
 * no keyboard with a height is showing. The breakdown flag is written from the offset whenever
 * shouldUpdateState is set.
 */
package app.databasetab

import android.util.Log
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.food.viewmodel.FoodViewModel
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.FoodUiState

suspend fun SheetOffsetObserver(
    sheetOffset: Animatable<Float, AnimationVector1D>,
    isImeVisible: Boolean,
    isSheetExpanded: MutableState<Boolean>,
    sheetOffsetState: Float,
    shouldUpdateState: MutableState<Boolean>,
    uiStateHolder: FoodViewModel,
    keyboardHeight: State<Dp>,
    uiState: MutableState<FoodUiState>,
) {
    Log.d("ScrollDelta2", "sheetOffset.value -> " + sheetOffset.value)
    // Offsets between the two rest positions leave the flag unchanged, so drag values in between
    // do not flip it.
    if (!(isImeVisible && keyboardHeight.value > 0.dp)) {
        if (sheetOffset.value == 0f) {
            isSheetExpanded.value = true
        } else if (sheetOffset.value == sheetOffsetState) {
            isSheetExpanded.value = false
        }
    }

    val isSheetState = isSheetExpanded.value
    when (isSheetState) {
        true -> {
            if (shouldUpdateState.value) {
                // When expanded, the breakdown shows only at exactly 0f, so an offset of 200 hides
                // it.
                uiStateHolder.updateUiState((uiState.value.copy(
                    isFoodCalorieBreakdownVisible =  (sheetOffset.value == 0f))))
            }
        }

        false -> {
            if (shouldUpdateState.value) {
                // When collapsed, the breakdown shows at any offset other than the rest position,
                // for example 200 when sheetOffsetState is 800.
                uiStateHolder.updateUiState((uiState.value.copy(
                    isFoodCalorieBreakdownVisible = !(sheetOffset.value == sheetOffsetState )
                )))
            }


        }
    }
}
