package app.ui.compose2

import android.content.Intent
import androidx.fragment.app.Fragment
import account.AccountViewModel
import app.compose.util.AppUtils
import app.ui.actions2.ViewUtils

/*
 * ViewUtils' screen helpers under the names the compose actions of this package call them by; each
 * hands on to the helper that does it.
 */

/**
 * The paywall opened from [fragment] with [source] as where it comes from, as the settings rows open
 * it ([ViewUtils.showPaywall]; [mask] is the compiled defaults mask the callers pass).
 */
fun ViewUtils.navigateWithAnimation(fragment: Fragment, intent: Intent?, launch: ((Intent) -> Unit)?, source: String, mask: Int) =
    showPaywall(fragment, intent, launch, source, mask)

/** The paywall opened from [fragment] by a banner; [launch] starts the paywall intent. */
fun ViewUtils.openPaywall(fragment: Fragment, intent: Intent?, launch: ((Intent) -> Any?)?, source: String) =
    showPaywall(fragment, intent, launch?.let { start -> { paywall: Intent -> start(paywall); Unit } }, source)

/** The spinner over the whole screen, which takes every touch while it shows ([ViewUtils.setProgressVisible]). */
fun ViewUtils.setOverlay(fragment: Fragment, visible: Boolean) = setProgressVisible(fragment, visible)

/**
 * Stores the theme picked in the appearance rows: [mode] 0 follows the system, 1 light, 2 dark (the
 * ordinals of AppUtils.DarkModeType, which the preferences keep as keyDarkMode).
 */
fun AccountViewModel.saveDarkMode(mode: Int) {
    repository.appPreferences.setDarkMode(AppUtils.DarkModeType.entries[mode])
}
