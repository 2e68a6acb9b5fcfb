/*
 * Stores a daily record's logged-day-streak notification flag, first in the local DAO and then in
 * the remote document through a dotted field path. A null flag means there is nothing to store, so
 * the method returns success at once. A local DAO failure is only logged and the remote update
 * still runs. A failure anywhere else becomes Response.Error.
 */
package app.coroutines

import android.util.Log
import app.sync.DailyRecordRepository2
import app.sync.DailyRecordSyncRepository
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord

class UpdateLoggedDayStreakUseCase(
    private val dataSource : DailyRecordRepository2,
    private val repository: DailyRecordSyncRepository
) {

    suspend fun updateLoggedDayStreak(dailyRecord: DailyRecord): Response<Boolean> {
        return try {

            val value = dailyRecord.mealProgress.didShowLoggedDayStreakNotification
                ?: return Response.Success(true)

            Log.d("UpdateDidLoggedDays", "value -> $value")

            // Cache local opcional
            try {
                dataSource.dailyRecordDao.setDidShowLoggedDayStreakNotification(dailyRecord.dailyRecordID, value)
            } catch (e: Exception) {
                Log.e("UpdateDailyRecord", "fail", e)
            }

            // The dotted key names the nested field inside mealProgress.
            val updates = hashMapOf<String, Any?>(
                "mealProgress.didShowLoggedDayStreakNotification" to value
            )

            // Persistir el flag en el documento
            repository.updateDailyRecordField(
                dailyRecord.fetchDailyRecordDocument(),
                updates as HashMap<String, Any>,
                dailyRecord
            )

            Response.Success(true)

        } catch (e: Exception) {
            Response.Error(e)
        }
    }
}
