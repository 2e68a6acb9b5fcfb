package app.ui.placeholder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** Placeholders that ScopedContentAction draws (its last kind). */
object PlaceholderViews {

    /** A light grey box with the [modifier] it is handed, standing in for content still loading. */
    @JvmStatic
    @Composable
    fun ShimmerPlaceholder(modifier: Modifier) {
        Box(modifier = modifier.background(Color.LightGray))
    }
}
