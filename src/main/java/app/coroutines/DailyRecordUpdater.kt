/*
 * Saves a daily record locally, then sends four meal-progress values to the remote store from a
 * separate IO coroutine. The caller gets Success as soon as the local save returns. The remote
 * update runs later, after a fixed two-second pause, and nothing from it reaches the returned
 * Response.
 */
package app.coroutines

import android.util.Log
import app.sync.DailyRecordRepository2
import app.sync.DailyRecordSyncRepository
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DailyRecordUpdater(

    private val dailyRecordRepository: DailyRecordRepository2,
    private val dailyRecordRepository2 : DailyRecordSyncRepository
) {
    suspend fun updateDailyRecord(dailyRecord: DailyRecord): Response<Boolean> {
        return try {
            // Guardar el nuevo registro diario
            Log.d("LogUpdateDailyRecord","consumedCalories -> ${dailyRecord.mealProgress.consumedCalories}")
            Log.d("LogUpdateDailyRecord","isCompletedDayEventLogged -> ${dailyRecord.mealProgress.isCompletedDayEventLogged}")
            Log.d("LogUpdateDailyRecord","isLoggedDayEventLogged -> ${dailyRecord.mealProgress.isLoggedDayEventLogged}")
            Log.d("LogUpdateDailyRecord","isLoggedDayOutOfRangeEventLogged -> ${dailyRecord.mealProgress.isLoggedDayOutOfRangeEventLogged}")
                    // The local save runs before the launch. If it throws, the catch returns Error
                    // and no remote update is started.
                    dailyRecordRepository.saveDailyRecord(dailyRecord)
                    // Actualizar el registro diario en Firebase
                    CoroutineScope(Dispatchers.IO).launch {
                        // The document lookup runs inside the launched coroutine, so a failure
                        // here or in the update is outside the surrounding try.
                        val documento = dailyRecord.fetchDailyRecordDocument()
                       // The keys are dotted paths under mealProgress. Only these four values are
                       // sent, not the whole record.
                       val  dailyRecordData =
                        hashMapOf("mealProgress.consumedCalories" to dailyRecord.mealProgress.consumedCalories,
                            "mealProgress.isCompletedDayEventLogged" to dailyRecord.mealProgress.isCompletedDayEventLogged,
                            "mealProgress.isLoggedDayEventLogged" to dailyRecord.mealProgress.isLoggedDayEventLogged,
                            "mealProgress.isLoggedDayOutOfRangeEventLogged" to dailyRecord.mealProgress.isLoggedDayOutOfRangeEventLogged
  )

//2 seconds
                        delay(2_000)

                        dailyRecordRepository2.updateDailyRecordField(documento,dailyRecordData as HashMap<String, Any>,dailyRecord)
                    }
            // Success(true) confirms only the local save; the remote update may still be waiting
            // out its delay.
            Response.Success(true)
        } catch (e: Exception) {
            Response.Error(e)
        }
    }
}
