package app.locale

import kotlin.enums.EnumEntries

/**
 * The food pictures bundled with the app, by the Firestore id of the food ([key]) and the drawable
 * that shows it ([id]); app.compat.TypefaceMealHelper.findIdByName looks a food up here. No file
 * names a bundled food picture, so there are no entries yet and every lookup finds none.
 */
enum class MainDashboardFragment(val key: String, val id: Int) {
    ;

    companion object {
        @JvmStatic
        val allEntries: EnumEntries<*>
            get() = entries
    }
}
