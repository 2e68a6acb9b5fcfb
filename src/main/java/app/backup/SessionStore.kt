package app.backup

/**
 * The main screen's access to the saved session data of the device. HomeViewModel receives it as a constructor dependency;
 * none of the recovered code calls a member of it, so it declares none.
 */
class SessionStore
