/*
 * Runs the daily-record fetch as a foreground WorkManager job and reports, through its output
 * data, whether callers need to refresh. doWork first promotes itself with the notification from
 * createForegroundInfo, then calls fetchAllDailyRecords once. It maps the Response to success with
 * KEY_REQUIRE_UPDATED true, success with false, or a retry that becomes a failure once the attempt
 * limit is reached. getForegroundInfo gives WorkManager the same notification, so both paths share
 * one channel and one notification id.
 */
package com.dalrivo.technologies.Draleto.refactor.core.worker

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import repository.CalendarRepository as DailyRecordRepository

@HiltWorker
class SyncDailyRecordsWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    val usecase: DailyRecordRepository
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        try {
            // The worker goes to the foreground before the fetch starts, so the whole network call
            // runs under the ongoing notification.
            setForeground(createForegroundInfo())
            val result = usecase.fetchAllDailyRecords()
            if (result is Response.Success) {
                val outputData = workDataOf("KEY_REQUIRE_UPDATED" to true)
                return Result.success(outputData)
            } else if (result is Response.Error) {
                // Data that is already fetched still counts as success, but with the flag false,
                // so observers can skip a refresh.
                if (result.failure is Failure.AlreadyFetchedData) {
                    val outputData = workDataOf("KEY_REQUIRE_UPDATED" to false)
                    return Result.success(outputData)
                }
            }
            // Any other response, including any other Error failure, retries here with the same
            // runAttemptCount limit as a thrown exception.
            return if (runAttemptCount < 3) Result.retry() else Result.failure()
        } catch (e: Exception) {
            // El resultado se decide abajo según el número de intentos
        }

        // runAttemptCount starts at 0, so runs 0, 1 and 2 retry and the fourth run (count 3)
        // fails, which makes four attempts at most.
        return if (runAttemptCount < 3) {
            Result.retry() // Reintenta el trabajo
        } else {
            Result.failure() // Termina el trabajo
        }

    }

    /**
     * WorkManager asks for this when it needs the notification itself. It returns the same info
     * that doWork passes to setForeground.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        return createForegroundInfo()
    }

    fun createForegroundInfo(): ForegroundInfo {
        // Creating a channel whose id already exists does not make a second one, so calling this
        // on every run is harmless.
        val channel = NotificationChannel("sync_channel_id", "dataSync", NotificationManager.IMPORTANCE_LOW)
        val notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)

        val builder: NotificationCompat.Builder =
            NotificationCompat.Builder(applicationContext, "sync_channel_id")
        builder.setContentTitle(applicationContext.getString(R.string.dataSync))
        builder.setSmallIcon(R.drawable.ic_draleto)
        builder.setLights(ContextCompat.getColor(applicationContext, R.color.orange_main), 1000, 1000)
        builder.setColor(ContextCompat.getColor(applicationContext, R.color.orange_main))

        builder.setOngoing(true)
        val notification: Notification = builder.build()
        // The fixed id makes each run post over the same notification instead of stacking new
        // ones.
        return ForegroundInfo(
            12345,
            notification,
            ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
        )
    }
}
