package app.calories

import androidx.compose.runtime.Composer
import app.priveria.ui.BundleFactory

/**
 * The call of a composable lambda argument in its compiled form, as the calories screen's shared
 * decoration lambdas (ComposeLambdaSwitch) run the text field they decorate: [content] with the
 * composer and the caller's changed bits for it ([changed], the argument's slot of the caller's
 * flags). [composerForScope] (the same composer again) and [inline] are the extra arguments the
 * minifier's helper took; they change nothing here.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
internal fun BundleFactory.invokeContent(changed: Int, content: Any?, composer: Composer, composerForScope: Composer, inline: Boolean) {
    (content as (Composer, Int) -> Any?).invoke(composer, changed)
}
