package app.feature.common

import androidx.room.RoomDatabase

/**
 * One of the DAO classes DraletoDatabase_Impl registers (with no type converters); the database
 * declares no accessor for it, so the app runs no query through it yet.
 */
class AlphaModifiers(@JvmField val __db: RoomDatabase) {
    companion object {
        /**
         * The barcode scanner screen in compiled form (ComposeContentLambda kind 0, its only caller; nothing
         * builds that kind). The scanner itself is BarcodeScanFragment; no caller shows what this screen
         * draws, so it draws nothing (reading).
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun BarcodeScannerScreen(
            fragment: androidx.fragment.app.Fragment, modifier: androidx.compose.ui.Modifier,
            handler: app.animation2.MealActionHandler, preferences: app.data.preferences.AppPreferences,
            badges: app.badges.BadgeStateStore, composer: androidx.compose.runtime.Composer, changed: Int,
        ) {
        }
    }
}
