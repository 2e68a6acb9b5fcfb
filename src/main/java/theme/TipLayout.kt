package theme

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipScope
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.window.PopupPositionProvider
import app.compose.compiled.runComposable

/**
 * The tip shown over a control (OptionSelectLambda kind 1) in compiled form: Material 3's TooltipBox
 * with the tip's [state] and [placement], the tip drawn by [tipContent] and the anchor by [content].
 */
object TipLayout {
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun show(state: TooltipState, content: Any, placement: PopupPositionProvider, tipContent: Any, composer: Composer, changed: Int) =
        runComposable(composer, changed) {
            TooltipBox(
                positionProvider = placement,
                tooltip = tipContent as @Composable TooltipScope.() -> Unit,
                state = state,
                content = content as @Composable () -> Unit,
            )
        }
}
