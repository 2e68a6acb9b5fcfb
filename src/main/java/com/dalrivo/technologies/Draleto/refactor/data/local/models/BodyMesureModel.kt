package com.dalrivo.technologies.Draleto.refactor.data.local.models

import app.util.dates.AppUtils
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ZalreTec
import java.io.Serializable
import java.time.ZoneId
import java.util.Date

/**
 * The stored body measures of one day (table BodyMesureModel): the id is the user prefix and the
 * day as the weight ids are built (generateZalreTecID), register the day it was taken, the
 * circumferences (hip, waist, neck, chest, arm, thigh, forearm, calf, in cm as the user document
 * keeps them under cadera, cintura, cuello, pecho, brazo, muslo, forearm, calf), the body-fat
 * percentage and the method code it was measured with.
 */
data class BodyMesureModel(
    val idZalreTec: String,
    val idUser: String,
    val register: Date,
    val cadera: Double? = null,
    val cintura: Double? = null,
    val cuello: Double? = null,
    val pecho: Double? = null,
    val brazo: Double? = null,
    val muslo: Double? = null,
    val forearm: Double? = null,
    val calf: Double? = null,
    val bodyFat: Double? = null,
    val bodyFatABM: Int? = null
) : Serializable {

    /** The day's measures as the progress screens read them. */
    fun toZalreTec(): ZalreTec = ZalreTec(
        uid = idZalreTec,
        registrationDateUTC = register,
        fatPercentage = bodyFat,
        waist = cintura,
        neck = cuello,
        hip = cadera,
        arm = brazo,
        thigh = muslo,
        chest = pecho
    )

    companion object {
        /** The first four characters of the user id followed by the day (one id per day). */
        @JvmStatic
        fun generateZalreTecID(date: Date, userID: String): String =
            userID.take(4) + AppUtils.formatDayMonthYear(date.time)

        /** The ids of every day from startDate through endDate; empty when the start is later. */
        @JvmStatic
        fun fetchBodyIdsInterval(startDate: Date, endDate: Date, userID: String): ArrayList<String> {
            val zone = ZoneId.systemDefault()
            val first = startDate.toInstant().atZone(zone).toLocalDate()
            val last = endDate.toInstant().atZone(zone).toLocalDate()
            val ids = ArrayList<String>()
            var day = first
            while (!day.isAfter(last)) {
                ids.add(generateZalreTecID(Date.from(day.atStartOfDay(zone).toInstant()), userID))
                day = day.plusDays(1)
            }
            return ids
        }
    }
}
