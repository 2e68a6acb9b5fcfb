package app.actions2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.compose.compiled.runComposable
import app.lambdas.ComposableLambda
import app.style.ContentStyle

/**
 * A clickable box (OptionSelectLambda kind 0) in compiled form: [content] inside [modifier], clipped to
 * the style's shape on its background; a tap calls [onClick].
 */
fun BoxRenderer(
    onClick: () -> Any?, modifier: Modifier, style: ContentStyle, content: ComposableLambda, composer: Composer, changed: Int,
) = runComposable(composer, changed) {
    Box(modifier.clip(style.shape).background(style.background, style.shape).clickable { onClick() }) {
        @Suppress("UNCHECKED_CAST")
        (content as @Composable () -> Unit)()
    }
}
