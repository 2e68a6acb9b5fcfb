package app.navigation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import app.compose.compiled.runComposable
import paywall.PaywallEvent

/** The paywall navigation's composables in the compiled form ComposableLambdaDispatcher (kind 10) calls them in. */
object NavigationComponents {

    /**
     * Handles one paywall event: once per event it runs [onEvent] (the caller's navigation for it).
     * It draws nothing.
     */
    @JvmStatic
    fun EventContent(event: PaywallEvent, onEvent: () -> Unit, composer: Composer, changed: Int) {
        runComposable(composer, changed) {
            LaunchedEffect(event) { onEvent() }
        }
    }
}
