package app.diary

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord

/** [PasteMealCoroutine] in the form MealReplaceEmitter builds it: by argument names, with no continuation. */
fun PasteMealCoroutine(
    response: Response.Success<*>,
    viewModel: PlanCalendarViewModel,
    dailyRecord: DailyRecord,
): PasteMealCoroutine = PasteMealCoroutine(response, viewModel, dailyRecord, null)

/** Runs the paste's last step at once (its body does not suspend). */
fun PasteMealCoroutine.run() {
    invokeSuspend(Unit)
}
