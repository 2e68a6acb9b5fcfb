/*
 * Composable body that emits one Row layout node holding a previous arrow and a next arrow, each
 * drawn by ProgressArrows.progressArrow with its own click callback, enabled flag and label. The
 * two ImageVectors are built the first time they are needed and stored in BoxRenderer's icon and
 * rightIcon fields, so later compositions from any instance reuse the same vectors. The
 * suppressions allow calls to Compose internals such as shouldExecute and materializeModifier.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.actions2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.common.CompositeKeyHashes
import app.layout.RowPolicies
import app.runtime.ComposeNodeSetter
import app.ui.compose.BoxRenderer

/**
 * The previous pair of callback and flag drives the left arrow, and the next pair drives the right
 * arrow.
 */
class ArrowIconLambda(
    val onPrevious: () -> Unit,
    val previousEnabled: Boolean,
    val onNext: () -> Unit,
    val nextEnabled: Boolean
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Runs the body unless the low bits of changed report unchanged inputs (value 2) and the
        // composer allows skipping; in that case skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val modifier = Modifier
            val measurePolicy = RowPolicies.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
            // Row layout node
            val hashCode = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materializeModifier(modifier)
            // Node order matters: the node is created on first insertion or reused on
            // recomposition, every setter runs before any child is emitted, and endNode closes the
            // node after both arrows.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            ComposeNodeSetter.set(composer, ComposeUiNode.SetMeasurePolicy, measurePolicy)
            ComposeNodeSetter.set(composer, ComposeUiNode.SetResolvedCompositionLocals, localMap)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The composite key hash is written only on insertion or when it differs from the
            // stored one, which avoids redundant updates on recomposition.
            if (composer.inserting || composer.rememberedValue() != hashCode) {
                CompositeKeyHashes.update(hashCode, composer, hashCode, setKeyHash)
            }
            ComposeNodeSetter.set(composer, ComposeUiNode.SetModifier, materialized)

            // Left arrow icon, built once and cached
            var previousIcon = BoxRenderer.icon
            // The field is null only before the first build, and the built vector is cached there
            // so the path is not rebuilt on each recomposition.
            if (previousIcon == null) {
                // autoMirror lets the same vector flip horizontally in right-to-left layouts.
                val builder = ImageVector.Builder(
                    name = "AutoMirrored.Filled.KeyboardArrowLeft",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f,
                    autoMirror = true
                )
                val fillType = DefaultFillType
                val fill = SolidColor(Color.Black)
                val pathNodes = ArrayList<PathNode>(32)
                pathNodes.add(PathNode.MoveTo(15.41f, 16.59f))
                pathNodes.add(PathNode.LineTo(10.83f, 12.0f))
                pathNodes.add(PathNode.RelativeLineTo(4.58f, -4.59f))
                pathNodes.add(PathNode.LineTo(14.0f, 6.0f))
                pathNodes.add(PathNode.RelativeLineTo(-6.0f, 6.0f))
                pathNodes.add(PathNode.RelativeLineTo(6.0f, 6.0f))
                pathNodes.add(PathNode.RelativeLineTo(1.41f, -1.41f))
                pathNodes.add(PathNode.Close)
                builder.addPath(pathNodes, fillType, fill = fill)
                previousIcon = builder.build()
                BoxRenderer.icon = previousIcon
            }
            // The label is looked up on every composition, unlike the cached icon, and goes to
            // progressArrow next to the icon.
            val previousLabel = BoxRenderer.label(composer, 2132019404)
            val previousIsEnabled = previousEnabled
            ProgressArrows.progressArrow(onPrevious, previousIcon, previousLabel, null, previousIsEnabled, composer, 0, 8)

            // Right arrow icon, built once and cached
            var nextIcon = BoxRenderer.rightIcon
            // This is the same lazy cache as the left arrow, kept in a separate field so the two
            // vectors never overwrite each other.
            if (nextIcon == null) {
                val builder = ImageVector.Builder(
                    name = "AutoMirrored.Filled.KeyboardArrowRight",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f,
                    autoMirror = true
                )
                val fillType = DefaultFillType
                val fill = SolidColor(Color.Black)
                val pathNodes = ArrayList<PathNode>(32)
                pathNodes.add(PathNode.MoveTo(8.59f, 16.59f))
                pathNodes.add(PathNode.LineTo(13.17f, 12.0f))
                pathNodes.add(PathNode.LineTo(8.59f, 7.41f))
                pathNodes.add(PathNode.LineTo(10.0f, 6.0f))
                pathNodes.add(PathNode.RelativeLineTo(6.0f, 6.0f))
                pathNodes.add(PathNode.RelativeLineTo(-6.0f, 6.0f))
                pathNodes.add(PathNode.RelativeLineTo(-1.41f, -1.41f))
                pathNodes.add(PathNode.Close)
                builder.addPath(pathNodes, fillType, fill = fill)
                nextIcon = builder.build()
                BoxRenderer.rightIcon = nextIcon
            }
            val nextLabel = BoxRenderer.label(composer, 2132019403)
            val nextIsEnabled = nextEnabled
            ProgressArrows.progressArrow(onNext, nextIcon, nextLabel, null, nextIsEnabled, composer, 0, 8)
            // Closes the Row opened above; the arrows become its children in emission order,
            // previous first.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
