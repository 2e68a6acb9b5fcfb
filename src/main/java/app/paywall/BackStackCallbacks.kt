package app.paywall

/**
 * The back-stack callbacks of the subscription screens (cancellation flow, plan overview, reasons
 * dialog, import steps), each built on the screens' navigation3 back stack with a kind. Kind 19 (the
 * weight confirmation of BackstackActions) leaves the current screen and the one beneath it; kind 6
 * (the reasons step's confirm, ScreenEventHandlers kind 0: the reasons were sent) goes on to the
 * flow's last step in its place; every other kind the callers pass (a dismiss, a confirm or a back
 * click) leaves the current screen.
 */
class BackStackCallbacks(
    private val backStack: l5.g_2,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            19 -> {
                backStack.removeLastOrNull()
                backStack.removeLastOrNull()
            }
            6 -> {
                backStack.removeLastOrNull()
                backStack.add(ManageSubscriptionCancelled)
            }
            else -> backStack.removeLastOrNull()
        }
    }
}
