package app.sync

import android.content.Context
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.records.BodyFatRecord
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.records.WeightRecord
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.time.TimeRangeFilter
import com.dalrivo.technologies.Draleto.refactor.data.local.models.WeightModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Weight
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ZalreTec
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.importData.ImportBodyFatHealthConnect
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.importData.ImportWeightHealhtConnect
import healthconnect.HealthConnectManager
import java.time.Instant
import java.time.temporal.ChronoUnit
import androidx.health.connect.client.records.metadata.Metadata
import androidx.health.connect.client.units.Mass
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.DailyRecordPlanItem
import java.util.Date
import kotlin.reflect.KClass
import app.data.preferences.AppPreferences
import app.user.repository.TypedWrapper
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.UserServices
import local.DailyRecordRepository
import local.MealStore
import local.PlanItemRepository
import local.ProgressRepository
import repository.CalendarRepository
import repository.SyncRepository

/**
 * The user's days: the stored daily records, plan items and meals, their sync with the server
 * ([dailyPlanFacade], [syncRepository]) and the calendar. The constructor takes what
 * AppComponent.provideDayRepository builds, in that order.
 */
class DayRepository(
    private val preferences: AppPreferences,
    private val authSession: TypedWrapper,
    @JvmField val userServices: UserServices,
    @JvmField val dailyRecordRepository: DailyRecordRepository,
    @JvmField val dailyPlanFacade: DailyRecordSyncRepository,
    @JvmField val planItemRepository: PlanItemRepository,
    @JvmField val mealStore: MealStore,
    @JvmField val progressRepository: ProgressRepository,
    @JvmField val calendarRepository: CalendarRepository,
    @JvmField val syncRepository: SyncRepository,
    private val context: Context
) {
    /** The id of the stored user, or "" when no one is signed in on this device. */
    val userId: String
        get() = authSession.getUser()?.id ?: ""

    /**
     * Every weight Health Connect holds, as the data import shows it: one weight a day (the last
     * reading of the day, as the app keeps one weigh-in a day), with the day's id of the app's own
     * weights and haveConflict when the user already has a weight stored on that day. Empty when
     * Health Connect is missing or unavailable; a refused read throws (the import shows it).
     */
    suspend fun fetchWeights(): List<ImportWeightHealhtConnect> {
        val stored = storedUser()?.weights.orEmpty().map { it.uid }.toSet()
        return readHealthRecords(WeightRecord::class)
            .map { record ->
                val date = Date.from(record.time)
                Weight(WeightModel.generateWeightID(date, userId), record.weight.inKilograms, date, arrayListOf(), HEALTH_CONNECT_SOURCE)
            }
            .associateBy { it.uid }
            .values
            .map { weight -> ImportWeightHealhtConnect(weight, weight.uid in stored) }
    }

    /**
     * Every body-fat reading Health Connect holds, one a day (the day's last), as body measures
     * with the day's id; haveConflict when the user already has body measures on that day.
     */
    suspend fun fetchBodyFat(): List<ImportBodyFatHealthConnect> {
        val stored = storedUser()?.bodyMeasures.orEmpty().map { it.uid }.toSet()
        return readHealthRecords(BodyFatRecord::class)
            .map { record ->
                val date = Date.from(record.time)
                ZalreTec(
                    uid = WeightModel.generateWeightID(date, userId),
                    registrationDateUTC = date,
                    fatPercentage = record.percentage.value,
                    source = HEALTH_CONNECT_SOURCE,
                )
            }
            .associateBy { it.uid }
            .values
            .map { measure -> ImportBodyFatHealthConnect(measure, measure.uid in stored) }
    }

    /** How many days the device holds from [since] up to now. */
    suspend fun countDays(since: Date): Int =
        dailyRecordRepository.getRecordsWithRelationsBetween(since, Date()).size

    /** The user's day stored on the server under its id ([dailyRecordId], as its document is named). */
    suspend fun fetchDayByName(dailyRecordId: String): Response<DailyRecord> =
        dailyPlanFacade.fetchRemoteDailyRecord(userId, dailyRecordId)

    /** Today's day from the server into the device (nothing for a free or offline user). */
    suspend fun fetchDay(): Response<Boolean> = dailyPlanFacade.fetchCurrentDailyRecord()

    /** The user's days from [startDate] to [endDate] as the server holds them. */
    suspend fun fetchDays(startDate: Date, endDate: Date): Response<List<DailyRecord>> =
        dailyPlanFacade.fetchDailyRecordsByRange(userId, startDate, endDate)

    /** Brings the stored days in line with [days] as the server sent them (added, changed, removed). */
    suspend fun mergeDays(days: List<DailyRecordPlanItem>): Response<Any> =
        dailyPlanFacade.syncDailyRecordsBatches(days)

    /** Today's day as stored on the device. */
    suspend fun loadDayData(): Response<DailyRecord?> = calendarRepository.getDailyRecordByDate(Date())

    /**
     * Sends every stored day of the user to the server, one by one; stops at the first that fails
     * and answers it.
     */
    suspend fun uploadRecords(): Response<Any> {
        val records = dailyRecordRepository.getRecordsWithRelationsBetween(Date(0), Date(Long.MAX_VALUE))
        for (record in records.map { it.dailyRecord }.filter { it.userID == userId }) {
            val result = dailyPlanFacade.updateDailyRecordInFirebase(record.registrationDate, false)
            if (result is Response.Error) return result
        }
        return Response.Success(true)
    }

    /**
     * Writes the stored user's weights of the last 30 days to Health Connect, each day's weight once
     * (the days Health Connect already holds a weight for are left). Answers how many were written.
     */
    suspend fun syncRecords(): Int {
        val manager = HealthConnectManager(context)
        if (manager.sdkStatus() != HealthConnectClient.SDK_AVAILABLE) return 0
        val end = Instant.now()
        val start = end.minus(30, ChronoUnit.DAYS)
        val present = readHealthRecords(WeightRecord::class)
            .map { WeightModel.generateWeightID(Date.from(it.time), userId) }.toSet()
        val records = storedUser()?.weights.orEmpty()
            .filter { it.value != null && it.registrationDateUTC.toInstant() in start..end && it.uid !in present }
            .map { weight ->
                WeightRecord(
                    time = weight.registrationDateUTC.toInstant(),
                    zoneOffset = null,
                    weight = Mass.kilograms(weight.value!!),
                    metadata = Metadata.manualEntry(),
                )
            }
        if (records.isNotEmpty()) manager.client.insertRecords(records)
        return records.size
    }

    /** Stores [days] on the device as the server sent them. */
    suspend fun saveDays(days: ArrayList<DailyRecordPlanItem>): Response<Any> =
        dailyPlanFacade.insertDailyRecords(days)

    /** The signed-in user as stored on the device, with their weights and body measures. */
    private fun storedUser() = authSession.getUserWithRelations()?.toUser()

    /** Every record of [type] up to now, oldest first, page by page. */
    private suspend fun <T : Record> readHealthRecords(type: KClass<T>): List<T> {
        val manager = HealthConnectManager(context)
        if (manager.sdkStatus() != HealthConnectClient.SDK_AVAILABLE) return emptyList()
        val records = ArrayList<T>()
        var pageToken: String? = null
        do {
            val response = manager.client.readRecords(
                ReadRecordsRequest(
                    recordType = type,
                    timeRangeFilter = TimeRangeFilter.before(Instant.now()),
                    ascendingOrder = true,
                    pageToken = pageToken,
                )
            )
            records.addAll(response.records)
            pageToken = response.pageToken
        } while (!pageToken.isNullOrEmpty())
        return records
    }

    companion object {
        /** The source the app gives weights and measures read from Health Connect. */
        const val HEALTH_CONNECT_SOURCE = "healthConnect"
    }
}
