package converters

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.FoodRecommendation
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.LocalizedFoodName
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.ServingSetting
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * The Room type converters of the LocalizedPlannerFood columns (names, recommendations and serving
 * settings as JSON arrays, string lists as Converters stores them). Kept apart from [Converters] so
 * that the shared converters do not depend on the planner food model.
 */
object ConvertsDatabase {
    private val gson = Gson()
    private val localizedNameListType = object : TypeToken<ArrayList<LocalizedFoodName>>() {}.type
    private val recommendationListType = object : TypeToken<ArrayList<FoodRecommendation>>() {}.type
    private val servingSettingListType = object : TypeToken<ArrayList<ServingSetting>>() {}.type

    /** A string-list column (neverWith, onlyWith): a JSON array; blank or unreadable reads as empty. */
    @JvmStatic
    fun toListFromString(value: String?): List<String> = Converters.fromStringToList(value)

    @JvmStatic
    fun fromListToString(list: List<String>?): String = Converters.fromListToString(list)

    /** The names column: the food's names by language. */
    @JvmStatic
    fun toNameFromString(value: String?): List<LocalizedFoodName> = readJsonList(value, localizedNameListType)

    @JvmStatic
    fun fromNameList(list: List<LocalizedFoodName>?): String = gson.toJson(list ?: emptyList<LocalizedFoodName>())

    /** The recommendations column. */
    @JvmStatic
    fun toRecommendationFromString(value: String?): List<FoodRecommendation> =
        readJsonList(value, recommendationListType)

    @JvmStatic
    fun fromRecommendationList(list: List<FoodRecommendation>?): String =
        gson.toJson(list ?: emptyList<FoodRecommendation>())

    /** The serving settings column. */
    @JvmStatic
    fun toServingSettingFromString(value: String?): List<ServingSetting> = readJsonList(value, servingSettingListType)

    @JvmStatic
    fun fromServingSettingList(list: List<ServingSetting>?): String =
        gson.toJson(list ?: emptyList<ServingSetting>())

    /** A blank or unreadable column gives an empty list, as Converters.fromStringToList does. */
    private fun <T> readJsonList(value: String?, type: Type): List<T> {
        if (value.isNullOrBlank()) return ArrayList()
        return try {
            gson.fromJson<ArrayList<T>>(value, type) ?: ArrayList()
        } catch (e: Exception) {
            ArrayList()
        }
    }
}
