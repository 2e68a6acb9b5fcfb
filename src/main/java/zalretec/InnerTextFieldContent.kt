package zalretec

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

/**
 * Decoration box that centres the inner text field within its bounds.
 */
val InnerTextFieldContent: @Composable (innerTextField: @Composable () -> Unit) -> Unit = { innerTextField ->
    Box(contentAlignment = Alignment.Center) {
        innerTextField()
    }
}
