package app.records

import app.sync.DailyRecordRepository2
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import java.util.Date
import plan.ui.models.DailyRecordPlanData

/** The day a sign-in stores when the user has none for [date] yet (GoogleSignInManager). */
object DailyRecordHelper {
    suspend fun generateDailyRecord(repository: DailyRecordRepository2, date: Date): Response<DailyRecordPlanData> =
        repository.generateDailyRecord(date)
}
