/*
 * Completes a Google sign-up and reports the outcome as a Response instead of throwing. It
 * exchanges the ID token for a user through the auth repository, stores that user's email and
 * provider, and saves the onboarding data through the user repository. It then sets analytics and
 * crash-log identity, records the sign-up time and a TikTok event, applies the referral code and
 * handles any pending invite. Any exception raised along the way is caught and returned as a
 * Response.Error.
 */
package app.onboarding

import android.content.Context
import android.util.Log
import app.billing.PaywallShareDataRepository
import app.data.preferences.AppPreferences
import app.data.preferences.BackupPreferences
import app.priveria.AuthSource
import app.priveria.PriveRiaJoinUseCase
import app.chat.ui.logUserProperties
import app.flow.ConfigStore
import analytics2.CrashLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingCompleteData
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingUserLastData
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.priveRia.CreatePriveRiaMetadataRequest
import com.tiktok.TikTokBusinessSdk
import com.tiktok.appevents.base.TTBaseEvent
import app.sync.AuthHelper
import app.sync.AuthRepository
import app.sync.DraletoEventLogger
import app.sync.LogRepository
import app.sync.ParameterUpdater
import app.sync.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class GoogleSignUpHandler(
    private val userRepository: UserRepository,
    private val analyticsTracker: DraletoEventLogger,
    private val authService: AuthRepository,
    authHelper: AuthHelper,
    private val localStore: LogRepository,
    private val context: Context,
    private val backupPreferences: BackupPreferences,
    private val draletoPreferences: AppPreferences,
    private val configStore: ConfigStore,
    private val profileUpdater: ParameterUpdater,
    private val priveRiaRepository: PriveRiaJoinUseCase,
    paywallShareDataRepository: PaywallShareDataRepository,
) {

    suspend fun signUpWithGoogle(
        idToken: String,
        onBoardingUserLastData: OnBoardingUserLastData,
        onboardingCompleteData: OnBoardingCompleteData,
    ): Response<Boolean> {
        return try {
            val start = System.currentTimeMillis()

            val response = authService.signInWithGoogle(idToken)
            // An Error response is rethrown so that the outer catch turns it into the returned
            // Response.Error.
            val firebaseUser = when (response) {
                is Response.Success -> response.data
                is Response.Error -> throw response.failure
            }

            // A null user does not stop the flow: uid and email fall back to empty strings, and
            // those are used in the steps below.
            val userId = firebaseUser?.uid ?: ""
            val email = firebaseUser?.email ?: ""
            onBoardingUserLastData.scaleData.foodData.activityData.personalData.email = email

            backupPreferences.setUserEmail(email.trim())
            // This reads the second providerData entry. With fewer than two entries, get throws an
            // IndexOutOfBoundsException, and the outer catch turns it into an error result.
            val provider = firebaseUser?.providerData?.get(1)?.providerId
            backupPreferences.setProvider(provider)
            Log.d("GOOGLE SIGN UP", "provider -> ${backupPreferences.getProvider()}")
            Log.d("GOOGLE SIGN UP", "userId -> $userId")

            //  Iniciar el proceso de datos obtenidos
            // The result is mapped but a failure here does not stop the sign-up
            val googleUser = when (val googleUserResponse = userRepository.saveGoogleUser(
                userId,
                onBoardingUserLastData,
                false,
                onboardingCompleteData
            )) {
                is Response.Success -> Response.Success(true)
                is Response.Error -> Response.Error(googleUserResponse.failure)
            }

            // Completer el Data
            val completeDataResponse = userRepository.saveOnboardingData(userId, onBoardingUserLastData, onboardingCompleteData)
            // Unlike the saveGoogleUser result above, a failure here is thrown and ends the
            // sign-up.
            val user = when (completeDataResponse) {
                is Response.Success -> completeDataResponse.data
                is Response.Error -> throw completeDataResponse.failure
            }

            // Runs getCurrentUser concurrently on the IO dispatcher. It is awaited before
            // clearCache so that this fetch finishes before the cache is cleared.
            val calculateDeferred = CoroutineScope(Dispatchers.IO).async {
                userRepository.getCurrentUser()
            }

            CrashLogger.instance().log(userId)
            FirebaseAnalytics.getInstance(context).setUserId(userId)

            // The !! throws a NullPointerException if no current user is returned. The outer catch
            // reports it as an AuthentifationError.
            val firebaseUserProperty = userRepository.getCurrentUser()!!
            analyticsTracker.logUserProperties(userId = firebaseUserProperty.userID, user = firebaseUserProperty, method = "google")
            userRepository.saveUser(firebaseUserProperty)

            // The feature prefetch is not awaited, so its outcome never changes the value this
            // method returns.
            CoroutineScope(Dispatchers.IO).launch {
                prefetchFeatures(configStore)
            }

            // Duration is converted from milliseconds to seconds. For example, a start of 1000 and
            // a current time of 3500 log 2.5.
            analyticsTracker.logSignUp(((System.currentTimeMillis() - start) / 1000.0))

            // A failure from the TikTok SDK is only printed, so sign-up still succeeds.
            try {
                TikTokBusinessSdk.trackTTEvent(
                    TTBaseEvent.newBuilder(
                        "signUpTikTok",
                        ""
                    ).build()
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            calculateDeferred.await()
            userRepository.clearCache()
            // Receives the user read from getCurrentUser above, not the value returned by
            // saveOnboardingData.
            profileUpdater.applyReferralCodeTest(user = firebaseUserProperty)
            // A pending invite is joined only if both id and code are present. One with a null
            // field is cleared without joining.
            val pendingInvite = draletoPreferences.getRequireJoinPriveRiaMetadata()
            if (pendingInvite != null) {
                if (pendingInvite.priveRiaId != null && pendingInvite.inviteCode != null) {
                    val metadata = CreatePriveRiaMetadataRequest(
                        priveRiaId = pendingInvite.priveRiaId,
                        inviteCode = pendingInvite.inviteCode
                    )
                    priveRiaRepository.joinPriveRia(
                        data = metadata,
                        saveRemotely = false,
                        context = AuthSource.SIGN_UP
                    )
                }
                // Clears the stored invite whether or not the join ran, so an incomplete invite is
                // not retried on a later sign-up.
                draletoPreferences.setRequireJoinPriveRiaByInviteCode(null)
            }
            Response.Success(true)
        } catch (e: Exception) {
            e.printStackTrace()
            // When the exception has no message, toString on the null gives the text "null" as the
            // failure message.
            Response.Error(Failure.AuthentifationError(e.message.toString()))
        } catch (e: Failure) {
            e.printStackTrace()
            Response.Error(e)
        }
    }
}
