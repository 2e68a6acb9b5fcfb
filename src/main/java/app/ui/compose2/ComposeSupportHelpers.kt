package app.ui.compose2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** Resource reads of the paywall's composables under the name they call them by. */
object ComposeSupportHelpers {
    /** The string resource [id] (stringResource). */
    @Composable
    fun string(id: Int): String = stringResource(id)
}
