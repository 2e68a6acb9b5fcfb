package app.ui.actions2

import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.TextUnit

/** Text sizes in sp that follow the user's font scale (helpers.scaledSp), under the name the share sheet calls. */
object TextSizeUtils {
    fun scaledSp(size: Int): TextUnit = helpers.scaledSp(size)

    /** The same size, in the compiled form the recipe panel's compare button (ComposeScreenLambda) calls it. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun scaledTextSize(composer: Composer, size: Int): TextUnit = scaledSp(size)
}
