/*
 * Signs a user in with email and password, then prepares the local session around that account. It
 * authenticates, tags crash and analytics reporting with the user id, may save pending onboarding
 * data, fetches or creates the remote user and reads back the locally stored user. It then starts
 * a background subscription task, stores backup details, fetches premium data, checks and if
 * needed generates today's daily record, syncs pending logs, registers the login and starts a
 * background sync of pending records. Failures along the way are caught and returned as
 * Response.Error rather than thrown to the caller.
 */
package app.auth

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import app.account.fetchOrCreateRemoteUser
import app.sync.AuthHelper
import app.sync.AuthRepository
import app.sync.DailyRecordRepository2
import app.sync.DailyRecordSyncRepository
import app.sync.DraletoEventLogger
import app.sync.LogRepository
import app.auth.PremiumService
import app.sync.UserRepository
import app.data.preferences.AppPreferences
import app.data.preferences.BackupPreferences
import app.priveria.PriveRiaJoinUseCase
import app.flow.OnboardingSyncManager
import app.flow.SyncOrigin
import analytics2.CrashLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingCompleteData
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingUserLastData
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.DailyPlanItemServices
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.UserServices
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Date

class EmailSignIn(
    private val userRepository: UserRepository,
    private val sessionStore: DraletoEventLogger,
    private val authRepository: AuthRepository,
    authHelper: AuthHelper,
    private val premiumService: PremiumService,
    planRepository: DailyRecordSyncRepository,
    private val syncRepository: LogRepository,
    private val draletoPrefs: AppPreferences,
    private val dailyRecordRepository: DailyRecordRepository2,
    private val analytics: FirebaseAnalytics,
    private val recordSync: DailyRecordValidator,
    private val context: Context,
    dailyPlanItemServices: DailyPlanItemServices,
    userServices: UserServices,
    private val backupPrefs : BackupPreferences,
    private val onboardingSync: OnboardingSyncManager,
    private val subscriptionManager : PriveRiaJoinUseCase,
) {
    /**
     * The result is Success holding the re-read local user and true. Repository errors are
     * rethrown on purpose so the catch blocks turn them into Response.Error. pendingOnboarding
     * pairs the email the onboarding was done with and its last data, and completeData is saved
     * along with that data.
     */
    suspend fun signInWithEmail(
        application: Application,
        email: String,
        password: String,
        isLoginFromOnboarding:Boolean,
        pendingOnboarding: Pair<String?, OnBoardingUserLastData?>?,
        completeData: OnBoardingCompleteData?,
    ): Response<SignInResult> {


        return try {
            // Start of the whole call, used only by the TOTAL LOGIN log line near the end.
            val time = System.currentTimeMillis()
            val bundle9 = Bundle()
            // Analytics events with empty bundles act as progress markers for each stage of the
            // sign-in.
            analytics.logEvent("SignEmailPreviousTokenGoogle", bundle9)

            // A failed sign-in throws its failure here, so none of the later steps run.
            val currentUser = when (val tokenResponse =
                authRepository.signInWithEmailAndPassword(email, password)) {
                is Response.Success -> tokenResponse.data
                is Response.Error -> throw tokenResponse.failure
            }
            // Cleared right after authentication succeeds and before any daily record is fetched.
            draletoPrefs.setAllDailyrecordsFetched(false)
            // Necessary data
            val userId = currentUser?.uid.orEmpty()
            val creationTimestamp = currentUser?.metadata?.creationTimestamp
            // Also the base for loginSeconds, so the saved login duration leaves out the
            // authentication call.
            val startPremium = System.currentTimeMillis()
            val bundle8 = Bundle()
            analytics.logEvent("SignEmailPreviousQonversionOferring", bundle8)

            // The id is set on both reporters before the remote calls, so exceptions recorded
            // later carry it.
            CrashLogger.getInstance().setUserId(userId)
            FirebaseAnalytics.getInstance(context).setUserId(userId)


            Log.d("checkPremium_start", Date().toString())
            val bundle7 = Bundle()
            analytics.logEvent("SignEmailPremiumFetchOferring", bundle7)
            Log.d("SyncDailyRecord", "Qonversion = "+(System.currentTimeMillis() - startPremium))
            val flag = false
            Log.d("checkPremium_end", Date().toString())
            val bundle6 = Bundle()
            analytics.logEvent("SignEmailBeforeFetchFirebase", bundle6)
            // Every branch yields false. Onboarding data is saved only when the pending email
            // matches the entered one exactly, as a case-sensitive compare. If the pair's second
            // value is null, the !! throws and the catch returns an error.
            val hadCompletedOnboardingFirebase = if (pendingOnboarding == null) {
                false
            } else {
                if (email != pendingOnboarding.first) {
                    println("DIFFERENTE CORREO")
                    false
                } else {
                    println("UPDATETING NEW DATA FROM ONBOARDING")
                    val lastData: OnBoardingUserLastData? = pendingOnboarding.second
                    updateOnboardingData(userId, lastData!!, completeData)
                    false
                }
            }
            // The remote user is fetched or created with empty food lists, and an error response
            // aborts the sign-in through the catch.
            val flagCompleted = when (val userRemoteExists = userRepository.fetchOrCreateRemoteUser(
                    userId = userId,
                    loginMethod = "email",
                    fromOnboarding = isLoginFromOnboarding,
                    creationTimestamp = creationTimestamp,
                    hadCompletedOnboardingFirebase = hadCompletedOnboardingFirebase,
                    oxFoodList = emptyList(),
                    oxFoodListRecommended= emptyList()
                )) {
                is Response.Success -> userRemoteExists.data
                is Response.Error -> throw userRemoteExists.failure
            }

            // The next step requires the local user to exist. If it is missing, a
            // RoomDatabaseError is thrown and the call fails.
            val bundle5 = Bundle()
            analytics.logEvent("SignEmailUserRelations", bundle5)
            // User stored in the local database
            val currentUserDBLocal = userRepository.getLocalUser() ?: throw Failure.RoomDatabaseError("No  se ha guardado el usuario correctamente")

            // Early return after syncing onboarding data; never taken while flag is false
            if (flag) {
                onboardingSync.start(application, true, SyncOrigin.ONBOARDING)
                Log.d("EMAIL_TEST", "RETURNING SUCESSS")
                return Response.Success(
                    SignInResult(userRepository.getLocalUser()!!, true)
                )
            }

            // Launched in GlobalScope and not awaited, so the subscription task runs on IO
            // regardless of how this call ends and outlives the caller's cancellation.
            GlobalScope.launch(Dispatchers.IO) {
                subscriptionManager.execute(application)
            }
            backupPrefs.setEmail(currentUserDBLocal.email.trim())
            // Reads the second provider entry. With fewer than two entries get(1) throws, and the
            // catch turns that into Response.Error.
            val type=currentUser?.providerData?.get(1)?.providerId
            backupPrefs.setProviderId(type)
            // A failed premium fetch is only logged and sign-in goes on. In that case the when
            // yields the Int returned by Log.e.
            val firebaseResult = when (val firebaseResponse = premiumService.fetchFromFirebase()) {
                is Response.Success -> firebaseResponse.data
                is Response.Error -> Log.e("Firebasado", "fail", firebaseResponse.failure)
            }
            analytics.logEvent("SignEmailDailyRecord", Bundle())
            // A fetch error becomes null, which skips validation instead of failing the sign-in.
            val dailyRecord = when (val recordResponse = dailyRecordRepository.fetchDailyRecord(Date())) {
                is Response.Success -> recordResponse.data
                is Response.Error -> null
            }
            if (dailyRecord != null) {
                recordSync.validate(dailyRecord, currentUserDBLocal)
            }
            // The premium flag comes from the local user read before the premium fetch above.
            sessionStore.updatePremiumStatus(currentUserDBLocal.isPremium)
            Log.d("isLogged", (FirebaseAuth.getInstance().currentUser == null).toString())
            syncRepository.syncPendingLogs()
            // Today's record is fetched again after validation and log sync rather than reusing
            // dailyRecord, so the check below sees the state after those steps.
            val todayRecord = when (val todayResponse = dailyRecordRepository.fetchDailyRecord(Date())) {
                is Response.Success -> todayResponse.data
                is Response.Error -> null
            }
            // A failed generation is ignored and sign-in continues.
            if (todayRecord == null) {
                // No record for today yet, so one is generated
                val generatedRecord = when (val generatedResponse = dailyRecordRepository.generateDailyRecord(Date())) {
                    is Response.Success -> generatedResponse.data.dailyRecord
                    is Response.Error -> null
                }
            }
            // The user is re-read so the registered and returned user reflects changes from the
            // steps above. The !! throws if the row is gone.
            val updatedUser = userRepository.getLocalUser()!!
            sessionStore.registerLogin(currentUserDBLocal.userID, updatedUser, "email")
            // Written back whenever pending onboarding existed, even when the emails did not
            // match.
            if (pendingOnboarding != null) {
                userRepository.updateUser(updatedUser)
            }
            Log.d("SyncDailyRecord", "TOTAL LOGIN = " + (System.currentTimeMillis() - time))
            // A new scope is created that is not tied to the caller. The sync runs on IO and is
            // not awaited.
            CoroutineScope(Dispatchers.IO).launch {
                dailyRecordRepository.syncPendingRecords()
            }
            // Milliseconds are converted to seconds and then truncated. For example, 4500 ms gives
            // 4.5, which is saved as 4.
            val loginSeconds = (System.currentTimeMillis() - startPremium) / 1000.0
            sessionStore.saveLoginDuration(loginSeconds.toLong())
            // The pending list is cleared only on the success path, just before returning.
            draletoPrefs.savePendingList(emptyList())
            Response.Success(SignInResult(updatedUser, true))
        } catch ( error: Exception) {
            error.printStackTrace()
            Log.d("EMAIL_TEST", "ERROR $error")
            CrashLogger.getInstance().recordException(error)
            error.printStackTrace()
            Response.Error(error)
        } catch(error: Failure){
            error.printStackTrace()
            Log.d("EMAIL_TEST", "ERROR $error")
            CrashLogger.getInstance().recordException(error)
            error.printStackTrace()
            Response.Error(error)
        }
    }

    /**
     * The mapped Response is discarded, so a failed save does not stop sign-in. Only exceptions
     * thrown by saveOnBoardingData reach the caller's catch.
     */
    private suspend fun updateOnboardingData(
        userId: String,
        lastData: OnBoardingUserLastData,
        completeData: OnBoardingCompleteData?
    ) {
        when (val updateResponse = userRepository.saveOnBoardingData(idUser = userId, onBoardingUserLastData = lastData,
                isActiveData = true, onBoardingCompleteData = completeData)) {
            is Response.Success -> Response.Success(true)
            is Response.Error -> Response.Error(updateResponse.failure)
        }
    }

}
