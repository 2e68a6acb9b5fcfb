/*
 * Builds a new ComposeView that shows the given composable, or replaces the content of an existing
 * one; each setContent call replaces whatever the view showed before.
 */
package app.calendar.week

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView

fun ComposeViewFactory3(
    context: Context,
    composable: @Composable () -> Unit,
    ctxC: Context,
): ComposeView = ComposeView(context).apply {
    setContent { composable() }
}

fun ComposeViewUpdate3(
    context: Context,
    composable: @Composable () -> Unit,
    view: ComposeView,
) {
    // The content goes to the given view
    view.setContent { composable() }
}
