package app.actions2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.compiled.runComposable
import app.lambdas.ComposableLambda

/**
 * The coach's content in the compiled form ColumnDataLambda (kind 0) calls it: [content] drawn inset by
 * [horizontal] dp at the sides and [vertical] dp above and below.
 */
fun CoachUiState(horizontal: Float, vertical: Float, content: ComposableLambda, composer: Composer, changed: Int) =
    runComposable(composer, changed) {
        Box(Modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)) { content.invoke(currentComposer, 0) }
    }
