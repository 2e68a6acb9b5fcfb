package app.auth

import android.content.Context
import android.content.SharedPreferences
import app.data.preferences.AppPreferences
import app.sync.RegularItemsFacade
import app.sync.TeamFacade
import app.sync.UserRepository
import sync.SyncStarter

/**
 * The holder the sign-in's background jobs (ActivationStateJob, StartupSyncJob, WeightSyncJob,
 * ForcedWeightUploadJob) reach the device, the user's repository and the facades through.
 */
class InjectableBottomSheetHost(
    val context: Context,
    val userRepository: UserRepository,
    val syncStarter: SyncStarter,
    val regularItemsFacade: RegularItemsFacade,
    val teamFacade: TeamFacade,
) {
    /** The application's context (its preferences file through [preferences]). */
    val appContext: Context get() = context.applicationContext
}

/** The app's preferences file (AppPreferences') of this context, for raw keys. */
val Context.preferences: SharedPreferences get() = AppPreferences.getPreferences(this)

/** Writes the boolean pref [key] (as the coach screens' helper does). */
object ChatRouteHelpers {
    fun saveBooleanPref(preferences: SharedPreferences, key: String, value: Boolean) =
        app.prefs.saveBooleanPref(preferences, key, value)
}
