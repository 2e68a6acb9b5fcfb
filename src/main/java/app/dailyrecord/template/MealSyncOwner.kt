package app.dailyrecord.template

import app.sync.DailyRecordSyncRepository
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import java.util.Date

/** The holder MealSyncLambda re-uploads the meals' days through: the daily record sync repository. */
class MealSyncOwner(@JvmField val syncRepository: DailyRecordSyncRepository)

/**
 * Uploads the stored record of [date] again (updateDailyRecordInFirebase, not as a real-time edit,
 * so cooking mode does not skip it); true when the repository reports success. Reading: [isForPlan]
 * (always true at the callers) changes nothing.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun DailyRecordSyncRepository.reuploadDailyRecordToFirebaseBoolean(date: Date, isForPlan: Boolean): Boolean =
    updateDailyRecordInFirebase(date, false) is Response.Success
