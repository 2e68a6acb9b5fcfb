package app.analytics.flags

import theme.LightColors

/**
 * Fixed colours the compiled composables read without a theme at hand (ComposeSectionRenderer's
 * serving editor: the text fields' cursor and the save button). [accent] is the app's accent
 * (theme.LightColors), packed as compiled code passes colours.
 */
object ThemePalette {
    @JvmStatic
    val accent: Long
        get() = LightColors.accent()
}
