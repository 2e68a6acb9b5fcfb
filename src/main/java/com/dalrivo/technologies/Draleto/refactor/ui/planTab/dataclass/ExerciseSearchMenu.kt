package com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass

import java.io.Serializable
import java.util.Date

/**
 * An exercise as the exercise search and the edit sheet handle it: a catalogue entry (objectID,
 * localized names, category, MET) with the logged duration in timeUnit units and the calories it
 * burns. The search's filter menus (muscular group, modality, equipment) are values of this class
 * too; an empty one filters nothing.
 */
data class ExerciseSearchMenu(
    var uid: Int = 0,
    var uniqueID: String = "",
    var dailyRecordID: String = "",
    var creationDateUTC: Date = Date(),
    var isStrength: Boolean = false,
    var burnedCalories: Double = 0.0,
    var objectID: String = "",
    var name: String = "",
    var category: String = "",
    var duration: Double = 0.0,
    var timeUnit: Int = 0,
    var met: Double = 0.0,
    var nameES: String = "",
    var nameEN: String = "",
    var namePT: String = "",
    var nameFR: String = "",
) : Serializable {

    /** The name in language ("es", "en", "pt", "fr"); the stored name for any other. */
    fun nameFor(language: String): String = when (language.lowercase()) {
        "es" -> nameES
        "en" -> nameEN
        "pt" -> namePT
        "fr" -> nameFR
        else -> name
    }.ifEmpty { name }

    /**
     * The name the exercise search list shows: English when [isEnglish], else Spanish (the stored
     * name when that one is empty); for imperial users the speeds in it ("8 km/h") in mph.
     */
    fun fetchNameByLanguageAndMetric(isImperial: Boolean, isEnglish: Boolean): String {
        val localized = nameFor(if (isEnglish) "en" else "es")
        if (!isImperial) return localized
        return Regex("""(\d+(?:[.,]\d+)?) ?km/h""").replace(localized) {
            val kmh = it.groupValues[1].replace(',', '.').toDouble()
            "${Math.round(kmh * 0.621371 * 10) / 10.0} mph"
        }
    }
}
