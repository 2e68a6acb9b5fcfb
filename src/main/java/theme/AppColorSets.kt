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

/** Section titles: the set's text colour. */
val AppColors.titleColor: Color get() = textColor

/** Section titles, packed, as the decompiled screens pass it on: the set's text colour. */
fun AppColors.titleColor(): Long = textColor.value.toLong()

/** The tint of plain icons: the set's text colour. */
val AppColors.iconTint: Color get() = textColor

/** The fill behind small badges (a count, "new"): the set's light accent. */
val AppColors.badgeBackground: Color get() = accentBackgroundColor()

/** The text of labels, packed, as the decompiled screens pass it on: the set's text colour. */
fun AppColors.labelColor(): Long = textColor.value.toLong()
