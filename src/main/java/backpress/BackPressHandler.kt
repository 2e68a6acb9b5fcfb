package backpress

import androidx.activity.OnBackPressedCallback

/**
 * Back on the paywall screens that are left only through their own buttons (kind 5 the referral
 * code screen, kind 6 the restore or set-up plan screen): while [enabled], back is taken and does
 * nothing.
 */
class BackPressHandler(enabled: Boolean, val kind: Int) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
    }
}
