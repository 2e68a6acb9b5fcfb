package app.compose.loading

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import com.dalrivo.technologies.Draleto.refactor.core.bases.shimmerForegroundEffect

/**
 * The shimmer modifier in the compiled form the placeholder content ([ShimmerLoadingContent])
 * calls it (modifier, shape, colours, composer, changed, defaults): the skeleton bar's band of
 * [colors] sweeping inside [shape] (ShimmerLoadingArticle's shimmerForegroundEffect).
 */
object ShimmerCompiled {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun shimmerEffect(modifier: Modifier, shape: Shape, colors: List<Color>, composer: Composer, changed: Int, defaults: Int): Modifier {
        val content: @Composable () -> Modifier = { modifier.shimmerForegroundEffect(shape, colors) }
        return (content as (Composer, Int) -> Modifier).invoke(composer, changed)
    }
}
