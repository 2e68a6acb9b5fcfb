package app.model.enums

/**
 * The app's two languages, by the code the user's language is stored as (User.language): "EN"
 * English, "ES" Spanish.
 */
enum class Language(private val value: String) {
    EN("EN"),
    ES("ES");

    /** The stored language code. */
    fun code(): String = value
}
