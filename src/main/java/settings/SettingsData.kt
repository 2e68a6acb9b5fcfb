package settings

import features.FeatureFlags
import session.SessionData

/**
 * Crash-reporting settings: when they expire ([expiresAtMillis], wall-clock time), the session
 * limits, the feature flags and the on-demand upload limits (uploads per minute, backoff base and
 * backoff step in seconds).
 */
data class SettingsData(
    val expiresAtMillis: Long,
    val sessionData: SessionData,
    val featureFlags: FeatureFlags,
    val onDemandUploadRatePerMinute: Double,
    val onDemandBackoffBase: Double,
    val onDemandBackoffStepDurationSeconds: Int,
) {
    /** Whether the settings expired at [currentTimeMillis]. */
    fun isExpired(currentTimeMillis: Long): Boolean = expiresAtMillis < currentTimeMillis
}
