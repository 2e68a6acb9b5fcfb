/*
 * Logs each move state value of the day view model while the view is started.
 */
package app.diary

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle

suspend fun MealPlanBuilderDayFragment.LifecycleFlowCollector()  {
    // Suspends until the view lifecycle ends.
    dayViewModel.moveState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect{
        com.dalrivo.technologies.Draleto.refactor.utils.AppUtils.logDebug("AnimationOptionsHelperMPB","tenemos mPBD this$this")
    }
}
