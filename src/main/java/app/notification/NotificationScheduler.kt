package app.notification

/**
 * The main screen's access to the local notifications. HomeViewModel receives it as a constructor dependency;
 * none of the recovered code calls a member of it, so it declares none.
 */
class NotificationScheduler
