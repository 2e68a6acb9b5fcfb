package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass

import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ZalreTec
import java.io.Serializable
import java.util.Calendar
import java.util.Date

/**
 * Read-only copy of one body measurement check-in for the progress screens: body fat in percent
 * and the circumferences of waist, neck, hip, arm, thigh, chest, forearm and calf, every value
 * optional. fatPercentageType says where the fat percentage came from: 0 typed by the user,
 * 1 calculated by the app (autocalculate), 2 synced from Health Connect. The id is the first four
 * characters of the user id followed by day_month_year, as for weights.
 */
@Keep
data class ZalreTecImmutable(
    val uid: String,
    val registrationDateUTC: Date,
    val fatPercentage: Double? = null,
    val waist: Double? = null,
    val neck: Double? = null,
    val hip: Double? = null,
    val arm: Double? = null,
    val thigh: Double? = null,
    val chest: Double? = null,
    val forearm: Double? = null,
    val calf: Double? = null,
    val fatPercentageType: Int = 0,
    val source: String = "draleto"
) : Serializable {

    /**
     * The day of the check-in read from the uid (day_month_year after its first four characters),
     * with hour and minute of registrationDateUTC; any parse failure falls back to
     * registrationDateUTC.
     */
    fun fetchRealRegistrationDate(): Date {
        return try {
            val nameFragments = uid.substring(4, uid.length).split("_")
            val realDate = Calendar.getInstance()
            realDate.set(Calendar.DAY_OF_MONTH, nameFragments[0].toInt())
            realDate.set(Calendar.MONTH, nameFragments[1].toInt() - 1)
            realDate.set(Calendar.YEAR, nameFragments[2].toInt())
            val registrationDate = Calendar.getInstance()
            registrationDate.time = registrationDateUTC
            realDate.set(Calendar.HOUR_OF_DAY, registrationDate[Calendar.HOUR_OF_DAY])
            realDate.set(Calendar.MINUTE, registrationDate[Calendar.MINUTE])
            realDate.time
        } catch (e: Exception) {
            registrationDateUTC
        }
    }

    /** True when no measurement at all is set. */
    fun isEmpty(): Boolean = listOf(fatPercentage, waist, neck, hip, arm, thigh, chest, forearm, calf).all { it == null }

    /** The measurement stored under a progress widget id ("fatPercentage", "waist", ...), or null. */
    fun valueFor(key: String): Double? = when (key) {
        "fatPercentage" -> fatPercentage
        "waist" -> waist
        "neck" -> neck
        "hip" -> hip
        "arm" -> arm
        "thigh" -> thigh
        "chest" -> chest
        "forearm" -> forearm
        "calf" -> calf
        else -> null
    }

    /** Mutable model for saving; forearm, calf and the fat type are not part of the stored model. */
    fun toZalreTec(): ZalreTec = ZalreTec(
        uid = uid,
        registrationDateUTC = registrationDateUTC,
        fatPercentage = fatPercentage,
        waist = waist,
        neck = neck,
        hip = hip,
        arm = arm,
        thigh = thigh,
        chest = chest,
        forearm = forearm,
        calf = calf,
        source = source
    )
}
