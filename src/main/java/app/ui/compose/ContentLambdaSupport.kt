@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import androidx.compose.animation.core.Transition
import androidx.compose.material3.animateTooltip
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.LayoutCoordinates
import com.dalrivo.technologies.Draleto.refactor.core.bases.shimmerForegroundEffect

// Helpers ComposeContentLambda's branches call in compiled form.

/** The shimmer modifiers of ShimmerLoadingArticle.kt in the compiled form ComposeContentLambda kinds 5 and 7 call them in. */
object ShimmerModifiers {

    /** modifier.shimmerForegroundEffect(shape, colors); bit 1 of [defaults] keeps the default colours. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun shimmerForegroundEffect(modifier: Modifier, shape: Shape?, colors: List<Color>?, composer: Composer, changed: Int, defaults: Int): Modifier {
        val effect: @Composable () -> Modifier = {
            if (defaults and 2 != 0 || colors == null) modifier.shimmerForegroundEffect(shape ?: RectangleShape)
            else modifier.shimmerForegroundEffect(shape ?: RectangleShape, colors)
        }
        return (effect as (Composer, Int) -> Modifier).invoke(composer, changed)
    }
}

/** A layout's size callback (ComposeContentLambda kind 0, [kind] 0): the state keeps the laid-out size (an IntSize). */
class LayoutCallback(private val state: MutableState<Any?>, @Suppress("unused") private val kind: Int) : (Any?) -> Any? {
    override fun invoke(coordinates: Any?): Any? {
        state.value = if (coordinates is LayoutCoordinates) coordinates.size else coordinates
        return Unit
    }
}

/**
 * A composed modifier's factory (ComposeContentLambda kind 4, [kind] 5): the tooltip's show and hide
 * animation on [transition] (Material 3's animateTooltip).
 */
class ModifierFactoryLambda(private val transition: Transition<Boolean>, @Suppress("unused") private val kind: Int) :
    (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier = modifier.animateTooltip(transition)
}
