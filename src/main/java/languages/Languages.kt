package languages

/** The app languages as the user document stores them (User.language). */
object Languages {
    /** English, the language assumed while no user is loaded. */
    const val EN = "EN"

    /** Spanish. */
    const val ES = "ES"
}
