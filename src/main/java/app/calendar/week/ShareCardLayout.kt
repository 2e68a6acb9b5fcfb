/*
 * Measure policy for a SubcomposeLayout. Each pass converts the card width to pixels, stores the
 * computed image height in densityRef, subcomposes ShareCardContent under the slot "content", and
 * measures it at exactly that width with unbounded height. The measured size is published through
 * cardSizeState and becomes the layout's own size. For example, cardSizeDp 300 at density 2.75
 * gives 825 px, so the card is measured with minWidth = maxWidth = 825.
 */
package app.calendar.week

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import app.compose.util.ComposeNodeUpdater
import app.textfield.PlacementAction
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import kotlin.jvm.internal.Ref
import model.NamedSerializable
import kotlin.math.roundToInt

// Measures the card at a fixed width and records its preferred size.
internal class ShareCardLayout(
    private val cardSizeDp: Float,
    private val densityRef: Ref.IntRef,
    private val minWidth: Int,
    private val minHeight: Int,
    private val imageUriState: State<NamedSerializable>?,
    private val templateState: State<Uri?>,
    private val density: Density,
    private val composeParams: ComposeParams,
    private val layoutScope: androidx.compose.foundation.shape.RoundedCornerShape,
    private val measuredRef: Ref.ObjectRef<Any>,
    private val cardSizeState: MutableState<IntSize>
) : Function2<SubcomposeMeasureScope, Constraints, MeasureResult> {
    override fun invoke(
        subcomposeMeasureScope: SubcomposeMeasureScope,
        constraints: Constraints
    ): MeasureResult {
        // cardSizeDp is converted to pixels with the measure scope's density and rounded.
        val intCardSize = (cardSizeDp * subcomposeMeasureScope.density).roundToInt()
        val uri = templateState.value
        val namedSerializable = imageUriState?.value
        // computeImageHeight runs on every measure pass with the current template and image
        // values, so densityRef.element tracks the latest state before the content is composed.
        densityRef.element = computeImageHeight(minWidth, minHeight, uri, namedSerializable)
        // The fixed slot id makes each pass reuse the same subcomposition instead of creating a
        // new one.
        val placeables = subcomposeMeasureScope.subcompose(
            slotId = "content"
        ) {
            app.calendar.week.ShareCardContent(
                imageUriState = imageUriState,
                density = density,
                composeParams = composeParams,
                layoutScope = layoutScope,
                intCardSize = intCardSize,
                measuredRef = measuredRef
            )
        }
        // first() throws NoSuchElementException if ShareCardContent emits no layout, and any extra
        // placeables are neither measured nor placed.
        val placeable = placeables.first()
        // Width is pinned to the card width while height may grow freely, so the card's height
        // comes from its content alone.
        val childConstraints = Constraints(
            minWidth = intCardSize,
            maxWidth = intCardSize,
            minHeight = 0,
            maxHeight = Int.MAX_VALUE
        )
        val measuredCardPlaceable = placeable.measure(childConstraints)
        val newPreferredSize = IntSize(
            width = measuredCardPlaceable.width,
            height = measuredCardPlaceable.height
        )
        // Writing only on change keeps readers of cardSizeState from being invalidated on every
        // measure pass when the size is stable.
        if (cardSizeState.value != newPreferredSize) {
            cardSizeState.value = newPreferredSize
            ComposeNodeUpdater.logSize(
                "SubcomposeLayout: New preferred card size: ",
                cardSizeState.value.toString(),
                "SharePlanScreen_Layout"
            )
        }
        // The layout reports the card's own measured size rather than the incoming constraints, so
        // the parent sees exactly the card's dimensions.
        return subcomposeMeasureScope.layout(
            width = measuredCardPlaceable.width,
            height = measuredCardPlaceable.height,
            placementBlock = PlacementAction(measuredCardPlaceable, 3)
        )
    }
}
