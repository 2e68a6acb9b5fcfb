package app.usage

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import app.analytics.flags.SwitchLambda
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private val Context.dailyUsageDataStore: DataStore<Preferences> by preferencesDataStore(name = "daily_usage")

/**
 * The days on which features were used, kept in a preferences DataStore: each string-set entry
 * holds the days (yyyy-MM-dd) its feature was used on. [pruneStaleEntries] keeps today in each
 * entry that holds it, drops the others and stores how many were kept under [COUNT_KEY]
 * (SwitchLambda kind 27).
 */
class DailyUsageStore(val context: Context) {

    /** The day of [millis] as the entries store it (yyyy-MM-dd, device time zone). */
    fun formatDate(millis: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(millis))

    /** Drops the days before today from every entry and stores the count of entries used today. */
    suspend fun pruneStaleEntries() {
        context.dailyUsageDataStore.edit { preferences -> SwitchLambda(this, 27).invoke(preferences) }
    }

    companion object {
        /** How many entries were used today, as the last prune counted them. */
        val COUNT_KEY: Preferences.Key<Long> = longPreferencesKey("daily_usage_count")
    }
}
