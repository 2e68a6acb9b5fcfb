package theme

import androidx.compose.ui.graphics.Color

/** A calendar's surface colours of one theme: the dialog's [background] and the [text] on it. */
data class FitiaPalette(
    val background: Color,
    val text: Color,
)

/**
 * The date picker's colours, from the plan settings' sets ([FitiaColor]): [primary] the accent of
 * the buttons and the selected day, [onPrimary] the label on it, [secondary] a selected day's
 * number and year in the dark theme, [disabled] days that can't be chosen, [lightPalette] the light
 * theme's surface.
 */
object FitiaColors {
    val primary: Color = lightFitiaColor.primary
    val onPrimary: Color = Color(0xFFFFFFFF)
    val secondary: Color = darkFitiaColor.title
    val disabled: Color = lightFitiaColor.inactive
    val lightPalette = FitiaPalette(background = lightFitiaColor.background, text = lightFitiaColor.title)
}

/** The date picker's surface in the dark theme. */
object DarkFitiaColors {
    val palette = FitiaPalette(background = darkFitiaColor.background, text = darkFitiaColor.title)
}
