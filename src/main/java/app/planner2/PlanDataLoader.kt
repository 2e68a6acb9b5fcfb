/*
 * Loads the records between the start and end dates, with the fixed arguments "normal" and true,
 * and stores them in the view model's recordsInRange.
 */
package app.planner2

import java.util.Date

class PlanDataLoader (private val viewModel: PlannerViewModel,private val startDate: Date,private val endDate: Date){
    suspend fun load() {
        viewModel.recordsInRange.value = viewModel.recordsInRangeUseCase.fetch(startDate, endDate, "normal", true)
    }
}
