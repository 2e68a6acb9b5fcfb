package autofit

import androidx.compose.runtime.Composer
import app.navigation.UiHelpers
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily

/**
 * The restart block of UiHelpers.RenderLabeledText: on recomposition it calls the composable again
 * with the resolved values and the caller's changed and defaults flags (bit 0 of changed forced, as
 * the compiled restart does).
 */
class AutoTextRestart(
    private val text: String,
    private val sizeRange: FontSizeRange?,
    private val modifier: Modifier?,
    private val color: Long,
    private val fontFamily: FontFamily?,
    private val letterSpacing: Long,
    private val textAlign: TextAlign?,
    private val lineHeight: Long,
    private val overflow: Int,
    private val softWrap: Boolean,
    private val maxLines: Int,
    private val style: TextStyle?,
    private val autoShrink: Boolean,
    private val changed: Int,
    private val changed1: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        UiHelpers.RenderLabeledText(
            text, sizeRange, modifier, color, fontFamily, letterSpacing, textAlign, lineHeight, overflow, softWrap,
            maxLines, style, autoShrink, composer, T0.t_2.K(changed or 1), T0.t_2.K(changed1), defaults,
        )
    }
}
