package app.serialization

import com.google.gson.Gson

/** JSON of the values the app keeps in its preferences. */
object JsonUtils {

    /** [value] as JSON (Gson, the form the preferences' readers parse back). */
    @JvmStatic
    fun toJsonString(value: Any?): String = Gson().toJson(value)
}
