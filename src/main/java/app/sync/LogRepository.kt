package app.sync

import android.content.Context
import app.data.preferences.AppPreferences
import app.holder.TaggedHolder
import app.models.UiStateHolder
import app.user.repository.TypedWrapper
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.AudienceServices
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.LogServices
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.UserServices
import local.DailyRecordRepository
import repository.MessageRepository
import repository.SyncRepository
import utils.FitiaUtils as DraletoUtils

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
        synchronized(pending) { repeat(sent) { pending.removeAt(0) } }
        return sent
    }

    /** Sends the waiting entries (the sign-in flows call this once the user is known). */
    suspend fun syncLogs(): Int = syncPendingLogs()
}
