package app.dailyrecord

import app.data.preferences.AppPreferences
import app.sync.RegularItemsFacade

/**
 * What the day's suggestion fetchers (fetchFoodSuggestions, fetchMealSuggestions) read: the
 * facade that asks the services for suggestions and the preferences that keep the recipes the
 * model recommended before.
 */
class ScaleAnimationUpdaterFactory(
    val regularItemsFacade: RegularItemsFacade,
    val appPreferences: AppPreferences,
)
