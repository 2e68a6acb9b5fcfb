package planner

import prefs.SharedPreferencesItem

/**
 * Writes one optional on/off flag: a value is stored, null removes the key so the screen's
 * default applies again.
 */
internal fun SharedPreferencesItem.putFlag(key: String, value: Boolean?) {
    val editor = sharedPreferences.edit()
    if (value == null) editor.remove(key) else editor.putBoolean(key, value)
    editor.apply()
}
