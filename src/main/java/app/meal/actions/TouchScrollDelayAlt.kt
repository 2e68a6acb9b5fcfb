/*
 * Waits 150 ms, calls setScrollEnabled with true, and waits 100 ms more. It then makes the host's
 * behavior draggable, if that behavior is present.
 */
package app.meal.actions

import android.util.Log
import androidx.compose.runtime.MutableState
import app.meal.suggestions.MealSuggestionBottomSheet
import kotlinx.coroutines.delay

internal suspend fun touchScrollDelayAlt(host: MealSuggestionBottomSheet, scrollEnabled: MutableState<Boolean>) {
    delay(150L)
    setScrollEnabled(scrollEnabled, true)
    delay(100L)
    Log.d("SCROLL", "TRUEE TOUCH")
    var behavior = host.behavior
    if (behavior != null) {
        behavior.isDraggable = true
    }
}
