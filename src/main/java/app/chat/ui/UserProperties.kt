package app.chat.ui

import app.sync.DraletoEventLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

/**
 * After a sign-in: ties the analytics of this device to the user ([userId]) and stores the user
 * properties later events are grouped by (premium, country, languages, sign-in method). Nothing
 * is sent without a logger.
 */
@JvmName("logUserPropertiesWith")
fun logUserProperties(logger: DraletoEventLogger?, userId: String, user: User, method: String) {
    logger?.logUserProperties(userId, user, method)
}

/** The same, called on the logger. */
fun DraletoEventLogger.logUserProperties(userId: String, user: User, method: String) =
    logUserProperties(firebaseAnalytics, userId, user, method)

/** The same, on the analytics instance itself (the Google sign-in's UserBackupJob). */
fun logUserProperties(analytics: FirebaseAnalytics, userId: String, user: User, method: String) {
    analytics.setUserId(userId)
    analytics.setUserProperty("premium", user.isPremium.toString())
    analytics.setUserProperty("country", user.country)
    analytics.setUserProperty("language", user.language)
    analytics.setUserProperty("databaseLanguage", user.databaseLanguage)
    analytics.setUserProperty("signInMethod", method)
}
