package themewrapper

import androidx.compose.runtime.Composer

/**
 * The app's theme as the decompiled composables of util/AppUtils.kt call it (compiled form:
 * darkTheme, content, composer, changed): hands on to app.theme's AppTheme.
 */
object AppTheme {
    @JvmStatic
    fun appTheme(darkTheme: Boolean, content: Any, composer: Composer, changed: Int) {
        app.theme.AppTheme(darkTheme, content, composer, changed)
    }
}
