package app.ui.actions2

/**
 * Reminders that open the app through SplashActivity, by the id they are posted with; the id is
 * logged as the opened notification's name.
 */
enum class ReminderNotification(val id: Int) {
    /** Reminds a user who left the registration unfinished. */
    FINISH_REGISTER(28)
}
