package app.util

import com.dalrivo.technologies.Draleto.refactor.data.local.models.RepetitiveMealModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Reading the JSON strings the app keeps in its preferences. */
object StringUtils {
    private val gson = Gson()
    private val repetitiveMealListType = object : TypeToken<ArrayList<RepetitiveMealModel>>() {}.type

    /**
     * The repetitive meals of the preference JSON (AppPreferences.getRepetitiveMealsJson, written by
     * SerializationUtils.toJson). A blank string gives an empty list; JSON that does not read throws.
     */
    fun parseMealList(json: String): List<RepetitiveMealModel> {
        if (json.isBlank()) return ArrayList()
        return gson.fromJson<ArrayList<RepetitiveMealModel>>(json, repetitiveMealListType) ?: ArrayList()
    }
}
