package app.onboarding

import app.flow.ConfigStore
import kotlinx.coroutines.tasks.await

/**
 * After a sign-up (GoogleSignUpHandler, detached): fetches and activates the Remote Config values the
 * features read. A failed fetch keeps the values in place.
 */
suspend fun prefetchFeatures(configStore: ConfigStore) {
    try {
        configStore.fetchAndActivate().await()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
