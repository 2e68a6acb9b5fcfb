package converters

import com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications.MealNotificationModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MealProportions
import com.google.gson.reflect.TypeToken

/*
 * The JSON list converters of the user and notification tables whose element types live in the
 * model files (kept apart from Converters so Converters builds without them).
 */

fun Converters.toMealProportionList(value: String?): List<MealProportions> =
    listFromJson(value, object : TypeToken<ArrayList<MealProportions>>() {}.type)

fun Converters.fromMealProportionList(list: List<MealProportions>?): String =
    fromAnyList(list ?: emptyList<MealProportions>())

fun Converters.toMealNotificationList(value: String?): List<MealNotificationModel> =
    listFromJson(value, object : TypeToken<ArrayList<MealNotificationModel>>() {}.type)

fun Converters.fromMealNotificationList(list: List<MealNotificationModel>?): String =
    fromAnyList(list ?: emptyList<MealNotificationModel>())
