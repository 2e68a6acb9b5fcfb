/*
 * Waits 5200 ms, then hides the given holder's entire root view.
 */
package app.mealplan

import kotlinx.coroutines.delay
import app.ui.actions2.setVisible

suspend fun hideCardAfterDelay(binding: MealHeaderViewHolder) {
            delay(5200)
            binding.binding.root.setVisible(false)
        }
