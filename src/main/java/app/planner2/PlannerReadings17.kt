package app.planner2

import app.sync.DailyRecordRepository2
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response

// Readings (session 17): holders the first commit's plan steps reach on PlannerViewModel under names it
// doesn't have; each hands on to the day records the view model's repository reads and writes.

/** The day records as the water step reaches them (`waterRepositoryHolder.repository`). */
class WaterRepositoryHolder(val repository: DailyRecordRepository2)

/** The plan's day records ([PlannerViewModel.dailyRecordRepository]'s store) for the water step. */
val PlannerViewModel.waterRepositoryHolder: WaterRepositoryHolder
    get() = WaterRepositoryHolder(dailyRecordRepository.records)

/**
 * Stores [offsetMl] (the user's correction of the imported water, WaterOffsetRecorder) on the water
 * progress of the stored day [dailyRecordID] and saves the day. A day that isn't stored answers an error.
 */
suspend fun DailyRecordRepository2.insertWaterOnDailyRecordIdTop(offsetMl: Double?, dailyRecordID: String): Response<Boolean> {
    val record = when (val response = getDailyRecordById(dailyRecordID)) {
        is Response.Success -> response.data ?: return Response.Error(Failure.DataNotFound())
        is Response.Error -> return response
    }
    record.waterProgress.offsetMl = offsetMl
    return saveDailyRecord(record)
}
