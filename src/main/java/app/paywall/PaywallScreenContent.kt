package app.paywall

import androidx.compose.runtime.Composer

/**
 * The paywall screen's argument-less content as its restart callback (Al.B_2 kind 13) calls it in
 * compiled form (composer, changed flags). No file shows what it draws, so it draws nothing.
 */
object PaywallScreenKt {
    @JvmStatic
    fun Content(composer: Composer, changed: Int) {
    }
}
