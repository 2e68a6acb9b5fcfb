/*
 * Waits 300 ms on the caller's coroutine, then, only if the fragment's view is ready, enables the
 * finish and cancel buttons and invokes the callback.
 */
package app.diary

import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.MealPlanBuilderFragment
import kotlinx.coroutines.delay

class DelayedButtonEnabler(
    val fragment: MealPlanBuilderFragment,
    val onReady: MealPlanBuilderCallback,
) {

    suspend fun enable() {
        delay(300)
        if (ViewUtils.isViewReady(fragment)) {
            fragment.binding!!.finishButton.isEnabled = true
            fragment.binding!!.cancelButton.isEnabled = true
            onReady.invoke()
        }
    }

}
