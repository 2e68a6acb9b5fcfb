/*
 * Builds a summary of the weight and body fat records read through DayRepository, so an import can
 * show its span and its conflicts. Both lists are fetched once, and each record's registration
 * date is reduced to a day to find the first day, the last day and how many distinct days hold
 * data. Dates of records flagged haveConflict are gathered into a sorted list of unique days. The
 * records and the summary go back together in a Response.Success, and any exception along the way
 * becomes a Response.Error instead.
 */
package app.importdata

import android.content.Context
import android.util.Log
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.importData.ImportDataHealthConnectResponse
import com.dalrivo.technologies.Draleto.refactor.ui.importData.ImportCSVData
import app.util.dates.startOfDay
import app.util.dates.toLocalDateSystem
import app.sync.DayRepository

class HealthConnectImportRepository(
    private val healthConnectSource: DayRepository,
    val context: Context,
) {
    suspend fun fetchHealthConnectData(): Response<ImportDataHealthConnectResponse> =
        try {
            val weightData = healthConnectSource.fetchWeights()
            val bodyFatData = healthConnectSource.fetchBodyFat()

            Log.d("ImportDataRepository", "HC weights size -> ${weightData.size}")
            Log.d("ImportDataRepository", "HC bodyFat size -> ${bodyFatData.size}")

            // Both lists are merged before distinct, so a day with both a weight and a body fat
            // reading counts once. For example, weights on days A, A and B plus body fat on day B
            // give two days.
            val allDatesSorted =
                weightData
                    .map {
                        it.weight.fetchRealRegistrationDate(context).startOfDay()
                    }.plus(
                        bodyFatData.map {
                            // The body fat registration date is forced non-null; a null throws,
                            // and the catch turns that into Response.Error.
                            it.zalreTec.fetchRealRegistrationDate(context)!!.startOfDay()
                        },
                    ).distinct()
                    .sorted()

            // If neither list has records, minOf throws, so an empty import ends as Response.Error
            // rather than as a summary.
            val dateFrom = allDatesSorted.minOf { it.toLocalDateSystem() }
            val dateTo = allDatesSorted.maxOf { it.toLocalDateSystem() }

            val importCSVData =
                ImportCSVData(
                    startDate = dateFrom,
                    endDate = dateTo,
                    totalDays = allDatesSorted.size,
                    hasWeight = weightData.isNotEmpty(),
                    hasBodyFat = bodyFatData.isNotEmpty(),
                    conflictedDates =
                        weightData
                            .filter { it.haveConflict }
                            .map {
                                it.weight
                                    .fetchRealRegistrationDate(context)
                                    .toLocalDateSystem()
                            }.plus(
                                bodyFatData
                                    .filter { it.haveConflict }
                                    .map {
                                        it.zalreTec
                                            .fetchRealRegistrationDate(context)!!
                                            .toLocalDateSystem()
                                    },
                            ).distinct()
                            .sorted(),
                )

            val response =
                ImportDataHealthConnectResponse(
                    importWeights = weightData,
                    importBodyFats = bodyFatData,
                    importDataInfo = importCSVData,
                )
            Log.d("ImportDataRepository", "HC importData -> $response")
            Response.Success(response)
        } catch (e: Exception) {
            Response.Error(e)
        }

}
