// Names the minifier left for DataStore's preferences (datastore-preferences-core), for the
// shared-preferences migration the app carries (app.progress.MixedSuspendLambda, kind 1):
// PreferencesSnapshot is MutablePreferences, built from a key map and a frozen flag as the library
// builds it (its constructor is internal, so the map is copied into a new MutablePreferences);
// PreferenceKey is Preferences.Key; put(key, value) is set(key, value).
package preferences

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

/** androidx.datastore.preferences.core.MutablePreferences */
typealias PreferencesSnapshot = MutablePreferences

/** androidx.datastore.preferences.core.Preferences.Key (of any value type) */
typealias PreferenceKey = Preferences.Key<Any>

/**
 * MutablePreferences(preferencesMap, startFrozen): the preferences of [map]; frozen (read-only)
 * when [startFrozen].
 */
fun PreferencesSnapshot(map: Map<Preferences.Key<*>, Any>, startFrozen: Boolean): MutablePreferences {
    val result = emptyPreferences().toMutablePreferences()
    map.forEach { (key, value) -> result.put(key, value) }
    return if (startFrozen) result.toPreferences() as MutablePreferences else result
}

/** MutablePreferences.set(key, value) with the key's value type unchecked. */
@Suppress("UNCHECKED_CAST")
fun MutablePreferences.put(key: Preferences.Key<*>, value: Any) {
    set(key as Preferences.Key<Any>, value)
}
