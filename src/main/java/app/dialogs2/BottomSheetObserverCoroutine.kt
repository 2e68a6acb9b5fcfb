/*
 * Feeds each shared event of the plan view model to a ResultCollector.
 */
package app.dialogs2

import app.ui.callbacks5.ResultCollector

suspend fun bottomSheetObserverCoroutine(owner: PlanBottomSheetFragment) {
    owner.mPlanViewmodel.sharedEvents.collect(ResultCollector(owner, 5))
}
