/*
 * Suspends for 5200 ms, then hides the holder's short hint view.
 */
package app.plan.ui

import app.ui.actions2.ViewUtils
import kotlinx.coroutines.delay

suspend fun flagResetCoroutine5200(holder: MealItemViewHolder3) {
    delay(5200)
    ViewUtils.setViewVisible(holder.binding.shortHintView, false)
}
