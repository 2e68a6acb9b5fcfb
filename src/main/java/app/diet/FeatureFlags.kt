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
class FeatureFlags(private val preferences: SharedPreferencesItem) {

    /** Reads the stored flags off the main thread (the same read as PlannerViewModel.loadUnusedFeatures). */
    suspend fun checkFlags(): UnusedFeaturesParameter = withContext(Dispatchers.IO) { UnusedFeaturesRepository(preferences).load() }
}
