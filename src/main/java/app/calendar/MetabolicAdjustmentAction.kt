/*
 * Click handler for a metabolic adjustment chosen from the calendar. It logs the analytics event
 * first, then saves adjustmentValue, widened to Double, as the user's goal adjustment.
 */
package app.calendar

import app.progress.ProgressTrackerViewModel
import app.sync.DraletoEventLogger
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

internal class MetabolicAdjustmentAction(
    private val analyticsManager: DraletoEventLogger,
    private val viewModel: ProgressTrackerViewModel,
    private val user: User,
    private val adjustmentValue: Int
) : () -> Unit {
    override fun invoke() {
        analyticsManager.logSelectMetabolicAdjustmentFromCalendar()
        viewModel.saveUserGoalAdjustment(user, adjustmentValue.toDouble())
    }
}
