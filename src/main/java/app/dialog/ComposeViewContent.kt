package app.dialog

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.platform.ComposeView

/**
 * Sets [content], a composable lambda in compiled form (composableLambdaInstance, as the sheets of
 * this package build it), as this view's content: the view's composition calls it with its
 * composer, as compiled code does.
 */
internal fun ComposeView.setContent(content: ComposableLambda) {
    setContent { content.invoke(currentComposer, 0) }
}
