package exercise

import prefs.SharedPreferencesItem

/** The plan's exercise card settings; [setVisible] stores whether the card shows (null forgets it). */
class ExerciseRepository(private val preferences: SharedPreferencesItem) {

    fun setVisible(show: Boolean?) {
        val editor = preferences.sharedPreferences.edit()
        if (show == null) editor.remove("SHOW_EXERCISE_CARD") else editor.putBoolean("SHOW_EXERCISE_CARD", show)
        editor.apply()
    }
}
