package app.data.preferences

import app.billing.FreeTrialManager
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

// The free trial and subscription state kept in the preferences. These are Kotlin extensions
// rather than members of the Java AppPreferences because FreeTrialManager is not in the build yet;
// callers import them from this package.

private const val KEY_FREE_TRIAL_RESPONSE = "FREE_TRIAL_RESPONSE"

/**
 * The user's free trial and subscription state as last read from the store (JSON under
 * "FREE_TRIAL_RESPONSE"); null when none was saved or it can't be read.
 */
fun AppPreferences.getFreeTrialResponse(): FreeTrialManager? {
    val json = getPrefs().getString(KEY_FREE_TRIAL_RESPONSE, null) ?: return null
    return try {
        Gson().fromJson(json, FreeTrialManager::class.java)
    } catch (e: JsonSyntaxException) {
        null
    }
}

/** Saves the free trial and subscription state; null removes it. */
fun AppPreferences.setFreeTrialResponse(value: FreeTrialManager?) {
    if (value == null) {
        getPrefs().edit().remove(KEY_FREE_TRIAL_RESPONSE).apply()
    } else {
        getPrefs().edit().putString(KEY_FREE_TRIAL_RESPONSE, Gson().toJson(value)).apply()
    }
}

/** The free trial state (getFreeTrialResponse), under the name the plan's menu uses. */
// Its own JVM name: getFreeTrialManager(AppPreferences) is already the getter of the property freeTrialManager.
@JvmName("freeTrialManagerOf")
fun AppPreferences.getFreeTrialManager(): FreeTrialManager? = getFreeTrialResponse()

/** The free trial state (getFreeTrialResponse), as a property, the way the database tab reads it. */
val AppPreferences.freeTrialManager: FreeTrialManager?
    get() = getFreeTrialResponse()
