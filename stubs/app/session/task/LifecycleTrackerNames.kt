// Readable names the decompiler gave the Facebook SDK's activity lifecycle tracking (package
// app.session.task), for the pause and session-end runnables DeferredAction carries (modes 0 and 1):
// BaseDialogFragment2 is the tracker's state (current session, active screens, the session-end timer),
// CheckInFragment the SDK's SessionInfo, GetAllWeightsContinuation its SessionLogger, ShareDayMealsContent
// the app id the tracker logs for; d and f read the fetched app settings' session timeout and automatic
// logging switch (CheckInFragment and GetAllWeightsContinuation are Java, as the SDK's session classes are
// internal to its Kotlin module). The SDK's own tracker keeps this state privately, so these hold a copy of the same kind.
package app.session.task

import com.facebook.FacebookSdk
import com.facebook.internal.FetchedAppSettings
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicInteger

/** The state of the activity lifecycle tracking. */
object BaseDialogFragment2 {
    /** The open session, null between the end of one and the next pause. */
    @JvmField
    @Volatile
    var sessionInfo: CheckInFragment? = null

    /** The screens in the foreground; a session ends only once none is. */
    @JvmField
    val activeCount = AtomicInteger(0)

    /** Guards [scheduledFuture]. */
    @JvmField
    val lock = Any()

    /** Runs the session end after the timeout. */
    @JvmField
    val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    /** The pending session end, null when none is scheduled. */
    @JvmField
    @Volatile
    var scheduledFuture: ScheduledFuture<*>? = null

    /** When the current screen appeared (0 when unknown): the time spent on it is measured from here. */
    @JvmField
    @Volatile
    var lastPauseTime = 0L

    /** The app id the session is logged for. */
    @JvmField
    var sourceInfo: String? = null

    /** The id of the open session, null without one. */
    @JvmStatic
    fun getCurrentSessionId(): UUID? = sessionInfo?.sessionId
}

/** FetchedAppSettings.sessionTimeoutInSeconds */
val FetchedAppSettings.d: Int
    get() = sessionTimeoutInSeconds

/** FetchedAppSettings.automaticLoggingEnabled */
val FetchedAppSettings.f: Boolean
    get() = automaticLoggingEnabled

/** The app id the tracker logs for. */
object ShareDayMealsContent {
    @JvmStatic
    val logger: String?
        get() = BaseDialogFragment2.sourceInfo ?: FacebookSdk.getApplicationId()
}
