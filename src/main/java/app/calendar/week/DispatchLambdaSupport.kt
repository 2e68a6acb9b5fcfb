package app.calendar.week

import app.data.preferences.AppPreferences

/**
 * The stored value DispatchLambda kind 28 reads (and shows divided by 20: 100 gives 5.0), kept in the
 * preferences under "CURRENT_VALUE"; 0 until something stores one (no file does yet).
 */
fun AppPreferences.currentValue(): Int = prefs.getInt("CURRENT_VALUE", 0)
