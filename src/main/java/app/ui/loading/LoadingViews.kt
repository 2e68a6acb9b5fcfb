package app.ui.loading

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Loading views that ScopedContentAction draws (kind 1). */
object LoadingViews {

    /** A progress indicator with the [modifier] it is handed. */
    @JvmStatic
    @Composable
    fun LoadingIndicator(modifier: Modifier) {
        CircularProgressIndicator(modifier = modifier)
    }
}
