package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.compiled.runRestartable
import app.ui.compose2.ComposeContentLambda2
import content.ComposableContent

/** A paywall's action in the compiled form its restart block (app.ui.compose2.ComposeContentLambda2 kind 1) calls it by. */
object PaywallAction {
    /** [content] on [modifier]; a tap runs [onClick] while [enabled]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Content(
        onClick: () -> Unit, enabled: Boolean, modifier: Modifier, content: ComposableContent, composer: Composer,
        changed: Int,
    ) = runRestartable(composer, -552384061, changed, ComposeContentLambda2(onClick, enabled, modifier, content, changed)) {
        Box(modifier.clickable(enabled = enabled, onClick = onClick)) {
            (content as (Composer, Int) -> Any?).invoke(androidx.compose.runtime.currentComposer, 0)
        }
    }
}
