/*
 * Moves the food bottom sheet in step with the soft keyboard by animating sheetOffset and updating
 * the scroll position in the UI state. When the keyboard is shown and has a height, the target is
 * dragRange minus the converted keyboard height, clamped to 0..dragRange. When the keyboard is
 * hidden, the sheet returns to expanded or collapsed depending on the calorie breakdown. Because
 * animateTo suspends until the animation ends, each scrollToPosition update runs only after the
 * sheet settles.
 */
package app.databasetab

import android.util.Log
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.food.viewmodel.FoodViewModel
import app.ui.actions2.ViewUtils.toDp as pxToDp
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.FoodUiState

suspend fun BottomSheetKeyboardOffset(
    isImeVisible: Boolean,
    isDragging: MutableState<Boolean>,
    dragRange: Float,
    density: Density,
    internalBottomSheetDragStart: MutableState<Boolean>,
    sheetOffset: Animatable<Float, AnimationVector1D>,
    uiStateHolder: FoodViewModel,
    keyboardHeight: State<Dp>,
    navigationBarHeightInPixel: State<Dp>,
    uiState: MutableState<FoodUiState>,
    keyboardOffset: MutableState<Number>,
) {
    Log.d("ScrollDelta2", "isImeVisible -> " + isImeVisible)
    isDragging.value = false
    if (isImeVisible) {
        if (keyboardHeight.value > 0.dp) {
            Log.d("Food_keyboard", "---------------")
            Log.d("Food_keyboard", "navigationBarHeightInPixel -> ${navigationBarHeightInPixel.value}")
            // The quantity field also subtracts the navigation bar height, while other fields add
            // keyboardOffset truncated to an Int; for example, dragRange 1000, keyboard 600 and
            // bar 50 give 350.
            val rawOffset  = if(uiState.value.isQuantityFocused){
                val offsetCore = dragRange - pxToDp(keyboardHeight.value.value) - pxToDp(navigationBarHeightInPixel.value.value)
                offsetCore
            }else{
                val offsetCore = dragRange - pxToDp(keyboardHeight.value.value)
                val adjustHeight = keyboardOffset.value.toInt()
                offsetCore + adjustHeight
            }

            // Clamping keeps the animation target inside the sheet's travel, so 1100 becomes 1000
            // and -300 becomes 0.
            val finalOffset = rawOffset.coerceIn(0f, dragRange)

            // The unclamped value is kept so the check below can still see a negative overlap.
            val bottomsheetOffset = rawOffset
            val bottomsheetOffsetInDp = with(density) { bottomsheetOffset.toFloat().toDp() }
            Log.d("Food_keyboard", "dragRange -> " + dragRange)
            Log.d("Food_keyboard", "bottomsheetOffset -> " + bottomsheetOffset)
            Log.d("Food_keyboard", "bottomsheetOffsetInDp -> " + bottomsheetOffsetInDp)
            Log.d("Food_keyboard", "isKeyboardHeight.value -> " + pxToDp(keyboardHeight.value.value))
            // A target at the full range, or a drag started inside the sheet, expands the sheet
            // fully instead.
            if (finalOffset == dragRange || internalBottomSheetDragStart.value) {
                sheetOffset.animateTo(0f)
            } else {
                sheetOffset.animateTo(finalOffset)
            }
            // At density 2, a raw offset of -300 px is -150 dp, which passes this check and sets
            // scrollToPosition to 2.
            if (bottomsheetOffsetInDp <= (-70).dp) {
                uiStateHolder.updateUiState((uiState.value.copy(scrollToPosition = 2)))
            }
        }
    } else {
        // The sheet does not move until the reported keyboard height has dropped to zero.
        if (keyboardHeight.value > 0.dp) {
            return
        }
        Log.d(
            "Food_keyboard",
            "isFoodCalorieBreakdownVisible -> " + uiState.value.isFoodCalorieBreakdownVisible
        )
        // 0f keeps the sheet expanded while the breakdown shows; otherwise it collapses and the
        // scroll position is reset to 0.
        val initialValue = if (uiState.value.isFoodCalorieBreakdownVisible) 0f else dragRange
        sheetOffset.animateTo(initialValue)
        if (!uiState.value.isFoodCalorieBreakdownVisible) {
            uiStateHolder.updateUiState((uiState.value.copy(scrollToPosition = 0)))
        }
    }
}
