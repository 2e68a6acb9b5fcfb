/*
 * Compose content lambda that draws the stored text and integer with LabelText for kind 0 or
 * StyledText for any other kind.
 */
package app.paywall

import androidx.compose.runtime.Composer
import T0.t_2.K as updateChangedFlags
import app.helpers.StyledText

private class TextInsertAction(
    private val kind: Int,
    private val text: String,
    private val text2: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The incoming changed value is ignored, and fixed flags from updateChangedFlags(1) are
        // passed instead.
        val flags = updateChangedFlags(1)
        when (kind) {
            0 -> LabelText(text, text2, composer, flags)
            else -> StyledText(text, text2, composer, flags)
        }
    }
}
