package com.dalrivo.technologies.Draleto.refactor.data.modelsViews

import android.content.Context
import androidx.annotation.Keep
import java.io.Serializable
import java.util.Calendar
import java.util.Date

/**
 * One weigh-in: the value in kg (null when the day's weight was cleared), the progress photos
 * and where it came from ("draleto", Health Connect, HealthKit). The id is the first four
 * characters of the user id followed by day_month_year (WeightModel.generateWeightID).
 */
@Keep
class Weight(
    id: String,
    var value: Double?,
    registrationDate: Date,
    var images: ArrayList<String>,
    var source: String
) : Serializable {

    var uid: String = id

    var registrationDateUTC: Date = registrationDate

    /** The day of the weigh-in, read from the id; null when the id holds no date. */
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

    /** The day of the weigh-in, falling back to registrationDateUTC when the id holds no date. */
    fun fetchRealRegistrationDate(context: Context): Date = realRegistrationDate ?: registrationDateUTC

    override fun equals(other: Any?): Boolean =
        other is Weight && other.uid == uid && other.value == value &&
            other.registrationDateUTC == registrationDateUTC && other.images == images && other.source == source

    override fun hashCode(): Int = uid.hashCode()

    override fun toString(): String = "Weight(uid=$uid, value=$value, registrationDateUTC=$registrationDateUTC, images=$images, source=$source)"
}
