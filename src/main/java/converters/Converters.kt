package converters

import com.dalrivo.technologies.Draleto.refactor.data.local.models.PerfectWeek
import com.dalrivo.technologies.Draleto.refactor.data.local.models.RepetitiveMealModel
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dataclass.ShortCut
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.Date

/**
 * Room type converters shared by the DAOs of DraletoDatabase. Dates are stored as epoch
 * milliseconds (INTEGER columns) and string lists as JSON arrays (TEXT columns). The DAOs reach this
 * object through their `converter` / `converters` field; other code calls it directly.
 */
object Converters {
    private val gson = Gson()
    private val stringListType = object : TypeToken<ArrayList<String>>() {}.type

    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

    fun toTimestamp(date: Date?): Long? = date?.time

    fun toDate(value: Long?): Date? = fromTimestamp(value)

    /**
     * A blank or unreadable column gives an empty list, so a stored "" never aborts a read.
     */
    fun fromStringToList(value: String?): MutableList<String> {
        if (value.isNullOrBlank()) return ArrayList()
        return try {
            gson.fromJson<ArrayList<String>>(value, stringListType) ?: ArrayList()
        } catch (e: Exception) {
            ArrayList()
        }
    }

    fun fromListToString(list: List<String>?): String = gson.toJson(list ?: emptyList<String>())

    fun toStringList(value: String?): ArrayList<String> = ArrayList(fromStringToList(value))

    /**
     * A JSON array column whose element type is the caller's (List<Int> for interests and meal
     * types, List<String> for weekdays and notification ids): whole numbers come back as Int, other
     * numbers as Double, text as String and booleans as Boolean, so the list holds what was stored.
     * A blank or unreadable column gives an empty list.
     */
    @Suppress("UNCHECKED_CAST")
    fun jsonToList(value: String?): List<Nothing> {
        val result = ArrayList<Any?>()
        if (value.isNullOrBlank()) return result as List<Nothing>
        try {
            for (element in JsonParser.parseString(value).asJsonArray) {
                result.add(
                    when {
                        element.isJsonNull -> null
                        element.isJsonPrimitive && element.asJsonPrimitive.isNumber -> {
                            val number = element.asNumber.toDouble()
                            if (number == Math.rint(number) && Math.abs(number) <= Int.MAX_VALUE) number.toInt() else number
                        }
                        element.isJsonPrimitive && element.asJsonPrimitive.isBoolean -> element.asBoolean
                        element.isJsonPrimitive -> element.asString
                        else -> element.toString()
                    }
                )
            }
        } catch (e: Exception) {
            result.clear()
        }
        return result as List<Nothing>
    }

    /** Any list as its JSON array (the form jsonToList reads back). */
    fun fromAnyList(list: List<*>?): String = gson.toJson(list ?: emptyList<Any>())

    private inline fun <reified T> listFromJson(value: String?): ArrayList<T> =
        listFromJson(value, object : TypeToken<ArrayList<T>>() {}.type)

    /** A JSON array column read as a list of listType; blank or unreadable gives an empty list. */
    fun <T> listFromJson(value: String?, listType: Type): ArrayList<T> {
        if (value.isNullOrBlank()) return ArrayList()
        return try {
            gson.fromJson<ArrayList<T>>(value, listType) ?: ArrayList()
        } catch (e: Exception) {
            ArrayList()
        }
    }

    fun toRepetitiveMealList(value: String?): List<RepetitiveMealModel> = listFromJson(value)

    /** null for a null list, so the column stays NULL. */
    fun fromRepetitiveMealList(list: List<*>?): String? = list?.let { gson.toJson(it) }

    fun toPurchaseTokenList(value: String?): List<String> = toStringList(value)

    fun fromPurchaseTokenList(list: List<String>?): String = fromListToString(list)

    fun toShortcutList(value: String?): List<ShortCut>? = listFromJson(value)

    fun fromShortcutList(list: List<ShortCut>?): String? = list?.let { gson.toJson(it) }

    fun toPerfectWeekList(value: String?): List<PerfectWeek>? = listFromJson(value)

    fun fromPerfectWeekList(list: List<PerfectWeek>?): String? = list?.let { gson.toJson(it) }

    /** Any value as JSON (the form the list readers above read back). */
    fun toJson(value: Any?): String? = value?.let { gson.toJson(it) }

    fun fromList(list: List<*>?): String = gson.toJson(list ?: emptyList<Any>())
}
