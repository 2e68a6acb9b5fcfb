package app.mealplan

import kotlinx.coroutines.delay
import app.ui.actions2.setVisible

suspend fun MealHeaderViewHolder.hideBindingAfterDelay() {
            // After 8000 ms only the bottom compose view is hidden. Call from a main-thread coroutine.
            kotlinx.coroutines.delay(8000)
            binding.bottomCompose.setVisible(false)
        }
