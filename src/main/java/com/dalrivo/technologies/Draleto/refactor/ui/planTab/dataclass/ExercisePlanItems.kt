package com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass

import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DefaultExerciseModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.RecurrentExerciseModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.SingleExerciseModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.SyncExerciseModel
import java.util.Date

/** A default exercise of a day as stored in the day's document (type "DefaultExercise"). */
@Keep
data class DefaultExercisePlanItem(
    override val uniqueID: String,
    override val type: String,
    val dateAddObj: Date,
    val isStrength: Boolean,
    val burnedCalories: Double,
    val duration: Double,
    val timeUnit: Int,
    val met: Double,
    val objectID: String,
    val name: String,
    val category: String
) : ExercisePlanItem() {
    fun toDefaultExerciseModel(dailyRecordID: String): DefaultExerciseModel = DefaultExerciseModel(
        uniqueID, dailyRecordID, dateAddObj, isStrength, burnedCalories, objectID, name, category, duration, timeUnit, met
    )
}

/** An exercise logged once on a day, as stored in the day's document (type "SingleExercise"). */
@Keep
data class SingleExercisePlanItem(
    override val uniqueID: String,
    override val type: String,
    val dateAddObj: Date,
    val isStrength: Boolean,
    val burnedCalories: Double,
    val duration: Double,
    val timeUnit: Int,
    val met: Double,
    val objectID: String,
    val name: String,
    val category: String
) : ExercisePlanItem() {
    fun toSingleExerciseModel(dailyRecordID: String): SingleExerciseModel = SingleExerciseModel(
        uniqueID, dailyRecordID, dateAddObj, isStrength, burnedCalories, objectID, name, category, duration, timeUnit, met
    )
}

/**
 * An exercise imported from a health app, as stored in the day's document (type "SyncExercise"):
 * its duration in seconds (timeInterval), the kind the health app reported and the app it came from.
 */
@Keep
data class SyncExercisePlanItem(
    override val uniqueID: String,
    override val type: String,
    val dateAddObj: Date,
    val isStrength: Boolean,
    val burnedCalories: Double,
    val name: String,
    val timeInterval: Double,
    val typeExerciseHealth: String,
    val from: String
) : ExercisePlanItem() {
    fun toSyncExerciseModel(dailyRecordID: String): SyncExerciseModel = SyncExerciseModel(
        uniqueID, dailyRecordID, dateAddObj, isStrength, burnedCalories, name, timeInterval, typeExerciseHealth, from
    )
}

fun RecurrentExercisePlanItem.toRecurrentExerciseModel(dailyRecordID: String): RecurrentExerciseModel = RecurrentExerciseModel(
    uniqueID, dailyRecordID, dateAddObj, isStrength, burnedCalories, objectID, name, category, duration, timeUnit, met, time
)

/**
 * Reads the "exercises" map of a day's document, keyed by uniqueID. The entry's "type" picks the
 * kind; an entry of another type or without the fields of its kind is left out. [date] is the
 * day, taken when an entry has no date of its own.
 */
internal fun readExercisesPlanItemMap(map: Map<*, *>, date: Date): Map<String, ExercisePlanItem> {
    val result = LinkedHashMap<String, ExercisePlanItem>()
    map.forEach { (key, value) ->
        val entry = value as? Map<*, *> ?: return@forEach
        val uniqueID = entry["uniqueID"]?.toString() ?: key.toString()
        val type = entry["type"]?.toString() ?: return@forEach
        val added = PlanItemMaps.date(entry["dateAddObj"]) ?: date
        val isStrength = PlanItemMaps.bool(entry["isStrength"]) ?: false
        val burned = PlanItemMaps.double(entry["burnedCalories"]) ?: 0.0
        val item: ExercisePlanItem? = when (type) {
            "RecurrentExercise" -> RecurrentExercisePlanItem(
                uniqueID, type, added, isStrength, burned,
                PlanItemMaps.double(entry["duration"]) ?: 0.0, PlanItemMaps.int(entry["timeUnit"]) ?: 0,
                PlanItemMaps.double(entry["met"]) ?: 0.0, entry["objectID"]?.toString() ?: "",
                entry["name"]?.toString() ?: "", entry["category"]?.toString() ?: "", PlanItemMaps.int(entry["time"]) ?: 0
            )
            "DefaultExercise" -> DefaultExercisePlanItem(
                uniqueID, type, added, isStrength, burned,
                PlanItemMaps.double(entry["duration"]) ?: 0.0, PlanItemMaps.int(entry["timeUnit"]) ?: 0,
                PlanItemMaps.double(entry["met"]) ?: 0.0, entry["objectID"]?.toString() ?: "",
                entry["name"]?.toString() ?: "", entry["category"]?.toString() ?: ""
            )
            "SingleExercise" -> SingleExercisePlanItem(
                uniqueID, type, added, isStrength, burned,
                PlanItemMaps.double(entry["duration"]) ?: 0.0, PlanItemMaps.int(entry["timeUnit"]) ?: 0,
                PlanItemMaps.double(entry["met"]) ?: 0.0, entry["objectID"]?.toString() ?: "",
                entry["name"]?.toString() ?: "", entry["category"]?.toString() ?: ""
            )
            "SyncExercise" -> SyncExercisePlanItem(
                uniqueID, type, added, isStrength, burned, entry["name"]?.toString() ?: "",
                PlanItemMaps.double(entry["timeInterval"]) ?: 0.0, entry["typeExerciseHealth"]?.toString() ?: "",
                entry["from"]?.toString() ?: ""
            )
            else -> null
        }
        if (item != null) result[uniqueID] = item
    }
    return result
}
