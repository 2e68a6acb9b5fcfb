package app.ui.helpers2

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable

/** Whether the screen shows in the dark theme (the configuration's night mode, as ViewUtils.isDarkMode reads it). */
@Composable
fun isDarkTheme(): Boolean = isSystemInDarkTheme()
