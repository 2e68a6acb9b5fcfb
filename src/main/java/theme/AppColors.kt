package theme

import androidx.compose.ui.graphics.Color

/**
 * The app's own color set for its Compose screens, one for the light and one for the dark theme
 * (screens pick `if (isSystemInDarkTheme()) darkAppColors else lightAppColors`). Screens written in
 * plain Compose read the colors as [Color]; the decompiled screens that call Compose in compiled form
 * read the ones they pass on as packed values ([Long]).
 */
open class AppColors(
    /** Text on the screen background. */
    val textColor: Color,
    private val accentColor: Color,
    private val accentBackground: Color,
    val dividerColor: Color,
    private val backgroundColor: Color,
    private val chipBackgroundColor: Color,
    private val chipBorderColor: Color,
    private val chipTextColor: Color,
    private val menuBackgroundColor: Color,
    private val dayText: Color
) {
    /** Titles and values. */
    fun primaryTextColor(): Color = textColor

    /** The text colour, packed, as the decompiled Java labels read it (app.databasetab.LabelTextComposable). */
    fun getTextColor(): Long = textColor.packed()

    /** The tint of plain icons (the water card's menu dots): the text colour. */
    val defaultColor: Color get() = textColor

    /** The dimmed layer behind a screen's loader (the premium plan screen's, while a purchase runs). */
    val loadingBackground: Color get() = Color.Black.copy(alpha = 0.4f)

    /** Light tint of the accent, behind highlighted rows and as divider between sections. */
    fun accentBackgroundColor(): Color = accentBackground

    /** The day numbers of a calendar. */
    fun dayTextColor(): Color = dayText

    /** The brand accent, packed. */
    fun accent(): Long = accentColor.packed()

    /** Thin lines between rows, packed. */
    fun divider(): Long = dividerColor.packed()

    /** The background of cards and rows, packed. */
    fun background(): Long = backgroundColor.packed()

    /** A selected chip's fill, packed. */
    fun chipBackground(): Long = chipBackgroundColor.packed()

    /** A selected chip's outline, packed. */
    fun chipBorder(): Long = chipBorderColor.packed()

    /** The text of a chip, packed. */
    fun chipText(): Long = chipTextColor.packed()

    /** The background of a drop-down menu, packed. */
    fun menuBackground(): Long = menuBackgroundColor.packed()

    private fun Color.packed(): Long = value.toLong()
}

/** The colors of the light theme (the app's color resources: text #212121, accent #2E7D32, ...). */
object LightColors : AppColors(
    textColor = Color(0xFF212121),
    accentColor = Color(0xFF2E7D32),
    accentBackground = Color(0xFFE8F5E9),
    dividerColor = Color(0xFFE0E0E0),
    backgroundColor = Color(0xFFF7F7F7),
    chipBackgroundColor = Color(0xFFE8F5E9),
    chipBorderColor = Color(0xFF2E7D32),
    chipTextColor = Color(0xFF212121),
    menuBackgroundColor = Color(0xFFFFFFFF),
    dayText = Color(0xFF212121)
) {
    /** This set, as the decompiled screens reach it (the object's INSTANCE). */
    val INSTANCE: AppColors get() = this

    /** White, packed: the fill of unticked toggles and their tick. */
    val neutral: Long = Color(0xFFFFFFFF).value.toLong()

    /** Black. */
    val black: Color = Color(0xFF000000)
}

/** The colors of the dark theme: light text on dark surfaces, the same accent lightened. */
object DarkColors : AppColors(
    textColor = Color(0xFFF5F5F5),
    accentColor = Color(0xFF66BB6A),
    accentBackground = Color(0xFF1B3A1E),
    dividerColor = Color(0xFF3A3A3A),
    backgroundColor = Color(0xFF1E1E1E),
    chipBackgroundColor = Color(0xFF1B3A1E),
    chipBorderColor = Color(0xFF66BB6A),
    chipTextColor = Color(0xFFF5F5F5),
    menuBackgroundColor = Color(0xFF2A2A2A),
    dayText = Color(0xFFF5F5F5)
) {
    /** This set, as the decompiled screens reach it (the object's INSTANCE). */
    val INSTANCE: AppColors get() = this

    /** A dark grey, packed: the fill of unticked toggles and their tick. */
    val neutral: Long = Color(0xFF2A2A2A).value.toLong()

    /** Black. */
    val black: Color = Color(0xFF000000)
}

/** The light theme's set. */
val lightAppColors: AppColors get() = LightColors

/** The dark theme's set. */
val darkAppColors: AppColors get() = DarkColors
