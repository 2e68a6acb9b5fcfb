/*
 * Suspends for 8000 ms, then hides the holder's long hint view.
 */
package app.plan.ui

import app.ui.actions2.ViewUtils
import kotlinx.coroutines.delay

suspend fun flagResetCoroutine8000(holder: MealItemViewHolder3) {
    delay(8000)
    ViewUtils.setViewVisible(holder.binding.longHintView, false)
}
