package water

import prefs.SharedPreferencesItem

/** Whether the plan shows the water card; null forgets the choice. */
class WaterIntakeUseCase(private val preferences: SharedPreferencesItem) {

    operator fun invoke(show: Boolean?) {
        val editor = preferences.sharedPreferences.edit()
        if (show == null) editor.remove("SHOW_WATER_CARD") else editor.putBoolean("SHOW_WATER_CARD", show)
        editor.apply()
    }
}
