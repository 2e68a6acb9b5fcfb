package app.holder

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.FoodRecommendation
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.LocalizedFoodName
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.ServingSetting
import converters.Converters
import converters.ConvertsDatabase
import foundation.PendingRequest
import vectors.ItemVector
import vectors.ItemVectors

// Members TaggedHolder uses that its types lack: the LocalizedPlannerFood column readers its queries
// call on the DAO's converters (they hand on to ConvertsDatabase, which holds the planner food
// converters), and the backing array of its request vector.

internal fun Converters.toNameFromString(value: String?): List<LocalizedFoodName> =
    ConvertsDatabase.toNameFromString(value)

internal fun Converters.toRecommendationFromString(value: String?): List<FoodRecommendation> =
    ConvertsDatabase.toRecommendationFromString(value)

internal fun Converters.toServingSettingFromString(value: String?): List<ServingSetting> =
    ConvertsDatabase.toServingSettingFromString(value)

/** The backing array of a request vector (MutableVector.content, internal to compose-runtime). */
internal val ItemVector.content: Array<PendingRequest?>
    get() = ItemVectors.content(this)
