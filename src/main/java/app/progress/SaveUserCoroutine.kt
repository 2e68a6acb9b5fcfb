/*
 * Saves the user's weight through the tracker's daily-record use case.
 */
package app.progress

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

private suspend fun ProgressTrackerViewModel.save(user: User, weight: Double) {
       dailyRecordUseCase.save(user, weight)
}
