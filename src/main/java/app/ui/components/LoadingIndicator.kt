package app.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.compiled.runRestartable
import app.ui.loading.LoadingViews

/** The loading indicator PermissionPromptContent draws in compiled form: LoadingViews' progress indicator. */
object LoadingIndicator {
    @JvmStatic
    fun show(modifier: Modifier, composer: Composer, changed: Int): Unit =
        runRestartable(composer, 1413287443, changed, { c, _ -> show(modifier, c, changed or 1) }) {
            LoadingViews.LoadingIndicator(modifier)
        }
}
