package app.utils

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

object ProgressLabels {
    /** A progress label (ProgressContentLambda variant 0) in compiled form: the text in the given color. */
    @JvmStatic
    fun ShowProgressLabel(colorValue: Long, text: String, composer: Composer, changed: Int) =
        app.compose.compiled.runComposable(composer, changed) { Text(text, color = Color(colorValue.toULong())) }
}
