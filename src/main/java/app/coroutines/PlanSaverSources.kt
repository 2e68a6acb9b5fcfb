package app.coroutines

import app.sync.UserRepository
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.PerfectWeek
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dataclass.PlanData

// What PlanSaver (the plan's perfect-week updater) saves and whom it tells.

/** The plan's listener told once a plan was saved: the plan screens' steps (SavePlanContinuation). */
typealias DialogActionHandler = callbacks.SavePlanContinuation

/**
 * Adds the perfect weeks of [planData] (weeks whose seven days all are perfect,
 * DailyRecord.validatePerfectWeek) that [user] does not hold yet to the user's perfectWeeks, on the
 * device and on the user's document. True when a week was added.
 */
suspend fun UserRepository.savePlanToUser(user: User, planData: PlanData): Response<Boolean> {
    val known = user.perfectWeeks.orEmpty().map { it.startDateUTC }.toSet()
    val added = planData.dailyRecordsByWeek
        .map { week -> week.dailyRecordPlanData.map { it.dailyRecord }.sortedBy { it.realRegistrationDate } }
        .filter { days -> DailyRecord.validatePerfectWeek(days).first }
        .map { days -> PerfectWeek.builder(days.first().realRegistrationDate, days.last().realRegistrationDate) }
        .filter { it.startDateUTC !in known }
    if (added.isEmpty()) return Response.Success(false)
    user.perfectWeeks = (user.perfectWeeks.orEmpty() + added).distinctBy { it.startDateUTC }
    saveUser(user)
    val weeks = user.perfectWeeks.orEmpty().map { hashMapOf<String, Any>("startDate" to it.startDate) }
    return updateUserFields(hashMapOf("perfectWeeks" to weeks), true)
}
