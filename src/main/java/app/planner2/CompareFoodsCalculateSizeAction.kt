/*
 * Records a compareFoodsCalculateSize event through the view model's event logger, with no
 * payload.
 */
package app.planner2

import unnamed.LogFormatter

class CompareFoodsCalculateSizeAction(val viewModel: PlannerViewModel) {
    suspend operator fun invoke() {
        // track event compareFoodsCalculateSize
        viewModel.eventLogger.logEvent(null, "compareFoodsCalculateSize")
    }
}
