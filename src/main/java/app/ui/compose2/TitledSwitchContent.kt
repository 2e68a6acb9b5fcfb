/*
 * Adapts OptionRow to the (Composer, Int) composable-lambda shape by forwarding the stored
 * arguments. The incoming changed value is ignored, and bit 0 is always set on the stored changed
 * flags.
 */
package app.ui.compose2

import androidx.compose.runtime.Composer

class TitledSwitchContent(
    private val title: String,
    private val descrip: String,
    private val checked: Boolean,
    private val enabled: Boolean,
    private val iconRes: Int?,
    private val showDivider: Boolean,
    private val onValueChange: () -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // defaultFlags passes through unchanged, so which parameters fall back to defaults is
        // fixed when this object is built.
        OptionRow(
            title = title,
            descrip,
            checked,
            enabled,
            iconRes,
            showDivider,
            onValueChange,
            composer,
            changedFlags or 1,
            defaultFlags
        )
    }
}
