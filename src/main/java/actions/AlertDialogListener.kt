package actions

/** The buttons of a paywall shown as a dialog (PayWallLauncher.PaywallScreen): accept (buy) and dismiss. */
interface AlertDialogListener {
    fun onAccept()
    fun onDismiss()
}
