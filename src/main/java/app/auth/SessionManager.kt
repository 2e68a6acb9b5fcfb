package app.auth

/**
 * The main screen's access to the sign-in session of the main screen. HomeViewModel receives it as a constructor dependency;
 * none of the recovered code calls a member of it, so it declares none.
 */
class SessionManager
