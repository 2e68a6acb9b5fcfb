/*
 * Stores one text composable call so the Compose runtime can replay it with a new Composer during
 * recomposition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui4

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.feature.common.TextLabels as AlphaModifiers
import app.feature.common.TextBlock

/**
 * Restart lambda that re-invokes one of two text composables, selected by [kind], with the captured arguments.
 */
class TextContent(private val text: String, private val bold: Boolean, private val modifier: Modifier, private val flags: Int, private val paddingScale: Int, private val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, rawChanged: Int) {
        // rawChanged is ignored; the mask comes from the captured flags with bit 0 set.
        val changed = updateChangedFlags(flags or 1)
        // Kind 0 calls TextLabel; every other kind falls through to TextBlock.
        when (kind) {
            0 -> AlphaModifiers.TextLabel(text, bold, modifier, composer, changed, paddingScale)
            else -> TextBlock(text, bold, modifier, composer, changed, paddingScale)
        }
    }
}
