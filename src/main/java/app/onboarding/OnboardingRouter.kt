/*
 * Decides the post-onboarding start route by asking the user repository to check the onboarding
 * data. Only when that check succeeds with true and a current user exists does it run a
 * daily-record range sync, a remote record update and the theme initializer's sync. An error
 * response from the check is returned unchanged, and exceptions are passed to the log formatter.
 */
package app.onboarding

import app.billing.BillingStatus
import app.sync.DailyRecordSyncRepository
import app.sync.EmptyHolder
import app.sync.UserRepository
import app.zalretec.DailyRecordRepository
import app.usersync.DarkThemeInitializer
import app.util.dates.AppUtils
import helpers.ChartDrawLambda
import unnamed.LogFormatter
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingCompleteData
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingUserLastData
import java.util.Date

class OnboardingRouter(
    private val userRepository: UserRepository,
    private val billingRepository: DailyRecordSyncRepository,
    private val recordStore: DailyRecordRepository,
    chartDrawLambda: ChartDrawLambda,
    emptyHolder: EmptyHolder,
    private val syncService: DarkThemeInitializer
) {
    suspend fun resolveStartRoute(
        userData: OnBoardingUserLastData,
        goalData: OnBoardingCompleteData,
        notif0: Boolean,
        billingStatus: BillingStatus,
        notif1: Boolean
    ): Response<*> {
        return try {
            // The last record is read before the check, so a failure here skips the check and goes
            // straight to the catch.
            val lastRecord = recordStore.getLastRecord().toDailyRecord()
            when (val startData = userRepository.checkStartData(userData, goalData, notif0,billingStatus, notif1)) {
                is Response.Success -> {
                    // False or null data still yields Success(true), just without any syncing.
                    if (startData.data == true) {
                        // The user is only checked for presence; with no signed-in user the method
                        // returns success early and nothing is synced.
                        val user = userRepository.currentUser() ?: return Response.Success(true)
                        val lastDate = AppUtils.addWeekDays(1, Date())
                        val registrationDate = lastRecord.registrationDate
                        // The first argument comes from AppUtils.addWeekDays with 1 and today, and
                        // the second from the last record's registration date.
                        billingRepository.syncDailyRecordsForRange(lastDate, registrationDate)
                        billingRepository.updateDailyRecordInFirebase(Date(), true)
                        syncService.sync()
                    }
                    Response.Success(true)
                }
                is Response.Error -> startData
            }
        } catch (e: Exception) {
            LogFormatter.e(e)
        }
    }
}
