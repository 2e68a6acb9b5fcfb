package app.ui.icons

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.compose.compiled.runRestartable
import app.compose.lambda.ComposeContentLambda

/** The icon button in the compiled form its restart block (app.compose.lambda.ComposeContentLambda kind 1) calls it by. */
object IconButtons {
    /** An icon button showing [icon] described by [label]; a tap runs [onClick] while [enabled]. */
    @JvmStatic
    fun IconActionButton(
        onClick: () -> Unit, icon: ImageVector, label: String, modifier: Modifier, enabled: Boolean, composer: Composer,
        changed: Int, defaults: Int,
    ) = runRestartable(composer, 1409251573, changed, ComposeContentLambda(onClick, icon, label, modifier, enabled, changed, defaults)) {
        IconButton(onClick = onClick, modifier = modifier, enabled = enabled) {
            Icon(imageVector = icon, contentDescription = label)
        }
    }
}
