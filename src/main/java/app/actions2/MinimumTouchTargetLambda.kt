/*
 * Composable body that builds a clickable surface modifier chain and emits one Box layout node
 * that contains content. The chain starts from modifier plus MinimumInteractiveModifier, adds the
 * surface styling, then a clickable with a ripple indication. BoxRenderer.decorate wraps the
 * result before it is materialized onto the node, and content is composed as the Box's only child.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.actions2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.MinimumInteractiveModifier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import app.common.CompositeKeyHashes
import composable.ComposableBlock
import app.layout.Boxes as BoxPolicies
import app.runtime.ComposeNodeSetter
import app.ui.compose.BoxRenderer

/**
 * Go by the types: shape is a MutableInteractionSource handed to clickable, while colors (a
 * Shape), size (a Color), padding and interactionSource (a BorderStroke) feed the surface
 * modifier.
 */
class MinimumTouchTargetLambda(
    val modifier: Modifier,
    val colors: Shape,
    val size: Color,
    val padding: Dp,
    val interactionSource: BorderStroke?,
    val shape: MutableInteractionSource?,
    val enabled: Boolean,
    val onClick: () -> Unit,
    val minTouchSize: Dp,
    val content: ComposableBlock
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val qualifier = SurfaceDefaults.minimumInteractiveSize
            val modifier1 = modifier.then(MinimumInteractiveModifier)
            // The Color and the Dp pass through containerColor, and its result is what surface
            // receives in its third position.
            val size1 = SurfaceModifiers.containerColor(size, padding, composer)
            // Converts minTouchSize to pixels at the current density; for example, 48.dp at
            // density 2.0 gives 96f, which surface receives as a float.
            val minTouchSizePx = with(composer.consume(LocalDensity)) {
                minTouchSize.toPx()
            }
            val modifier2 = SurfaceModifiers.surface(modifier1, colors, size1, interactionSource, minTouchSizePx)
            val indication = Ripples.ripple(0f, 7, false)
            val isEnabled = enabled
            // clickable is added after the surface styling, so it wraps the styled surface; its
            // null argument is the click label.
            val modifier4 = BoxRenderer.decorate(
                modifier2.clickable(shape, indication, isEnabled, null, onClick = onClick)
            )
            val boxMeasurePolicy = BoxPolicies.boxMeasurePolicy(Alignment.TopStart, true)
            // Box layout node
            val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            // The fully decorated modifier is resolved against the composer here, before the node
            // exists, and is applied by the last setter.
            val materialized = composer.materializeModifier(modifier4)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            ComposeNodeSetter.set(composer, ComposeUiNode.SetMeasurePolicy, boxMeasurePolicy)
            ComposeNodeSetter.set(composer, ComposeUiNode.SetResolvedCompositionLocals, localMap)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                CompositeKeyHashes.update(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
            }
            ComposeNodeSetter.set(composer, ComposeUiNode.SetModifier, materialized)
            // content is composed inside the Box node, after all setters and before endNode, with
            // 0 as its changed flags.
            content.invoke(composer, 0)
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
