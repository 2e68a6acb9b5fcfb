package constants

/** The gender values the app stores (the Spanish strings the screens compare against). */
object GenderOptions {
    const val MALE: String = "Hombre"
    const val FEMALE: String = "Mujer"

    /** Every valid stored gender. */
    @JvmField
    val all: List<String> = listOf(MALE, FEMALE)
}
