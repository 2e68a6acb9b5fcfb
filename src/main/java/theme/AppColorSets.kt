package theme

import androidx.compose.ui.graphics.Color

// The app's two colour sets under the names the Compose screens read them by
// (`if (isSystemInDarkTheme()) DarkAppColors else LightAppColors`), and the colours those screens
// take from a set beside the ones AppColors declares.

/** The light theme's set ([LightColors]). */
val LightAppColors: AppColors get() = LightColors

/** The dark theme's set ([DarkColors]). */
val DarkAppColors: AppColors get() = DarkColors

/** The fill of the cards that group a screen's rows: the set's background colour. */
val AppColors.cardBackground: Color get() = Color(background().toULong())
