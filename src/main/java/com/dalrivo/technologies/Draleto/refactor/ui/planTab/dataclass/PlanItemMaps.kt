package com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass

import com.google.firebase.Timestamp
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonDeserializer
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import java.util.Date

/**
 * Reading the maps of a day's document back into the plan-item classes. A date in a document map
 * can be a Firestore Timestamp, a Date or epoch milliseconds; all three read back as a Date.
 */
internal object PlanItemMaps {
    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(Date::class.java, JsonSerializer<Date> { date, _, _ -> JsonPrimitive(date.time) })
        .registerTypeAdapter(Timestamp::class.java, JsonSerializer<Timestamp> { ts, _, _ -> JsonPrimitive(ts.toDate().time) })
        .registerTypeAdapter(Date::class.java, JsonDeserializer { json, _, _ ->
            when {
                json.isJsonPrimitive && json.asJsonPrimitive.isNumber -> Date(json.asLong)
                json.isJsonObject && json.asJsonObject.has("seconds") -> {
                    val obj = json.asJsonObject
                    val nanos = if (obj.has("nanoseconds")) obj.get("nanoseconds").asLong else 0L
                    Date(obj.get("seconds").asLong * 1000 + nanos / 1_000_000)
                }
                else -> Date(json.asString.toLong())
            }
        })
        .create()

    /**
     * The value of a map as an instance of [type] (its fields by name). A document keeps a Kotlin
     * `isEaten` flag under its bean name "eaten", so each flag is also read under its `is` name.
     */
    fun <T> read(value: Any?, type: Class<T>): T = gson.fromJson(withIsNames(gson.toJsonTree(value)), type)

    private fun withIsNames(json: JsonElement): JsonElement {
        if (json.isJsonArray) json.asJsonArray.forEach { withIsNames(it) }
        if (json.isJsonObject) {
            val obj = json.asJsonObject
            obj.entrySet().toList().forEach { (key, item) ->
                withIsNames(item)
                val isName = "is" + key.replaceFirstChar { it.uppercase() }
                if (item.isJsonPrimitive && item.asJsonPrimitive.isBoolean && !obj.has(isName)) obj.add(isName, item)
            }
        }
        return json
    }

    fun date(value: Any?): Date? = when (value) {
        is Date -> value
        is Timestamp -> value.toDate()
        is Number -> Date(value.toLong())
        else -> null
    }

    fun double(value: Any?): Double? = (value as? Number)?.toDouble()

    fun int(value: Any?): Int? = (value as? Number)?.toInt()

    fun bool(value: Any?): Boolean? = value as? Boolean
}
