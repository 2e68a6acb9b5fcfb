// Members of DataStore's SharedPreferencesView (package migration), the view of the shared preferences
// a SharedPreferencesMigration reads: the library keeps the preferences and the migrated key set
// private, so sharedPrefs and keys read those fields by reflection.
package migration

import android.content.SharedPreferences
import androidx.datastore.migrations.SharedPreferencesView

/** The shared preferences the view reads (its private prefs). */
val SharedPreferencesView.sharedPrefs: SharedPreferences
    get() = SharedPreferencesView::class.java.getDeclaredField("prefs")
        .apply { isAccessible = true }.get(this) as SharedPreferences

/** The keys the migration takes over, null for all of them (its private keySet). */
@Suppress("UNCHECKED_CAST")
val SharedPreferencesView.keys: Set<String>?
    get() = SharedPreferencesView::class.java.getDeclaredField("keySet")
        .apply { isAccessible = true }.get(this) as Set<String>?
