package app.actions2

import androidx.compose.runtime.staticCompositionLocalOf
import theme.FitiaColors

/**
 * The colours the app's surfaces read from the composition (BorderedBoxLambda fills its surface with
 * [contentColor]), as a packed colour value.
 */
class ComposeColors(@JvmField val contentColor: Long)

/** The [ComposeColors] in force; the app's light background where no screen provides its own. */
object LocalComposeColors {
    @JvmField
    val local = staticCompositionLocalOf { ComposeColors(FitiaColors.lightPalette.background.value.toLong()) }
}
