package app.ui.compose4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object ColorComposables {
    /** A box filled with the given color (ProgressContentLambda variant 1), in compiled form. */
    @JvmStatic
    fun ColoredBox(modifier: Modifier, colorValue: Long, composer: Composer, changed: Int) =
        app.compose.compiled.runComposable(composer, changed) { Box(modifier.background(Color(colorValue.toULong()))) }
}
