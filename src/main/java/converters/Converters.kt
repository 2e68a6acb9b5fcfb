package converters

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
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

    fun jsonToList(value: String?): ArrayList<String> = ArrayList(fromStringToList(value))

    fun fromList(list: List<String>?): String = fromListToString(list)
}
