/*
 * Composable body for a surface without click handling. It styles modifier as a surface, attaches
 * a remembered semantics block and a remembered pointer-input handler, and emits one Box layout
 * node around content. The two remembered values take consecutive composer slots that are read in
 * a fixed order on every run, so the order of the rememberedValue calls must not change.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.actions2

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import app.common.CompositeKeyHashes
import composable.ComposableBlock
import app.layout.Boxes as BoxPolicies
import app.runtime.ComposeNodeSetter
import app.util.IndexedCallback

/**
 * Here alignment is the Shape and shape is the optional BorderStroke given to the surface, while
 * size (a Color) and padding first go through containerColor.
 */
class PointerInputSlotLambda(
    val modifier: Modifier,
    val alignment: Shape,
    val size: Color,
    val padding: Dp,
    val shape: BorderStroke?,
    val elevation: Dp,
    val content: ComposableBlock
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val sizeValue = SurfaceModifiers.containerColor(size, padding, composer)
            // Converts elevation to pixels with the current density; for example, 4.dp at density
            // 3.0 gives 12f.
            val elevationPx = with(composer.consume(LocalDensity)) {
                elevation.toPx()
            }
            val surfaceModifier = SurfaceModifiers.surface(modifier, alignment, sizeValue, shape, elevationPx)
            var semanticsBlock = composer.rememberedValue()
            // Composer.Empty marks a slot that was never written, so the IndexedCallback is
            // created on first composition only and reused afterwards.
            if (semanticsBlock === Composer.Empty) {
                semanticsBlock = IndexedCallback(15)
                composer.updateRememberedValue(semanticsBlock)
            }
            // mergeDescendants = false keeps the children's semantics as separate nodes instead of
            // merging them into this one.
            val semanticsModifier = surfaceModifier.semantics(
                mergeDescendants = false,
                properties = semanticsBlock as SemanticsPropertyReceiver.() -> Unit
            )
            var pointerHandler = composer.rememberedValue()
            // The shared SurfacePointerInput.handler is stored in its own slot so the same handler
            // instance reaches pointerInput on every recomposition.
            if (pointerHandler === Composer.Empty) {
                pointerHandler = SurfacePointerInput.handler
                composer.updateRememberedValue(pointerHandler)
            }
            // Keying pointerInput on Unit keeps the same handler coroutine across recompositions
            // instead of restarting it.
            val touchTargetModifier = semanticsModifier.pointerInput(Unit, pointerHandler as PointerInputEventHandler)
            val boxMeasurePolicy = BoxPolicies.boxMeasurePolicy(Alignment.TopStart, true)
            // Box layout node
            val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materializeModifier(touchTargetModifier)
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
            // content is emitted as the only child of the Box, between the setters and endNode.
            content.invoke(composer, 0)
            composer.endNode()
            // Returning here keeps the executed path from reaching skipToGroupEnd, which only the
            // skip path calls.
            return
        }
        composer.skipToGroupEnd()
    }
}
