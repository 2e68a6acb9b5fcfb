package prefs

import android.content.SharedPreferences

/**
 * One SharedPreferences file handed to the classes that read and write their flags in it (the plan
 * view model reads the last dashboard tab from it).
 */
class SharedPreferencesItem(val sharedPreferences: SharedPreferences)
