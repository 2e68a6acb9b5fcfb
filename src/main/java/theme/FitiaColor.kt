package theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The colours of the plan settings screens (calories, macros, goal): [primary] the accent
 * (active switches, buttons), [title] headings and values, [inactive] off switches and borders,
 * [background] sheets and menus. One set per theme, with the accent of [AppColors].
 */
data class FitiaColor(
    val primary: Color,
    val title: Color,
    val inactive: Color,
    val background: Color,
)

/** The light theme's set. */
val lightFitiaColor = FitiaColor(
    primary = Color(0xFF2E7D32),
    title = Color(0xFF212121),
    inactive = Color(0xFFBDBDBD),
    background = Color(0xFFFFFFFF),
)

/** The dark theme's set. */
val darkFitiaColor = FitiaColor(
    primary = Color(0xFF66BB6A),
    title = Color(0xFFF5F5F5),
    inactive = Color(0xFF5A5A5A),
    background = Color(0xFF1E1E1E),
)

/** Whether the screens draw in the dark theme: the system's dark mode. */
@Composable
fun isDarkTheme(): Boolean = isSystemInDarkTheme()
