@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.priveria.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.textFieldMinSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.compiled.runComposable

/**
 * Two composable lambdas sharing one class, selected by [kind]:
 * 0 shows a full-width label in [state] inside an animated visibility scope,
 * any other value builds a layout modifier that keeps a minimum size derived from the text style [state].
 */
class AnimatedPaywallContent(
    @JvmField val state: androidx.compose.ui.text.TextStyle,
    @JvmField val kind: Int,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (this.kind) {
            0 -> {
                val composer = p2 as Composer
                // Full width, 52 dp (20 + 32) of horizontal padding; the label text is read from
                // the given resource id and drawn with this.state as its style.
                runComposable(composer, (p3 as Number).toInt()) {
                    Text(
                        text = stringResource(2132018050),
                        modifier = Modifier.fillMaxWidth().padding(horizontal = (20f + 32).dp),
                        style = this.state,
                    )
                }
                Unit
            }
            else -> {
                // The factory of a composed modifier that keeps a minimum size derived from the
                // text style (foundation's text field minimum size: one line of the style, measured
                // with the current density, layout direction and font resolver).
                val composer = p2 as Composer
                runComposableFor(composer, (p3 as Number).toInt()) { Modifier.textFieldMinSize(this.state) }
            }
        }
    }
}

/** Runs the composable [content] that returns a value with the caller's composer, as compiled code does. */
@Suppress("UNCHECKED_CAST")
private fun <T> runComposableFor(composer: Composer, changed: Int, content: @Composable () -> T): T =
    (content as (Composer, Int) -> T).invoke(composer, changed)
