package app.calories

import androidx.fragment.app.Fragment
import app.ui.actions2.ViewUtils

/**
 * The navigation PremiumDialogAction runs for a user without premium who taps the streak badge: the
 * paywall opened from [fragment] with [fragmentName] ("STREAKS") as the screen it comes from
 * ([ViewUtils.openPremiumScreen]). Reading: "navigate" to a named screen is, for a locked feature, the
 * paywall, as the plan's other premium prompts open it.
 */
internal fun ViewUtils.navigate(fragment: Fragment, fragmentName: String) = openPremiumScreen(fragment, fragmentName)
