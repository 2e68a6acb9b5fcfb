package repository

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.classes.UnusedFeaturesParameter
import prefs.SharedPreferencesItem

/**
 * Where the UNUSED_FEATURE_* flags live (teams, recipe tab, register weight, create recipe,
 * shopping list): the plan view model reads and writes them in [preferences].
 */
class UnusedFeaturesRepository(val preferences: SharedPreferencesItem) {

    /** The stored flags; a flag that was never saved reads as true. */
    fun load(): UnusedFeaturesParameter {
        val preferences = preferences.sharedPreferences
        return UnusedFeaturesParameter(
            preferences.getBoolean("UNUSED_FEATURE_TEAMS", true),
            preferences.getBoolean("UNUSED_FEATURE_RECIPE_TAB", true),
            preferences.getBoolean("UNUSED_FEATURE_REGISTER_WEIGHT", true),
            preferences.getBoolean("UNUSED_FEATURE_CREATE_RECIPE", true),
            preferences.getBoolean("UNUSED_FEATURE_SHOPPINGLIST", true)
        )
    }
}
