package app.paywall2

import app.data.preferences.AppPreferences
import com.google.gson.Gson

/**
 * The paywall setup stored in the app's preferences under [KEY] as JSON: the plans on sale and
 * the free-trial stage of an organic user ("pre_start_trial" before the trial has started,
 * "post_start_trial" after). PaywallViewModel.initPaywall picks the page from it.
 */
data class PaywallConfig(
    val activePlans: List<String>? = null,
    val organicTrialStage: String? = null
) {
    fun isOrganicPreStartTrial(): Boolean = organicTrialStage == PRE_START_TRIAL

    fun isOrganicPostStartTrial(): Boolean = organicTrialStage == POST_START_TRIAL

    companion object {
        const val KEY = "PAYWALL_CONFIG"
        const val PRE_START_TRIAL = "pre_start_trial"
        const val POST_START_TRIAL = "post_start_trial"
    }
}

/** The stored paywall setup; null when none is stored or it can't be read. */
fun AppPreferences.getPaywallConfig(): PaywallConfig? {
    val json = prefs.getString(PaywallConfig.KEY, null) ?: return null
    return try {
        Gson().fromJson(json, PaywallConfig::class.java)
    } catch (e: Exception) {
        null
    }
}
