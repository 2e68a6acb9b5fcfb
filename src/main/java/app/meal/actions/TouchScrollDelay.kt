package app.meal.actions

import android.util.Log
import androidx.compose.runtime.MutableState
import app.meal.suggestions.MealSuggestionBottomSheet
import kotlinx.coroutines.delay

// Re-enables dragging of the bottom sheet a short while after a touch ends.
public suspend fun touchScrollDelay(host: MealSuggestionBottomSheet, scrollEnabled: MutableState<Boolean>) {
    // Scrolling comes back 150 ms after the call, and sheet dragging follows 100 ms later, 250 ms
    // in all.
    delay(150L)
    setScrollEnabled(scrollEnabled, true)
    delay(100L)
    Log.d("SCROLL", "TRUEE TOUCH")
    var behavior = host.behavior
    if (behavior != null) {
        behavior.isDraggable = true
    }
}
