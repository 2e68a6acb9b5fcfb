package com.dalrivo.technologies.Draleto.refactor.data.local

import androidx.annotation.Keep
import java.io.Serializable

/**
 * The usual meal times of one country (the default meal reminder times), keyed by country in a
 * map with an "Other" entry for the rest. A missing meal falls back to the reminder's own default.
 */
@Keep
data class CountryMealTimes(
    val breakfast: MealTime?,
    val midmorning: MealTime?,
    val lunch: MealTime?,
    val midAfternoon: MealTime?,
    val dinner: MealTime?
) : Serializable {

    /** A time of day, 24-hour clock. */
    @Keep
    data class MealTime(val hour: Int, val minute: Int) : Serializable
}
