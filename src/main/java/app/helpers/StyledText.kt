package app.helpers

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.colorResource
import app.compose.compiled.runComposable

/**
 * A text in the colour resource [color], in the compiled form the paywall's restart lambda
 * (app.paywall.TextInsertAction) calls it: the composer and the changed flags last.
 */
fun StyledText(text: String, color: Int, composer: Composer, changed: Int) {
    runComposable(composer, changed) { Text(text, color = colorResource(color)) }
}
