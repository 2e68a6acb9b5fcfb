package app.ui.compose

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * The app's theme for Kotlin composables: ThemeKt.AppTheme (through app.theme.AppThemeBridge),
 * dark when [darkTheme] (by default as the system is).
 */
@Composable
fun AppTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    app.theme.AppTheme(darkTheme, content, currentComposer, 0)
}
