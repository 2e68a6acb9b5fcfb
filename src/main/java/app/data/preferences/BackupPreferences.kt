package app.data.preferences

import android.content.Context
import android.content.SharedPreferences

/**
 * What the login screen remembers about the last sign-in: the account's email (shown as the
 * identifier) and the Firebase provider id ("google.com", "facebook.com", "password"). Kept in its
 * own file, apart from AppPreferences, so that it outlives a sign-out. Built once by
 * ServiceProvider with the application context.
 */
class BackupPreferences(context: Context) {

    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun saveEmail(email: String?) {
        prefs.edit().putString(KEY_LAST_EMAIL, email).apply()
    }

    fun setEmail(email: String?) = saveEmail(email)

    fun setLastEmail(email: String?) = saveEmail(email)

    fun setUserEmail(email: String?) = saveEmail(email)

    /** The email of the last signed-in account, null before the first sign-in. */
    fun fetchEmail(): String? = prefs.getString(KEY_LAST_EMAIL, null)

    fun getIdentifier(): String? = fetchEmail()

    fun saveAuthProvider(providerId: String?) {
        prefs.edit().putString(KEY_LAST_PROVIDER, providerId).apply()
    }

    fun setLastProvider(providerId: String?) = saveAuthProvider(providerId)

    fun setProviderId(providerId: String?) = saveAuthProvider(providerId)

    fun setProvider(providerId: String?) = saveAuthProvider(providerId)

    /** The Firebase provider id of the last sign-in, null before the first sign-in. */
    fun getProvider(): String? = prefs.getString(KEY_LAST_PROVIDER, null)

    fun getProviderName(): String? = getProvider()

    companion object {
        const val PREFERENCES_NAME = "DraletoBackupPreferences"
        private const val KEY_LAST_EMAIL = "LAST_EMAIL"
        private const val KEY_LAST_PROVIDER = "LAST_PROVIDER"
    }
}
