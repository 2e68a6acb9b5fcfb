package com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass

import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.DocumentSnapshot
import com.google.gson.Gson
import com.google.gson.GsonBuilder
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

    /** The value of a map as an instance of [type] (its fields by name). */
    fun <T> read(value: Any?, type: Class<T>): T = gson.fromJson(gson.toJsonTree(value), type)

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

/** DocumentSnapshot.get(field) under its compiled name. */
internal fun DocumentSnapshot.d(field: String): Any? = get(field)

/** DocumentSnapshot.getId() under its compiled name. */
internal fun DocumentSnapshot.g(): String = id

/** DocumentChange.getDocument() under its compiled name. */
internal val DocumentChange.b: DocumentSnapshot
    get() = document
