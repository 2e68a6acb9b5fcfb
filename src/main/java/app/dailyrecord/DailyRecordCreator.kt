/*
 * Finds which dates in a range still lack a stored daily record and creates only those, using
 * recordRepository for both the lookups and the creation through DailyRecordHelper.ensureRecord.
 * createMissingRecords builds candidate records from the earliest to the latest requested date,
 * with an existing record as template, then keeps only the dates whose repository lookup returns
 * no record. ensureDailyRecord does the same check for a single date and reports the outcome as a
 * Response instead of throwing.
 */
package app.dailyrecord

import app.sync.AppDataRepository
import app.sync.DailyRecordRepository2
import app.sync.UserRepository
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Date

class DailyRecordCreator(
    private val recordRepository: DailyRecordRepository2,
    private val dataSource: AppDataRepository,
    private val remoteSource: UserRepository
)  {

    suspend fun createMissingRecords(actualRecords: List<DailyRecord>?, datesToCreate: List<Date>, userModel:User) {
        // A null or empty list stops here because its first record is the template for the
        // generated ones, so nothing is created for a user who has no records yet.
        if (actualRecords.isNullOrEmpty()) return

        // Only the earliest and latest dates bound the generation, so the list's order doesn't
        // matter; an empty datesToCreate throws NoSuchElementException here.
        val startDate = datesToCreate.min()
        val endDate = datesToCreate.max()

        // Genera todos los registros potenciales
        val newRecords = DailyRecord.generateEmptyDailyRecord(
            startDate = startDate,
            endDate = endDate,
            userID = userModel.userID,
            emptyDailyRecord = actualRecords?.first()
        )

        // Extrae solo los DailyRecord del Map
        val potentialRecords = newRecords.values.map { dailyRecordWithItems ->
            dailyRecordWithItems.dailyRecord
        }

        // Busca en BD cuáles realmente faltan

        val trueMissingRecords = potentialRecords.mapNotNull { record ->
            when (val result = recordRepository.getDailyRecordByDate(record.realRegistrationDate)) {
                is Response.Success<DailyRecord?> -> {
                    // A successful lookup with null data means nothing is stored for that date, so
                    // the date is kept as missing; a found record drops it.
                    val d = result.data // d: DailyRecord?
                    println("DAILYRECORD REAL " + d?.dailyRecordID)
                    if(d == null)
                        record.realRegistrationDate
                    else null
                }

                is Response.Error ->  {
                    // A failed lookup rethrows and aborts the whole method before any record is
                    // created.
                    throw result.failure
                }
            }
        }

        val aa = "createDailyRecordIfNotExists Creating $trueMissingRecords"
        println(aa)
        if (trueMissingRecords.isEmpty()) return

        // Crea solo los registros realmente faltantes
        trueMissingRecords.forEach { date ->
            DailyRecordHelper.ensureRecord(
                recordRepository,
                date
            )
            CoroutineScope(Dispatchers.IO).launch {
            }

        }
    }


    /**
     * Looks up the date and creates the record through the helper only when the lookup finds
     * nothing; lookup errors and thrown exceptions both come back as Response.Error.
     */
    suspend fun ensureDailyRecord(dailyRecords: ArrayList<DailyRecord>, date: Date): Response<Boolean> {
        try {
            when (val result = recordRepository.getDailyRecordByDate(date)) {
                is Response.Error -> {
                    // The failure is rewrapped so the result matches Response<Boolean>.
                    return Response.Error(result.failure)
                }

                is Response.Success -> {
                    var dailyRecord = result.data
                    if(dailyRecord == null){
                        DailyRecordHelper.ensureRecord(recordRepository, date)
                        recordRepository.getDailyRecordByDate(date)
                    }

                    CoroutineScope(Dispatchers.IO).launch {
                    }
                }
            }

            // True is returned whether the record already existed or was just created.
            return Response.Success(true)
        } catch (e: Exception) {
            return Response.Error(e)
        }
    }

}
