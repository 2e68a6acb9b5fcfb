/*
 * Holds one stored weight entry and the helpers that build it from Firestore documents and turn
 * weights plus body measurements into day-by-day export rows. Snapshots become WeightModel objects
 * through fetchWeightsWithDocumentSnapshot, toWeight turns each into a Weight, and
 * fetchBodysExportDataExcel merges Weight and ZalreTec lists into BodyExportExcel rows. Both the
 * snapshot parser and fetchWeightIdsInterval build IDs with generateWeightID, so the same user and
 * day give the same ID on both paths.
 */
package com.dalrivo.technologies.Draleto.refactor.data.local.models

import collectionutils.toArrayList
import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentSnapshot
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ZalreTec
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Weight
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.BodyExportExcel
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.ExportDataRequest
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.CheckInData
import dates.formatDayMonthYear
import app.util.dates.fromUtcFields
import app.util.dates.startOfDay
import app.util.dates.toLocalDateSystem
import dates.toStartOfDayDate
import parsing.parseDate
import android.content.Context
import java.io.Serializable
import java.time.LocalTime
import java.time.ZoneId
import java.util.Date

data class WeightModel(
    val uid: String, val userID: String, var value: Double, var registrationDateUTC: Date,val images:List<String>,val source:String?
): Serializable {
    fun toWeight():Weight{
        // A stored value of 0.0 becomes null, and a missing source is reported as "draleto".
        return Weight(uid,if (value==0.0) null else value,registrationDateUTC,ArrayList(images), source ?: "draleto")

    }

    companion object{
        // First four characters of the user ID followed by the formatted date
        fun generateWeightID(date: Date, userID: String):String{
            // A user ID shorter than four characters is used whole by take.
            return userID.take(4) + date.time.formatDayMonthYear()
        }

        /**
         * Keeps the calendar day of inputDate in the system zone but replaces its time with the
         * current local time; for example, an input of 3 March 08:00 read at 17:45 gives 3 March
         * 17:45.
         */
        fun fetchRegistrationDateInThePast(inputDate: Date):Date{
            val zoneId = ZoneId.systemDefault()

            // Convertir Date a LocalDateTime
            val localDateTime = inputDate.toInstant()
                .atZone(zoneId)
                .toLocalDate()
                .atTime(LocalTime.now(zoneId))

            // Convertir LocalDateTime de nuevo a Date
            return Date.from(localDateTime.atZone(zoneId).toInstant())
        }


        // One weight ID per day, from the start date through the end date inclusive
        fun fetchWeightIdsInterval(startDate:Date,endDate: Date,userID: String):ArrayList<String>{
            // Both bounds become local dates in the system zone, so their times of day are
            // ignored.
            val startDate2 =startDate.toLocalDateSystem()
            val endDate2 =endDate.toLocalDateSystem()
            // An inverted range gives an empty list instead of an endless or backward walk.
            if (startDate2.isAfter(endDate2)) return arrayListOf()
            // The walk adds one day at a time up to and including the end date, so 1 to 3 March
            // gives three IDs, each built from that day's start.
            return generateSequence(startDate2) { it.plusDays(1) }
                .takeWhile { !it.isAfter(endDate2) }
                .map { date -> generateWeightID(date.toStartOfDayDate(), userID) }
                .toList().toArrayList()
        }

        /**
         * Every document must hold a Timestamp under fechaRegistro, because the unchecked cast
         * throws on any other value; the other fields have defaults.
         */
        fun fetchWeightsWithDocumentSnapshot(userWeightSnapshot:List<DocumentSnapshot>,userID: String):ArrayList<WeightModel>{
            val list = arrayListOf<WeightModel>()
            userWeightSnapshot.forEach {
                val data = it.data
                val date = (data?.get("fechaRegistro") as Timestamp)
                val registrationDateUTC =date.toDate().fromUtcFields()
                // The weight ID comes from the document ID parsed as a date, not from the stored
                // timestamp.
                val date2 = it.id.parseDate()
                val weightID = generateWeightID(date2,userID)
                // Going through toString lets a stored integer or floating value both become a
                // Double; a missing pesoKg gives 0.0, which toWeight later reports as null.
                val weightNumber = (data?.get("pesoKg") ?: 0.0).toString().toDouble()
                // Images are kept only when the stored value is an ArrayList, and any other value
                // gives an empty list.
                val images = data?.get("images") as? ArrayList<String> ?: arrayListOf()
                val source = data?.get("source") as? String
                list.add(
                    WeightModel(
                        uid =weightID,  registrationDateUTC = registrationDateUTC, value = weightNumber,
                        userID = userID, images = images, source = source
                    )
                )
            }
            return list
        }

        fun fetchBodysExportDataExcel(bodyMesureModel:List<ZalreTec>,weightsModels:List<Weight>,context:Context):ArrayList<BodyExportExcel>{
            val checkInsArray = arrayListOf<CheckInData>()
            bodyMesureModel.forEach {
                val date =it.fetchRealRegistrationDate(context)
                // An entry without a registration date falls back to the current moment, which is
                // not cut to the start of the day, so it lands in a group of its own.
                checkInsArray.add(CheckInData(null, it, date?.startOfDay() ?: Date() ))
            }
            weightsModels.forEach {
                val date =it.fetchRealRegistrationDate(context)
                checkInsArray.add(CheckInData(it, null, date?.startOfDay() ?: Date() ))
            }

            println("bodyMesureModel $bodyMesureModel weightsModels $weightsModels ")
            val bodyModelsArray = arrayListOf<BodyExportExcel>()
            // Entries are grouped by their start-of-day Date, so a measurement and a weight from
            // the same day fill one export row.
            val checkInDatesHashMap = hashMapOf<Date,ArrayList<CheckInData>>()
            checkInsArray.forEach {
                val date = it.date
                val checkInData = checkInDatesHashMap[date] ?: arrayListOf()
                checkInData.add(it)
                checkInDatesHashMap[date] = checkInData
            }

            println("checkInDatesHashMap ${checkInDatesHashMap.toSortedMap(compareBy<Date> { it.time })}")
            // Groups are visited in ascending time order, and within a group later entries
            // overwrite earlier values.
            checkInDatesHashMap.toSortedMap(compareBy<Date> { it.time })
                .forEach { (key, value) ->
                var bF: Double? = null
                var bodyFatWeight: Double? = null
                var l: Double? = null
                var waist: Double? = null
                var neck: Double? = null
                var hip: Double? = null
                var bicep: Double? = null
                var thigh: Double? = null
                var chest: Double? = null
                var currentWeight: Double? = null
                var images: String? = null
                value.forEach {
                    val zalreTecData = it.zalreTecData

                    // When a day has several measurement entries, the last one in the list
                    // supplies every measurement field.
                    if (zalreTecData != null) {
                        bF = zalreTecData.fatPercentage
                        waist = zalreTecData.waist
                        neck = zalreTecData.neck
                        hip = zalreTecData.hip
                        bicep = zalreTecData.arm
                        thigh = zalreTecData.thigh
                        chest = zalreTecData.chest
                    }
                    val weightData = it.weightData
                    if (weightData != null) {
                        currentWeight = weightData.value
                        images = weightData.images.firstOrNull()
                    }
                }
                // Both values are needed. With a fat percentage of 20 and a weight of 80,
                // bodyFatWeight is 16 and l is 64.
                bF?.let { weight ->
                    currentWeight?.let { bodyFat ->
                        bodyFatWeight = weight.times(bodyFat) / 100
                        l = bodyFat - weight.times(bodyFat) / 100
                    }
                }

                val date = key
                // The row's realDate gets the raw day key, and its date gets the formatted value
                // from fetchDateFormat.
                val realDate =ExportDataRequest.fetchDateFormat(key, context)
                bodyModelsArray.add(
                    BodyExportExcel(
                        realDate = date, date = realDate, currentWeight = currentWeight,
                        bodyFat = bF, bodyFatWeight = bodyFatWeight, l = l, waist = waist, neck = neck, hip = hip, bicep = bicep,
                        thigh = thigh,
                        chest = chest,
                        images = images)

                )
            }
            // The ascending build order is reversed here, so the newest day comes first.
            return  ArrayList(bodyModelsArray.sortedByDescending { it.realDate })
        }

        /** The day after [date]: the step of the day sequence that [fetchWeightIdsInterval] walks. */
        @JvmStatic
        fun fromDate(date: java.time.LocalDate): java.time.LocalDate = date.plusDays(1)


    }
}
