package account

/**
 * The user view model the progress screens read the signed-in user from (its user LiveData): the
 * app's shared HomeViewModel, as MenuScreen's callers use it.
 */
typealias UserViewModel = app.pushnotification.sheet.HomeViewModel
