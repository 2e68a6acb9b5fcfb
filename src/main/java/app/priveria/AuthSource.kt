package app.priveria

/** How the user entered when a family invite is handled: signing in to an account or creating one. */
enum class AuthSource {
    LOGIN,
    SIGN_UP,
}
