/*
 * Signs a user in with a Google ID token, then prepares the account and today's data before
 * reporting the result. Firebase authentication comes first, then the user's profile is fetched
 * and read back from local storage, and the email and sign-in provider are saved for backup. It
 * then fetches the last 30 daily records, saves or generates today's record, sets the premium
 * analytics property, and starts a post-sign-in task with two user snapshots. A stored family plan
 * invite is handled last, and any thrown error is returned as a Response.Error rather than
 * propagated.
 */
package app.auth

import app.planner2.isPremium
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import app.data.preferences.AppPreferences
import app.data.preferences.BackupPreferences
import app.priveria.AuthSource
import app.priveria.PriveRiaJoinUseCase
import app.flow.OnboardingSyncManager
import app.records.DailyRecordHelper
import app.sync.AuthRepository
import app.sync.DailyRecordRepository2
import app.sync.DailyRecordSyncRepository
import app.sync.DraletoEventLogger
import app.sync.UserRepository
import app.token.TokenProvider
import app.userdata.ChatInputHolder
import com.google.firebase.analytics.FirebaseAnalytics
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.priveRia.CreatePriveRiaMetadataRequest
import java.util.Date

/**
 * Holds the repositories, preferences and analytics used during sign-in; tokenProvider has no val,
 * so it is a constructor parameter only and not a property.
 */
class GoogleSignInManager(
    val userRepository: UserRepository,
    val authRepository: AuthRepository,
    val premiumStore: DraletoEventLogger,
    val remoteSyncRepository: DailyRecordSyncRepository,
    val draletoPreferences: AppPreferences,
    val recordRepository: DailyRecordRepository2,
    val analytics: FirebaseAnalytics,
    val dailyRecordSyncer: DailyRecordSaver,
    val backupPreferences: BackupPreferences,
    tokenProvider: TokenProvider,
    val sessionManager: OnboardingSyncManager,
    val priveRiaRepository: PriveRiaJoinUseCase,
    val appContext: Context
) {

    /**
     * Returns Success(true) only when every step runs without throwing; email goes only into the
     * first analytics event, and isNewUser is forwarded to the profile fetch.
     */
    suspend fun signInWithGoogle(
        application: Application,
        idToken: String,
        isNewUser: Boolean,
        email: String,
    ): Response<Boolean> {
        return try {
            val timeStartAll = System.currentTimeMillis()
            val bdlLogDialogStart = Bundle()
            bdlLogDialogStart.putString("correo", email)
            analytics.logEvent("SignInGooglePreviousTokenGoogle", bdlLogDialogStart)
            // Reset at the very start; nothing in this method sets it back to true.
            draletoPreferences.setAllDailyrecordsFetched(false)

            val authResponse = authRepository.signInWithGoogle(idToken)
            // On an auth error, DataNotFound signs the user out before the failure is rethrown,
            // while other failures are rethrown with the session left as is.
            val remoteUser = when (authResponse) {
                is Response.Success -> authResponse.data
                is Response.Error -> {
                    println("ERRRR ${authResponse.failure}")
                    if (authResponse.failure is Failure.DataNotFound) {
                        authRepository.signOut()
                    }
                    throw authResponse.failure
                }
            }
            // A null remote user gives an empty userId, which is still passed to the profile
            // fetch.
            val userId = remoteUser?.uid ?: ""
            // May be null when there is no user or metadata; it is forwarded to fetchUserData as
            // is.
            val createdAt = remoteUser?.metadata?.let {
                it.creationTimestamp
            }
            yb.b_2.a().d(userId)
            FirebaseAnalytics.getInstance(appContext).setUserId(userId)
            Log.d("checkPremium_start", Date().toString())

            val bundleFetchData = Bundle()
            analytics.logEvent("SignEmailPremiumFetchOferring", bundleFetchData)

            val timeStartPremium = System.currentTimeMillis()
            wl.D_2.B(
                kotlinx.coroutines.GlobalScope,
                wl.N_2.a(),
                PredicateWrapper(this, application, null),
                2
            )
            // Elapsed milliseconds around the call above, logged under the SyncDailyRecord tag.
            val timeFinishFetchPremium = System.currentTimeMillis() - timeStartPremium
            Log.d("SyncDailyRecord", "Qonversion = $timeFinishFetchPremium")

            val dataLogFetchData = Bundle()
            analytics.logEvent("SignInGoogleFetchDataBefore", dataLogFetchData)
            // Profile fetch for the "google" provider; its errors are handled the same way as auth
            // errors, with sign-out only for DataNotFound.
            val signInWithGoogleSuccess = when (val ok = ChatInputHolder.fetchUserData(
                userRepository,
                userId,
                "google",
                isNewUser,
                createdAt,
                false,
                emptyList(),
                emptyList()
            )) {
                is Response.Success -> {
                    ok.data.also { it }
                }

                is Response.Error -> {
                    if (ok.failure is Failure.DataNotFound) {
                        authRepository.signOut()
                    }
                    throw ok.failure
                }
            }

            val bundleUserRelations = Bundle()
            analytics.logEvent("SignInGoogleUserRelations", bundleUserRelations)
            // The user must be readable locally after the fetch; a null result is thrown as
            // RoomDatabaseError and ends up as the returned error.
            val userWithRelation = userRepository.getUser()
                ?: throw Failure.RoomDatabaseError("No  se ha guardado el usuario correctamente")

            val bundleFetch30Days = Bundle()
            analytics.logEvent("SignInGoogleFetch30DailyRecords", bundleFetch30Days)

            // The email is trimmed before it is stored.
            backupPreferences.setLastEmail(userWithRelation.email.trim())
            // Index 0 is Firebase's own entry; index 1 is the sign-in provider
            val firebaseProviderId = remoteUser?.providerData?.get(1)?.providerId
            backupPreferences.setLastProvider(firebaseProviderId)

            val timeStart30 = System.currentTimeMillis()
            // A failure here is only logged, and sign-in continues without the 30 records.
            when (val ok = remoteSyncRepository.fetchLast30DailyRecords()) {
                is Response.Success -> ok.data.also { _ ->
                }
                is Response.Error -> {
                    Log.e("Firebasado", "fail", ok.failure)
                }
            }

            analytics.logEvent("SignInGoogleFetchDailyRecord", Bundle())
            // An error reading today's record is treated the same as having no record.
            val dailyRecordByUIDIsNull = when (val ok = recordRepository.getDailyRecord(Date())) {
                is Response.Success -> ok.data.also { _ ->
                }
                is Response.Error -> {
                    null
                }
            }


            analytics.logEvent("fetchDailyRecordsAfter", Bundle())
            // Today's record is saved together with the stored user only when one exists.
            dailyRecordByUIDIsNull?.let { record ->
                dailyRecordSyncer.save(record, userWithRelation)
            }

            Log.d(
                "SyncDailyRecord",
                "startFetch30DaysBefore : ${System.currentTimeMillis() - timeStart30}"
            )
            // The premium property comes from the locally stored user, not from the remote data.
            premiumStore.setPremiumUserProperty(userWithRelation.isPremium())

            // Read again after the save; if today's record is still missing, generateDailyRecord
            // is called and the outcome of its when block is not assigned.
            val dailyRecordByUIDIsNull2 = when (val ok = recordRepository.getDailyRecord(Date())) {
                is Response.Success -> ok.data.also { _ ->
                }
                is Response.Error -> {
                    null
                }
            }
            if (dailyRecordByUIDIsNull2 == null) {
                val dailyRe = DailyRecordHelper.generateDailyRecord(recordRepository, Date())
                when (dailyRe) {
                    is Response.Success -> dailyRe.data.dailyRecord
                    is Response.Error -> null
                }
            }

            // A second read of the user; a null result throws at !! and is caught below, becoming
            // an AuthentifationError.
            val userWithRelation2 = userRepository.getUser()!!
            val timeFinishAll = System.currentTimeMillis() - timeStartAll
            Log.d("SyncDailyRecord", "TOTAL LOGIN = $timeFinishAll")
            val scope = wl.D_2.c(wl.N_2.a())
            // PostSignInUserTask receives both the user read before the daily-record steps and the
            // one read after them.
            wl.D_2.B(
                scope,
                null,
                PostSignInUserTask(this, userWithRelation, userWithRelation2, null),
                3
            )

            // Converts to seconds and then truncates, so for example 2750 ms becomes 2.75 and is
            // logged as 2.
            val timeFinForLogin = (System.currentTimeMillis() - timeStartAll) / 1000.0
            premiumStore.logLogIn(timeFinForLogin.toLong())

            // Referral days are cleared on every successful pass.
            draletoPreferences.setReferralDays(emptyList())

            // A stored family plan invite is joined on login; one with a null id or code is
            // cleared without joining.
            val pendingInvite = draletoPreferences.requireJoinPriveRiaMetadata
            if (pendingInvite != null) {
                if (pendingInvite.priveRiaId != null && pendingInvite.inviteCode != null) {
                    val inviteForPriveRia = CreatePriveRiaMetadataRequest(
                        priveRiaId = pendingInvite.priveRiaId,
                        inviteCode = pendingInvite.inviteCode
                    )
                    priveRiaRepository.joinPriveRia(
                        inviteForPriveRia,
                        false,
                        AuthSource.LOGIN
                    )
                }
                // The stored invite is cleared whether or not a join was attempted, and the result
                // of joinPriveRia is not checked.
                draletoPreferences.setRequireJoinPriveRiaByInviteCode(null)
            }

            Response.Success(true)

        } catch (e: Exception) {
            // Any Exception, including an IndexOutOfBounds or a null-pointer error from earlier
            // steps, is wrapped with its message text; a null message becomes the string "null".
            e.printStackTrace()
            yb.b_2.a().b(e)
            Response.Error(
                Failure.AuthentifationError(
                    e.message.toString()
                )
            )
        } catch (e: Failure) {
            yb.b_2.a().b(e)
            e.printStackTrace()
            Response.Error(e)
        }
    }

}
