package app.domain

/**
 * The main screen's access to the push and session tokens. HomeViewModel receives it as a constructor dependency;
 * none of the recovered code calls a member of it, so it declares none.
 */
class TokenStore
