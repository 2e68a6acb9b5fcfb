package app.feature.common

import androidx.room.RoomDatabase

/**
 * One of the DAO classes DraletoDatabase_Impl registers (with no type converters); the database
 * declares no accessor for it, so the app runs no query through it yet.
 */
class AlphaModifiers(@JvmField val __db: RoomDatabase) {
    companion object {
        /** A Canvas on [modifier] drawn by [onDraw], in the compiled form the calendar's items call it. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
        fun drawCanvas(modifier: androidx.compose.ui.Modifier, onDraw: Function1<*, *>, composer: androidx.compose.runtime.Composer, changed: Int) =
            app.compose.compiled.runComposable(composer, 0) {
                androidx.compose.foundation.Canvas(modifier, onDraw as androidx.compose.ui.graphics.drawscope.DrawScope.() -> Unit)
            }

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
