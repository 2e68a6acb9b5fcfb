package app.holder

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.FoodRecommendation
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.LocalizedFoodName
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.ServingSetting
import converters.Converters
import converters.ConvertsDatabase

// The LocalizedPlannerFood column readers that TaggedHolder's queries call on the DAO's converters:
// they hand on to ConvertsDatabase, which holds the planner food converters.

internal fun Converters.toNameFromString(value: String?): List<LocalizedFoodName> =
    ConvertsDatabase.toNameFromString(value)

internal fun Converters.toRecommendationFromString(value: String?): List<FoodRecommendation> =
    ConvertsDatabase.toRecommendationFromString(value)

internal fun Converters.toServingSettingFromString(value: String?): List<ServingSetting> =
    ConvertsDatabase.toServingSettingFromString(value)
