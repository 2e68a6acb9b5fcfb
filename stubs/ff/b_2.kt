// The graphics-layer block the minifier left as ff.b_2 for the family plan's product pager
// (AttributionPagerContent): a page fades with its distance from the centre, its [offsetFraction] in
// pages, down to 1 - [fadeDistance] at one page away, and shrinks by half that.
package ff

import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlin.math.abs

class b_2(private val fadeDistance: Float, private val offsetFraction: Float, private val kind: Int) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        val fade = (abs(offsetFraction).coerceIn(0f, 1f) * fadeDistance).coerceIn(0f, 1f)
        scope.alpha = 1f - fade
        val scale = 1f - fade / 2f
        scope.scaleX = scale
        scope.scaleY = scale
    }
}
