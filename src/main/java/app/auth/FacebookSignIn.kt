/*
 * Signs a user in with a Facebook access token and prepares local state for the session. `signIn`
 * goes through these steps in order: Firebase authentication, premium lookup, saving and
 * re-reading the local user, pulling and checking daily records, and starting sync. It finishes by
 * joining a stored PriveRia invite. Each step logs an analytics event before it runs. Failures
 * come back as a `Response.Error`; the method does not throw.
 */
package app.auth

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import app.chat.ui.logUserProperties
import app.data.preferences.AppPreferences
import app.data.preferences.BackupPreferences
import app.priveria.AuthSource
import app.priveria.PriveRiaJoinUseCase
import app.helpers.ChatInputHolder
import analytics2.CrashLogger
import app.sync.AuthHelper
import app.sync.AuthRepository
import app.sync.DailyRecordRepository2
import app.sync.DailyRecordSyncRepository
import app.sync.DraletoEventLogger
import app.sync.LogRepository
import app.sync.UserRepository
import com.facebook.AccessToken
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseUser
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.priveRia.CreatePriveRiaMetadataRequest
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.DailyPlanItemServices
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.UserServices
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds the repositories, preferences and services that `signIn` uses. `authHelper`,
 * `dataServices` and `userServices` are constructor parameters, not properties, so `signIn` cannot
 * use them.
 */
class FacebookSignIn(
  private val database: UserRepository,
  private val userPreferences: DraletoEventLogger,
  private val authService: AuthRepository,
  authHelper: AuthHelper,
  private val dailyPlanRepository: DailyRecordSyncRepository,
  private val premiumService: PremiumService,
  private val syncService: LogRepository,
  private val context: Context,
  private val draletoPreferences: AppPreferences,
  private val dailyRecordRepository: DailyRecordRepository2,
  private val analytics: FirebaseAnalytics,
  private val dailyRecordSaver: DailyRecordValidator,
  dataServices: DailyPlanItemServices,
  userServices: UserServices,
  private val backupPreferences: BackupPreferences,
  private val priveRiaService: PriveRiaJoinUseCase
) {
  /**
   * Returns `Success(true)` once every step has run. A failed user save returns that save's
   * failure. Any caught exception becomes an error response.
   */
  suspend fun signIn(
    token: AccessToken, email: String, isSignUp: Boolean
  ): Response<Boolean> {
    // Stays empty if Firebase returns no user, and that empty id is then passed to the premium
    // lookup and the user save.
    var userID: String = ""

    var userRoom: User? = null
    var createDate: Long? = null
    val timeStart = System.currentTimeMillis()


    try {
      val bundleBirdAnalytics = Bundle()
      analytics.logEvent("SignFacebooksToken", bundleBirdAnalytics)
      // This is set before any network call, so it stays false even if a later step fails.
      draletoPreferences.fetchAllDailyRecords = false

      // An auth error is rethrown as `AuthentifationError`, using an empty message when the
      // failure has none, and the catch below turns it into the returned error.
      val firebaseUser: FirebaseUser? = when(val task0 = authService.signInWithFacebook(token)) {
        is Response.Success -> task0.data

        is Response.Error -> {
          throw Failure.AuthentifationError(task0.failure.message ?: "")
        }
      }
      userID = firebaseUser?.uid ?: ""
      createDate = firebaseUser?.metadata?.creationTimestamp

      val bundleCreateUserFirestore = Bundle()
      analytics.logEvent("SignFacebooksHistorical", bundleCreateUserFirestore)

      CrashLogger.getInstance().setUserId(userID)
      FirebaseAnalytics.getInstance(context).setUserId(userID)

      val bundleCreateUserRoom = Bundle()
      analytics.logEvent("SignFacebooksPremiumQonversion", bundleCreateUserRoom)


      val bundleSetUserDataRoom = Bundle()
      analytics.logEvent("SignFacebooksFetchPremium", bundleSetUserDataRoom)
      // Any non-success result, including an error, counts as not premium.
      var isPremium = when(val res = premiumService.fetchPremium(userID))
      {
        is Response.Success -> res.data
        else ->  false
      }

      val bundleAddUserToSync = Bundle()
      analytics.logEvent("SignFacebooksFetchUpdateUserData", bundleAddUserToSync)
      // The user is saved with empty food and training preferences. Only a `DataNotFound` failure
      // signs the Firebase session out; any other failure returns without signing out.
      when(val userSave = ChatInputHolder.saveUser(
        database = this@FacebookSignIn.database,
        userID = userID,
        authProvider = "facebook",
        isSignUp = isSignUp,
        createDate = createDate,
        premium = isPremium,
          userFoodsPreferences = emptyList(),
          userTrainingPreferences = emptyList()
      ))
      {
        is Response.Success -> { userSave.data }

        is Response.Error -> { when(userSave.failure)
        {
          // Missing user data: sign out before reporting the failure
          is Failure.DataNotFound -> {
            authService.signOut()
             return Response.Error(userSave.failure)
          }
          else -> return Response.Error(userSave.failure)
        } }
      }

      val bundleSetUserDailyrecord = Bundle()
      analytics.logEvent("SignFacebooksFetchUserRoom", bundleSetUserDailyrecord)

      // This reads back the row that the save just wrote. A null result aborts sign-in through the
      // catch.
      val user = when(val userLocal = this.database.getUser())
      {
        null ->  throw Failure.RoomDatabaseError("No  se ha guardado el usuario correctamente")
        else -> userLocal
      }

      backupPreferences.saveEmail(user.email.trim())
      // This stores the provider id of the second entry in the Firebase provider list. If the list
      // has fewer than two entries, the call throws and sign-in ends as an error.
      backupPreferences.saveAuthProvider(firebaseUser?.providerData?.get(1)?.providerId)

      val bundleSendUserData = Bundle()
      analytics.logEvent("SignFacebooksDailyRecords", bundleSendUserData)

      // A failure here is only logged, and sign-in goes on with whatever records are stored
      // locally.
      when(val res = dailyPlanRepository.fetchDailyRecordsOnLogin())
      {
        is Response.Success -> { res.data }
        is Response.Error -> {
          Log.e("Firebasado", "fail", res.failure)
        }
      }

      val bundleSendUserLog = Bundle()
      analytics.logEvent("SignFacebooksDailyRecord", bundleSendUserLog)

      // Looks up today's record. An error is treated the same as having no record, which skips
      // validation.
      val dailyRecord: DailyRecord? = when (val record = dailyRecordRepository.getDailyRecordByDate(Date()))
      {
        is Response.Success -> record.data
        is Response.Error -> null
      }
      if (dailyRecord != null) {
        dailyRecordSaver.validateRecords(dailyRecord, user)
      }

      userPreferences.setPremiumUserProperty(user.isPremium)

      // Sets the ids again, this time from the stored user rather than the Firebase uid.
      CrashLogger.getInstance().setUserId(user.userID)
      FirebaseAnalytics.getInstance(context).setUserId(user.userID)

      syncService.syncLogs()
      // Both branches launch on a new main-thread scope that is not tied to the caller, so
      // `signIn` returns without waiting for either one. API 33 and above start the user-data
      // observer; older versions check for backup data instead.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        CoroutineScope(Dispatchers.Main).launch {
          authService.syncUserDataObserver()
        }
      } else {
        CoroutineScope(Dispatchers.Main).launch {
          authService.checkBackpUserDataExist()

        }
      }

      // Reads the user again after validation. If it is missing, `!!` throws and the catch turns
      // that into an auth error.
      userRoom = this@FacebookSignIn.database.getUser()
      logUserProperties(
        userPreferences,
        user.userID,
        userRoom!!,
        "fb"
      )

      // Runs in the background with no link to the result; the method does not wait for it.
      CoroutineScope(Dispatchers.IO).launch {
        dailyPlanRepository.expandRangeAndMealItems()
      }

      val timeEnd = System.currentTimeMillis()

      // For example, 2500 ms becomes 2.5, and `toLong` truncates that to a logged value of 2.
      val durationSeconds = (timeEnd - timeStart) / 1000.0
      userPreferences.logLogIn(durationSeconds.toLong())
      // The stored invite is cleared only after joinPriveRia returns without throwing; if it
      // throws, the invite stays for the next sign-in. One with a null id or code is cleared
      // without joining.
      val priveRiaMetadata = draletoPreferences.getRequireJoinPriveRiaMetadata()
      if (priveRiaMetadata != null) {
        if (priveRiaMetadata.priveRiaId != null && priveRiaMetadata.inviteCode != null) {
          priveRiaService.joinPriveRia(
            CreatePriveRiaMetadataRequest(priveRiaMetadata.priveRiaId, priveRiaMetadata.inviteCode),
            saveRemotely = false,
            context = AuthSource.LOGIN,
          )
        }
        draletoPreferences.setRequireJoinPriveRiaByInviteCode(null)
      }
      return Response.Success(true)
    }catch (error: Exception){
      error.printStackTrace()
      // `toString` on a null message gives the text "null".
      return Response.Error(Failure.AuthentifationError(error.message.toString()))
    }
    catch (exception: Failure) {
      exception.printStackTrace()
      return Response.Error(exception)
    }
  }


}
