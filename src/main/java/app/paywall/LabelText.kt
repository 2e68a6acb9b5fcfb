package app.paywall

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.colorResource
import app.compose.compiled.runComposable

/**
 * A label in the colour resource [color] (the label style), in the compiled form TextInsertAction
 * calls it: the composer and the changed flags last.
 */
fun LabelText(text: String, color: Int, composer: Composer, changed: Int) {
    runComposable(composer, changed) { Text(text, color = colorResource(color), style = MaterialTheme.typography.labelLarge) }
}
