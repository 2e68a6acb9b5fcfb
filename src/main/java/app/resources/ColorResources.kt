package app.resources

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

/** colorResource(id) in compiled form. */
object ColorResources {
    @JvmStatic
    fun color(composer: Composer, id: Int): Color {
        val context = composer.consume(LocalContext)
        return Color(androidx.core.content.ContextCompat.getColor(context, id))
    }

    /** The same colour, under the name the recipe panel and import screen (ComposeScreenLambda) call. */
    @JvmStatic
    fun colorResource(composer: Composer, id: Int): Color = color(composer, id)
}
