package unnamed

/**
 * The quick-record click listeners call the app's navigation helper (navigate/navigateTo with an
 * action id and a NavController) as NavigationHelper and NavigationActions: it is [LogFormatter]'s
 * navigation part, one object under the names its callers use.
 */
typealias NavigationHelper = LogFormatter

typealias NavigationActions = LogFormatter
