package app.sync

import android.content.SharedPreferences
import app.data.preferences.AppPreferences

/**
 * Hands the app's preferences file to the classes built around it (the plan view model's value
 * holders, the parameter updater that stores the remote parameters in it). Open: the per-user
 * MessageRepository is one too, the holder AppComponent.createParameterFacade passes.
 */
open class CompositeHelper(val appPreferences: AppPreferences) {
    /** The preferences file itself (FoodMigrationLambda writes its flag there). */
    @JvmField
    val sharedPreferences: SharedPreferences = appPreferences.sharedPreferences

    /** The app's preferences themselves, as the user-properties upload reads the medal flags from them. */
    val primary: AppPreferences get() = appPreferences
}
