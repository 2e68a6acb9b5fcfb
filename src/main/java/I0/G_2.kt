package I0

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.util.lerp
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.ui.WidgetLibrary
import kotlin.math.abs

/**
 * The layer of a page of the widget pager (WidgetPagerLambda kind 0 builds it for [page] of [pagerState]
 * showing [widget]): its distance from the current page, |currentPage - page + offset fraction| kept to
 * 0..1, shrinks the page towards 85 % as it leaves the centre (the current page is drawn at full size).
 */
class G_2(
    private val pagerState: PagerState,
    private val page: Int,
    private val widget: WidgetLibrary,
    private val kind: Int,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layer: GraphicsLayerScope) {
        val distance = abs(pagerState.currentPage - page + pagerState.currentPageOffsetFraction).coerceIn(0f, 1f)
        val scale = lerp(0.85f, 1f, 1f - distance)
        layer.scaleX = scale
        layer.scaleY = scale
    }
}
