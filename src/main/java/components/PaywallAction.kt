package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.compiled.runComposable
import content.ComposableContent

/** A paywall's action in the compiled form its restart block (app.ui.compose2.ComposeContentLambda2 kind 1) calls it by. */
object PaywallAction {
    /** [content] on [modifier]; a tap runs [onClick] while [enabled]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Content(
        onClick: () -> Unit, enabled: Boolean, modifier: Modifier, content: ComposableContent, composer: Composer,
        changed: Int,
    ) = runComposable(composer, changed and 1) {
        Box(modifier.clickable(enabled = enabled, onClick = onClick)) {
            (content as (Composer, Int) -> Any?).invoke(androidx.compose.runtime.currentComposer, 0)
        }
    }
}
