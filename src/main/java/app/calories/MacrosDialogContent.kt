/*
 * Keeps the arguments for SheetDialogs.macrosDialog and replays them whenever the composer invokes
 * it. It passes its own stored changed value, with the lowest bit set, through updateChangedFlags.
 */
package app.calories

import androidx.compose.ui.Modifier
import app.dialogs.SheetDialogs
import app.lambdas.ComposableBlock
import app.state.RuntimeHelpers
import androidx.compose.runtime.Composer as UiComposer

class MacrosDialogContent(
    val modifier: Modifier,
    val showDialog: Boolean,
    val items: List<*>,
    val containerColor: Long,
    val content: ComposableBlock,
    val onDismissRequest: () -> Unit,
    val changed: Int,
) : Function2<UiComposer, Int, Unit> {
    override fun invoke(composer: UiComposer, changedArg: Int) {
        SheetDialogs.macrosDialog(
            modifier, showDialog, items, containerColor, content, onDismissRequest, composer,
            RuntimeHelpers.updateChangedFlags(changed or 1)
        )
    }
}
