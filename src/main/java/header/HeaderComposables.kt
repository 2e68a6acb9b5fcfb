package header

import androidx.compose.runtime.Composer
import app.compose.compiled.runRestartable
import app.ui.compose2.ComposeContentLambda2
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

/** The screen header in the compiled form its restart block (app.ui.compose2.ComposeContentLambda2 kind 0) calls it by. */
object HeaderComposables {
    /** [ScreenHeader]; bit 2 of [defaults] leaves showBack at its default (shown). */
    @JvmStatic
    fun Header(
        params: ComposeParams, title: String, showBack: Boolean, onBack: () -> Unit, composer: Composer, changed: Int,
        defaults: Int,
    ) = runRestartable(composer, -1071880402, changed, ComposeContentLambda2(params, title, showBack, onBack, changed, defaults)) {
        ScreenHeader(params, title, if (defaults and 4 != 0) true else showBack, onBack)
    }
}
