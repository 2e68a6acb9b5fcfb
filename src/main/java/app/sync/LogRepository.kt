package app.sync

import android.content.Context
import app.data.preferences.AppPreferences
import app.holder.TaggedHolder
import app.models.UiStateHolder
import app.user.repository.TypedWrapper
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.AudienceServices
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.LogServices
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.UserServices
import local.DailyRecordRepository
import repository.MessageRepository
import repository.SyncRepository
import utils.FitiaUtils as DraletoUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The user's activity log: entries written while offline wait in memory and are sent to the
 * user's "logs" collection through [logServices] by [syncPendingLogs]. The constructor takes what
 * AppComponent.createLogRepository builds, in that order.
 */
class LogRepository(
    @JvmField val logServices: LogServices,
    private val audienceServices: AudienceServices,
    private val authSession: TypedWrapper,
    @JvmField val syncRepository: SyncRepository,
    private val draletoUtils: DraletoUtils,
    @JvmField val dailyRecordRepository: DailyRecordRepository,
    private val messageRepository: MessageRepository,
    private val userServices: UserServices,
    private val context: Context,
    private val shoppingHolder: TaggedHolder,
    private val eventLogger: DraletoEventLogger,
    private val preferences: AppPreferences,
    private val uiStateHolder: UiStateHolder
) {

    private val pending = ArrayList<Map<String, Any?>>()

    private val userId: String
        get() = authSession.getUser()?.id ?: ""

    /** Keeps an entry to be sent with the next [syncPendingLogs]. */
    fun addLog(entry: Map<String, Any?>) {
        synchronized(pending) { pending.add(HashMap(entry)) }
    }

    /**
     * Sends the entries waiting on this device, oldest first; an entry that fails stays waiting
     * with the ones after it. Answers how many were sent.
     */
    suspend fun syncPendingLogs(): Int {
        val toSend = synchronized(pending) { ArrayList(pending) }
        var sent = 0
        for (entry in toSend) {
            if (logServices.saveLog(userId, entry) !is Response.Success) break
            sent++
        }
        val sentEntries = toSend.subList(0, sent)
        synchronized(pending) { pending.removeAll { entry -> sentEntries.any { it === entry } } }
        return sent
    }

    /** Sends the waiting entries (the sign-in flows call this once the user is known). */
    suspend fun syncLogs(): Int = syncPendingLogs()

    /** Drops the entries still waiting for [userId] (all of them for the signed-in user). */
    suspend fun clearLogs(userId: String): Int {
        if (userId != this.userId) return 0
        return synchronized(pending) { pending.size.also { pending.clear() } }
    }

    /** The user's log entries on the server, newest first, at most [limit] (100 without one). */
    suspend fun fetchLogEntries(userId: String, limit: Long?): Response<List<Map<String, Any?>>> =
        logServices.fetchLogs(userId, limit ?: 100)

    /** How many of the user's entries there are of each "event" (the entries without one under ""). */
    suspend fun fetchLogSummary(userId: String): Response<Map<String, Int>> =
        when (val logs = logServices.fetchLogs(userId)) {
            is Response.Success -> Response.Success(logs.data.groupingBy { it["event"]?.toString() ?: "" }.eachCount())
            is Response.Error -> logs
        }

    /** The entry at [index] of the user's entries, newest first (null past the end). */
    fun loadLogAt(index: Int, continuation: Continuation<Any?>, userId: String): Any? =
        suspend { loadLog(index, userId) }.startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun loadLog(index: Int, userId: String): Map<String, Any?>? =
        (logServices.fetchLogs(userId, index + 1L) as? Response.Success)?.data?.getOrNull(index)

    /** The user's entries of [event] written after [since] (ms), newest first. */
    suspend fun loadLogs(since: Long, userId: String, event: String): List<Map<String, Any?>> {
        val logs = (logServices.fetchLogs(userId) as? Response.Success)?.data ?: return emptyList()
        return logs.filter { entry ->
            entry["event"] == event && ((entry["date"] as? Number)?.toLong() ?: 0L) > since
        }
    }

    /** Logs the e-mail the signed-in user now has, sent at once (kept waiting when that fails). */
    suspend fun logUserEmail(email: String): Response<Boolean> {
        val user = authSession.getUser() ?: return Response.Error(Failure.DataNotFound())
        return sendOrKeep(mapOf("event" to "email", "old" to user.email, "new" to email, "date" to System.currentTimeMillis()))
    }

    /** Logs the name the signed-in user now has, sent at once (kept waiting when that fails). */
    suspend fun logUserName(name: String): Response<Boolean> {
        val user = authSession.getUser()?.toUser() ?: return Response.Error(Failure.DataNotFound())
        return sendOrKeep(mapOf("event" to "name", "old" to user.name, "new" to name, "date" to System.currentTimeMillis()))
    }

    private suspend fun sendOrKeep(entry: Map<String, Any?>): Response<Boolean> {
        val result = logServices.saveLog(userId, entry)
        if (result !is Response.Success) addLog(entry)
        return result
    }
}
