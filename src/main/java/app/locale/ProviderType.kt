package app.locale

/**
 * The sign-in providers an account can have, by their Firebase provider [id]: e-mail and
 * password, Google, Apple and Facebook (the providers the change-provider screen offers).
 */
enum class ProviderType(val id: String) {
    PASSWORD("password"),
    GOOGLE("google.com"),
    APPLE("apple.com"),
    FACEBOOK("facebook.com"),
}
