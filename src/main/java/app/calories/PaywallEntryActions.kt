package app.calories

import androidx.fragment.app.FragmentActivity

/** What the premium entry row of the calories screen does when tapped: opens the paywall in [host]. */
fun interface PaywallEntryActions {
    fun openPaywall(host: FragmentActivity)
}
