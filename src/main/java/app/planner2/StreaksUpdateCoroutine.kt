/*
 * Builds the four streak values from the current plan data and the user, then publishes them
 * through the view model's streaks state flow.
 */
package app.planner2

import app.menu.getCurrentPerfectStreak
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.domain.FetchDailyRecordStreaksDataUseCase
import java.util.Date

class StreaksUpdateCoroutine(
  private val viewModel: PlannerViewModel,
  private val user: User
) {
  fun execute() {
    val planData = viewModel.planDataLive.value
    // With no plan data loaded, the id list is empty and the map null, so both perfect streaks are
    // computed from no records.
    val columns: List<String> = planData?.dailyRecordIDByDailyRecordPlanDataListFiltered ?: emptyList()
    val streakData = viewModel.planDataLive.value?.dailyRecordIDWithDailyRecordHashMapFiltered
    // The perfect streaks read the records of the listed ids from the plan.
    val records = columns.mapNotNull { streakData?.get(it)?.dailyRecord }
    // Ids that are missing from the map are dropped from records but still count toward the logged
    // streak.
    val streaksData  = FetchDailyRecordStreaksDataUseCase.StreaksDataResponse(
      currentLoggedStreak = user.fetchStreakLoggedDays(columns).currentStreak,
      currentPerfectStreak = user.getCurrentPerfectStreak(records),
      bestLoggedStreak = user.fetchBestLoggedStreak(
        streakData,
        Date(),
        user.userID
      ),
      bestPerfectStreak = user.getBestPerfectStreak(records)
    )
    viewModel.streaksStateFlow.value = streaksData
  }
}
