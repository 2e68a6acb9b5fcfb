package app.meal.actions

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.meal.suggestions.MealSuggestionBottomSheet

// What the meal-suggestion calendar's compiled items (ComposeSlotContent, LazyItemContent) name that
// no file defines, written from those callers.

/**
 * The week header's pointer handler ([kind] 0): a press on the header lets the sheet be dragged
 * again (the day cells turn dragging off while they are pressed).
 */
class SheetPointerHandler(private val sheet: MealSuggestionBottomSheet, private val kind: Int) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onPress = { sheet.behavior?.isDraggable = true })
    }
}

/**
 * The half-cell joint of a range of days, [height] high: [backgroundColor] behind, [fillColor] on
 * the half toward the range's next day ([kind] 0 the right half, 1 the left half).
 */
class CanvasDrawer(
    private val height: Float,
    private val kind: Int,
    private val fillColor: Long,
    private val backgroundColor: Long,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = with(scope) {
        drawRect(Color(backgroundColor.toULong()))
        val half = size.width / 2f
        val left = if (kind == 0) half else 0f
        drawRect(Color(fillColor.toULong()), topLeft = Offset(left, 0f), size = Size(half, minOf(size.height, height.toDp().toPx())))
    }
}
