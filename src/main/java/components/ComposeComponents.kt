package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.compiled.runComposable

/**
 * Tappable slots handed only their action (zalretec.IndexedActionInvoker kinds 2, 3), in the
 * compiled form they are called in: the whole width runs the action.
 */
object ComposeComponents {
    @JvmStatic
    fun ClickableContent(action: () -> Unit, composer: Composer, changed: Int) =
        runComposable(composer, changed) { Box(Modifier.fillMaxWidth().clickable(onClick = action)) }

    @JvmStatic
    fun ClickableRow(action: () -> Unit, composer: Composer, changed: Int) =
        runComposable(composer, changed) { Row(Modifier.fillMaxWidth().clickable(onClick = action)) {} }
}
