package app.auth

import com.dalrivo.technologies.Draleto.refactor.data.remote.services.DailyPlanItemServices
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.UserServices

/**
 * The holder the sign-in fetch jobs (DailyPlanFetchJob, UserProgressFetchJob) reach the remote
 * services through.
 */
class FetchExpirationDateContinuation(
    @JvmField val dailyPlanItemServices: DailyPlanItemServices,
    @JvmField val userServices: UserServices,
)

/** A daily plan item as DailyPlanItemServices.fetchAllDailyPlanItems returns it: its document. */
typealias DailyPlanItem = com.google.firebase.firestore.DocumentSnapshot

/** A progress entry as UserServices.fetchUserProgress returns it: its document. */
typealias UserProgress = com.google.firebase.firestore.DocumentSnapshot
