package menuactions

import app.sync.DraletoEventLogger

/**
 * What the main screen's notification reminder (UiHelpers.MenuScreen) hands back to the screen that
 * shows it: [onAccept] after the user went to allow notifications, [onDismiss] when they chose later.
 */
class MenuActions(val onAccept: (() -> Unit)?, val onDismiss: (() -> Unit)?)

/** The reminder's "later" button (kind 4): the answer is logged and the reminder closes. */
class MenuSecondaryAction(
    private val analytics: DraletoEventLogger,
    private val actions: MenuActions?,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        analytics.logNotificationReminderBottomSheet("later")
        actions?.onDismiss?.invoke()
    }
}
