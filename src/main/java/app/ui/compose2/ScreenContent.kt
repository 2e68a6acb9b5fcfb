package app.ui.compose2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.compiled.runComposable
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

/**
 * A screen's content in the compiled form ComposableLambdaDispatcher (kind 3, its restart block)
 * calls it in. No file tells what the screen shows or what its second value is: it is an empty
 * page of the screen's size.
 */
object ScreenContent {

    @JvmStatic
    fun Screen(composeParams: ComposeParams, state: Any?, composer: Composer, changed: Int) {
        runComposable(composer, changed) { Box(Modifier.fillMaxSize()) }
    }
}
