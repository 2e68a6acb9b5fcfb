package app.diet

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.classes.UnusedFeaturesParameter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import prefs.SharedPreferencesItem
import repository.UnusedFeaturesRepository

/**
 * The main screen's access to the feature switches of the diet screens. HomeViewModel receives it as a constructor dependency.
 * The switches are the UNUSED_FEATURE_* flags the app keeps in its preferences (see [UnusedFeaturesRepository]).
 */
class FeatureFlags @JvmOverloads constructor(private val preferences: SharedPreferencesItem? = null) {

    /** Reads the stored flags off the main thread; a flag never saved reads as true (as PlannerViewModel.loadUnusedFeatures). */
    suspend fun checkFlags(): UnusedFeaturesParameter = withContext(Dispatchers.IO) {
        val stored = preferences?.sharedPreferences
        fun flag(key: String) = stored?.getBoolean(key, true) ?: true
        UnusedFeaturesParameter(
            flag("UNUSED_FEATURE_TEAMS"),
            flag("UNUSED_FEATURE_RECIPE_TAB"),
            flag("UNUSED_FEATURE_REGISTER_WEIGHT"),
            flag("UNUSED_FEATURE_CREATE_RECIPE"),
            flag("UNUSED_FEATURE_SHOPPINGLIST"),
        )
    }
}
