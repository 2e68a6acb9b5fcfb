/*
 * Suspends, then restarts the holder's auto-scroll timer.
 */
package app.plan.ui

import androidx.fragment.app.Fragment

suspend fun DiscountBannerViewHolder.loadCarousel(
    fragment: Fragment) {
    restartAutoScrollAfterDelay(fragment = fragment)
}
