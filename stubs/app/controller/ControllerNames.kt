// The owners TaskRunner kinds 13 and 14 run, in the shape the minifier left them (package
// app.controller): a holder of a closable controller, and the paywall host that reopens itself.
package app.controller

/** Holds [controller]; TaskRunner kind 13 closes it (without animation) while its state is 4. */
interface ControllerHolder {
    val controller: Controller
}

/** A controller with a state number ([viewModel]) that closes. */
interface Controller {
    val viewModel: Int
    fun close(animate: Boolean)
}

/** The paywall's host: its state number ([viewModel]) and reopening; kind 14 reopens it in state 9. */
interface PaywallHost {
    val viewModel: Int
    fun reopen()
}
