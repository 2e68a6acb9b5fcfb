package notifications

/**
 * The reminder settings' view model, which the settings screens import from this package: the one
 * view model lg.NotificationViewModel (registered in DependencyGraph).
 */
typealias NotificationViewModel = lg.NotificationViewModel
