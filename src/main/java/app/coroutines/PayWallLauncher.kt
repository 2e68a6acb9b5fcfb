package app.coroutines

import app.sync.DailyRecordSyncRepository
import app.sync.UserRepository
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import user.UserUseCase
import java.util.Date

/**
 * The owner the planner's background steps are written against (FetchPlannerV3Coroutine,
 * FetchUserDataCoroutine, SyncDailyRecordCoroutine, SetPlannerEnabledSuspend): the user's
 * repository, the daily-record sync and the plan's user use case, each step calling one of them.
 */
class PayWallLauncher(
    val userRepository: UserRepository,
    val dailyRecordSyncRepository: DailyRecordSyncRepository,
    val planner: UserUseCase,
    /** The plan's days, where the planner's week is placed (PlannerFetchCoroutine, PlannerTimeoutFallbackCoroutine). */
    val dailyRecordRepository: repository.DailyRecordRepository,
    /** The application's context (the timeout fallback's analytics event). */
    val context: android.content.Context,
) {
    /** The user's document, read through the user repository (FetchUserDataCoroutine). */
    val userDataService: UserRepository get() = userRepository
}

/** Sets the user's field [key] to true on the user's document ("plannerCallV3", FetchPlannerV3Coroutine). */
suspend fun UserRepository.setFlag(key: String): Response<Boolean> = updatePreferences(hashMapOf(key to true))

/** The fields of the signed-in user's document, fetched from the server. */
suspend fun UserRepository.fetchUserData(): Response<HashMap<String, Any?>> = loadUser(null)

/**
 * Sends the day of [dailyRecordDate] after a change that came from the health data
 * ([usingInGoogleFit]: a real-time sync, which cooking mode holds back).
 */
suspend fun DailyRecordSyncRepository.updateDailyRecordInFirebase(dailyRecordDate: Date, usingInGoogleFit: Boolean): Response<Any> =
    updateDailyRecordInFirebase(dailyRecordDate, realTimeSync = usingInGoogleFit)

/** Sends the preference [fields] to the user's document and stores [user], which holds them already. */
suspend fun UserUseCase.updatePreferences(fields: HashMap<String, Boolean>, user: User) = invoke(fields, user)
