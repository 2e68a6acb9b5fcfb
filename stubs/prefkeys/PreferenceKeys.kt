// The name the minifier left for DataStore's stringSetPreferencesKey (package prefkeys).
package prefkeys

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringSetPreferencesKey

/** stringSetPreferencesKey(name) */
fun stringSetKey(name: String): Preferences.Key<Set<String>> = stringSetPreferencesKey(name)
