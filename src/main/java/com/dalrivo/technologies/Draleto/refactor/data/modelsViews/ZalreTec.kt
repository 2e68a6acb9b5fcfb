package com.dalrivo.technologies.Draleto.refactor.data.modelsViews

import android.content.Context
import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ZalreTecImmutable
import java.io.Serializable
import java.util.Calendar
import java.util.Date

/**
 * One body measurement check-in: body fat in percent and the circumferences (cm) of waist, neck,
 * hip, arm, thigh, chest, forearm and calf; every value is optional. The id is the first four characters of the
 * user id followed by day_month_year, as for weights.
 */
@Keep
data class ZalreTec(
    var uid: String,
    var registrationDateUTC: Date,
    var fatPercentage: Double? = null,
    var waist: Double? = null,
    var neck: Double? = null,
    var hip: Double? = null,
    var arm: Double? = null,
    var thigh: Double? = null,
    var chest: Double? = null,
    var forearm: Double? = null,
    var calf: Double? = null,
    var source: String = "draleto"
) : Serializable {

    /** An empty body measure of the check-in with this id, for the day [registrationDate]. */
    constructor(id: String, registrationDate: Date) : this(uid = id, registrationDateUTC = registrationDate)

    /** How the body fat was entered: 0 typed, 1 calculated by formula (app.locale.FatPercentageType). */
    var fatPercentageType: Int = 0

    /** The day of the check-in, read from the id; null when the id holds no date. */
    val realRegistrationDate: Date?
        get() = try {
            val items = uid.substring(4).split("_")
            Calendar.getInstance().apply {
                set(Calendar.DATE, items[0].toInt())
                set(Calendar.MONTH, items[1].toInt() - 1)
                set(Calendar.YEAR, items[2].toInt())
            }.time
        } catch (e: Exception) {
            null
        }

    /** The day of the check-in, falling back to registrationDateUTC when the id holds no date. */
    fun fetchRealRegistrationDate(context: Context): Date = realRegistrationDate ?: registrationDateUTC

    /** Read-only copy for the progress screens. */
    fun toZalreTecImmutable(): ZalreTecImmutable = ZalreTecImmutable(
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
