package app.data.preferences

/** Names of settings kept in the app's shared preferences. */
object Constants {
    /** The keys of the settings, each under its own name ([key]). */
    enum class SharepreferencesKey(val key: String) {
        /** Whether the shopping list shows the raw (uncooked) weight of its products; on by default. */
        raw_weight_shopping_list("raw_weight_shopping_list")
    }
}
