package planner

import prefs.SharedPreferencesItem

/** Whether the plan shows the fasting card; null forgets the choice. */
class FastingPlanUseCase(private val preferences: SharedPreferencesItem) {

    operator fun invoke(show: Boolean?) {
        preferences.putFlag("SHOW_FASTING_CARD", show)
    }
}
