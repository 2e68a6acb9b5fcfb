package app.sync

import com.dalrivo.technologies.Draleto.refactor.data.local.models.fast.FastModel

import Yd.FastPreferences
import android.content.Context
import app.user.repository.TypedWrapper
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.FastPreferencesModel
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.FastingServices
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.dataclass.Fast
import com.google.firebase.Timestamp
import room.RoomWrapper
import java.util.Calendar
import java.util.Date
import app.util.dates.startOfDay

/**
 * The user's fasts: stored on Firestore through [fastingServices] and kept in memory after the
 * first read, so the fasting screen and the calendar share one list until [syncFasts] reloads it.
 * The constructor takes what AppComponent.createFastingRepository builds, in that order.
 */
class FastingRepository(
    private val fastingServices: FastingServices,
    private val weightWrapper: RoomWrapper,
    private val authSession: TypedWrapper,
    private val planSession: TypedWrapper,
    private val context: Context
) {

    /** The day records in Room whose rows ReplaceListsAction replaces with a day's meals. */
    @JvmField
    val dailyRecordRepository = app.records.DailyRecordRepository(
        app.feature.common.RoomDaoHolder(
            ((context.applicationContext as app.di.BaseApplication).generatedComponent() as app.di.AppComponent).database.get()
                as androidx.room.RoomDatabase
        )
    )

    @Volatile
    private var cachedFasts: List<Fast>? = null

    private val userId: String
        get() = authSession.getUser()?.id ?: ""

    /** Every fast of the user, from memory after the first successful read. */
    suspend fun getFasts(): Response<List<Fast>> {
        cachedFasts?.let { return Response.Success(it) }
        return when (val response = fastingServices.fetchFasts(userId)) {
            is Response.Success -> {
                val fasts = response.data.mapNotNull { it.toFast() }
                cachedFasts = fasts
                Response.Success(fasts)
            }
            is Response.Error -> response
        }
    }

    /** Reads the fasts from the server again; without [force] a list already read is kept. */
    suspend fun syncFasts(force: Boolean = false): Response<List<Fast>> {
        if (force) cachedFasts = null
        return getFasts()
    }

    /** The user's fasts, earliest start first (the plan marks their days); none when they can't be read. */
    suspend fun getFastingDays(): List<Fast> = when (val response = getFasts()) {
        is Response.Success -> response.data.sortedBy { it.startDateUTC }
        is Response.Error -> emptyList()
    }

    /** Creates or replaces a fast. */
    suspend fun saveFast(fast: Fast): Response<Boolean> {
        val response = fastingServices.saveFast(userId, fast.uid, fast.toFields())
        if (response is Response.Success) {
            cachedFasts = cachedFasts?.filterNot { it.uid == fast.uid }?.plus(fast)
        }
        return response
    }

    suspend fun removeFast(fast: Fast): Response<Boolean> {
        val response = fastingServices.deleteFast(userId, fast.uid)
        if (response is Response.Success) cachedFasts = cachedFasts?.filterNot { it.uid == fast.uid }
        return response
    }

    /** Writes the user's fasting window to the user's document. */
    suspend fun updateFastPreferences(fastPreferences: FastPreferences): Response<Boolean> {
        if (userId.isEmpty()) return Response.Error(Failure.DataNotFound())
        val model = FastPreferencesModel(
            fastPreferences.isEnabled, fastPreferences.startTimeUTC, fastPreferences.endTimeUTC,
            fastPreferences.lastEnableDateUTC
        )
        return fastingServices.saveFastPreferences(userId, model.toFirebaseHashMap())
    }

    /**
     * Saves the fast in progress (the last started one not finished) as it stands now: its
     * duration up to now, in hours. Success(false) when no fast is in progress.
     */
    suspend fun saveFastModel(): Response<Boolean> {
        val fasts = when (val response = getFasts()) {
            is Response.Success -> response.data
            is Response.Error -> return response
        }
        val current = fasts.filter { it.finishDateUTC == null }.maxByOrNull { it.startDateUTC }
            ?: return Response.Success(false)
        val hours = (System.currentTimeMillis() - current.startDateUTC.time) / 3_600_000.0
        val model = FastModel(current.uid, current.startDateUTC, current.endDateUTC, null, hours, current.status, current.entryType)
        return saveFast(model.toFast())
    }

    /** The fasts as the premium sync reads them: this repository. */
    val fastDao: FastingRepository
        get() = this

    /** The fast in progress (the last started one not finished); null when none or when the fasts can't be read. */
    suspend fun getFastInProgress(): FastModel? {
        val fasts = (getFasts() as? Response.Success)?.data ?: return null
        val current = fasts.filter { it.finishDateUTC == null }.maxByOrNull { it.startDateUTC } ?: return null
        return FastModel(current.uid, current.startDateUTC, current.endDateUTC, null, current.duration, current.status, current.entryType)
    }

    /** The user's fasts read again from the server. */
    suspend fun delegate(): Response<List<Fast>> = syncFasts(true)

    private fun Fast.toFields(): Map<String, Any?> = hashMapOf(
        "uid" to uid,
        "startDateUTC" to startDateUTC,
        "endDateUTC" to endDateUTC,
        "finishDateUTC" to finishDateUTC,
        "duration" to duration,
        "status" to status,
        "entryType" to entryType
    )

    /** A fast from its document; one without its id or dates is left out. */
    private fun Map<String, Any?>.toFast(): Fast? {
        val uid = this["uid"]?.toString() ?: return null
        val start = readDate(this["startDateUTC"]) ?: return null
        val end = readDate(this["endDateUTC"]) ?: return null
        return Fast(
            uid = uid,
            startDateUTC = start,
            endDateUTC = end,
            finishDateUTC = readDate(this["finishDateUTC"]),
            duration = (this["duration"] as? Number)?.toDouble(),
            status = this["status"]?.toString() ?: "",
            entryType = this["entryType"]?.toString()
        )
    }

    private fun readDate(value: Any?): Date? = when (value) {
        is Timestamp -> value.toDate()
        is Date -> value
        is Number -> Date(value.toLong())
        else -> null
    }
}
