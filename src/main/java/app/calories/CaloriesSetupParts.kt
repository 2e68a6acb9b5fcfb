package app.calories

import android.content.Intent
import androidx.fragment.app.Fragment
import app.ui.actions2.ViewUtils

// Members the calories screen's setup and export action (CaloriesSetupAction) calls.

/** [message] as a toast of [fragment]; nothing without a fragment. */
fun ViewUtils.showMessage(fragment: Fragment?, message: String) {
    fragment?.let { showMessage(it, message) }
}

/** The paywall opened from [fragment] with its [source] (ViewUtils.showPaywall); nothing without a fragment. */
fun ViewUtils.openPaywall(fragment: Fragment?, intent: Intent?, launch: ((Intent) -> Unit)?, source: String) {
    fragment?.let { showPaywall(it, intent, launch, source) }
}
