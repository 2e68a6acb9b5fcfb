/*
 * Holds several Compose content bodies behind one three-argument callback type that receives a
 * scope, the composer and change flags. It captures a list-like slot, a Long and a callback slot,
 * and caseId picks which body runs. The Long is read as a packed color in branch 0, branch 1 and
 * the last branch, and is handed to each option label in branch 2. Branches 1 and 2 skip their
 * work when the flags and composer allow it; branch 0 and the last branch do not check. Branch 2
 * and the last branch cache a click or draw lambda in the slot table and rebuild it only when one
 * of its inputs changes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.lambda

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import app.layout.Columns.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.ComposableBlocks as ComposableContents
import app.drawing.ColumnFinisher
import app.drawing.StateDrawLambda
import app.priveria.ui.CanvasComposables
import app.material.DropdownItemDefaults
import app.material.MenuClickLambda
import app.material.MenuItems
import app.material.TextComponents
import app.metrics.MenuOption
import app.options.OptionLabelLambda
import app.planui.RecordListContent
import app.colors.Colors as ResourceColors
import app.dialog.ShareAsTemplateViewModel as AppShareViewModel
import app.template.TemplateTouchHandler
import app.util.AppUtils
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord

/**
 * Shared scoped content lambda: the receiver scope, composer and change flags are passed in,
 * and [caseId] selects which content is emitted.
 */
class ComposeSlotLambda(
    private val list: Any?,
    private val longValue: Long,
    private val callback: Any?,
    private val caseId: Int
) : Function3<Any?, Composer, Int, Unit> {

    /**
     * Puts onSelect into the callback slot and fixes caseId 2, whose branch reads list as the
     * options and callback as the selection handler.
     */
    constructor(
        items: SnapshotStateList<*>?,
        onSelect: Function1<*, *>?,
        longValue: Long
    ) : this(items, longValue, onSelect, 2)

    override fun invoke(
        scope: Any?,
        composer: Composer,
        i: Int
    ) {
        // Any caseId other than 0, 1 and 2 runs the canvas branch at the end.
        when (caseId) {
            0 -> {
                // The Int overload of RoundedCornerShape takes a percentage, so each corner is
                // rounded by 16 percent of the shape's smaller side.
                val shape = RoundedCornerShape(16)
                // Color built from a ULong takes packed value bits, so longValue must already hold
                // a packed Color value. Without explicit stops, the three colors sit at 0, 0.5 and
                // 1 of the sweep, so the first half stays transparent and the second half fades
                // into that color.
                val colors = listOf(
                    Color.Transparent,
                    Color.Transparent,
                    Color(longValue.toULong())
                )
                // The row content is cached with ComposableContents.remember under a fixed key. It
                // is built from list and callback cast to a nullable List and DailyRecord, so
                // nulls pass but values of other types throw at the cast.
                AppUtils.composeSecondListSection(
                    null,
                    shape,
                    1,
                    Brush.sweepGradient(colors),
                    950,
                    true,
                    false,
                    2800L,
                    ComposableContents.remember(
                        405304954,
                        RecordListContent(list as List<*>?, callback as DailyRecord?, 7),
                        composer
                    ),
                    composer,
                    115040640
                )
            }
            1 -> {
                // Skips the body when the masked flags equal 16 and the composer can skip. For
                // example, flags 0x10 give 0x10 and 0x51 = 16 and skip, while flags 0x11 give 17
                // and compose again.
                if ((i and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Full-width column with a rectangular background in the stored color.
                    // pointerInput uses the constant key true, so the key itself never restarts
                    // the touch handler.
                    val modifier = Modifier.fillMaxWidth(1.0f)
                    val shape = RectangleShape
                    val columnModifier = modifier
                        .background(Color(longValue.toULong()), shape)
                        .pointerInput(true, TemplateTouchHandler(list as AppShareViewModel?, 0))
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    // The key hash, the current composition locals and the materialized modifier
                    // are read before the node starts, then written to it by the Updater calls
                    // below.
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(columnModifier)
                    val factory = ComposeUiNode.Constructor
                    // Emits the column's layout node by hand
                    composer.startReusableNode()
                    // A new layout node is created only while inserting; on recomposition the
                    // existing node is reused in place.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The hash is compared with the value remembered in the slot table and applied
                    // only when inserting or when it changed, so an unchanged hash causes no node
                    // update.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val fontSize = 16.sp
                    val color = ResourceColors.color(composer, 2131099898)
                    val fontFamily = FontFamily(listOf(Font(2131296287)))
                    val textAlign = TextAlign.Start
                    // The text is emitted after the node is started and configured, so it is
                    // composed while that node is current; its string comes from the callback slot
                    // cast to String?.
                    TextComponents.DisplayText(
                        callback as String?, null, color, fontSize, null, fontFamily, 0L, null, textAlign, 0L, 0,
                        false, 0, 0, null, null, composer, 24576, 0, 260970
                    )
                    ColumnFinisher.finishWithSpacer(Modifier, 10, composer, composer, true)
                }
            }
            2 -> {
                if ((i and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (list as SnapshotStateList<*>).forEachIndexed { _, element ->
                        val option = element as MenuOption?
                        val colors = DropdownItemDefaults.colors(composer)
                        // The list is cast as non-null. Iterating a SnapshotStateList during
                        // composition records a read, so changes to it make this content compose
                        // again.
                        val contentPadding = PaddingValues(0.dp)
                        // Each option's label is cached under the same fixed key, built from the
                        // stored Long and that option.
                        val text = ComposableContents.remember(
                            1431092993,
                            OptionLabelLambda(longValue, option, 1),
                            composer
                        )
                        // Both changed calls always run, because or does not short-circuit. Each
                        // call consumes a slot, so dropping one would shift the slot the
                        // remembered lambda is read from.
                        composer.startReplaceableGroup(-785681789)
                        val onSelect = callback as Function1<*, *>?
                        val invalid = composer.changed(onSelect) or composer.changed(option)
                        var remembered = composer.rememberedValue()
                        // The click lambda is built on first composition, when the slot holds
                        // Composer.Empty, and rebuilt when onSelect or the option changed;
                        // otherwise the stored one is reused.
                        if (invalid || remembered == Composer.Empty) {
                            remembered = MenuClickLambda(onSelect, option, 18)
                            composer.updateRememberedValue(remembered)
                        }
                        val onClick = remembered as Function0<*>?
                        composer.endReplaceableGroup()
                        MenuItems.DropdownItem(text, onClick, null, false, colors, contentPadding, composer, 12582918, 316)
                    }
                }
            }
            else -> {
                // Fills the available space with a Canvas whose draw lambda is cached inside a
                // replaceable group.
                val modifier = Modifier.fillMaxSize()
                composer.startReplaceableGroup(359995934)
                val color = longValue
                // The color and both states all go through changed, joined by a non-short-circuit
                // or so each keeps its slot. The states are compared as holder objects, so a new
                // value written into the same MutableState does not rebuild the lambda.
                val colorChanged = composer.changed(color)
                val firstState = list as MutableState<*>?
                val stateChanged = colorChanged or composer.changed(firstState)
                val secondState = callback as MutableState<*>?
                val invalid = composer.changed(secondState) or stateChanged
                var remembered = composer.rememberedValue()
                // On first composition the slot is Composer.Empty, so a draw lambda is always
                // built then. Later it is rebuilt only if the color or either state holder
                // changed.
                if (invalid || remembered == Composer.Empty) {
                    val drawLambda = StateDrawLambda(color, firstState, secondState, 1)
                    composer.updateRememberedValue(drawLambda)
                    remembered = drawLambda
                }
                val onDraw = remembered as Function1<*, *>?
                composer.endReplaceableGroup()
                CanvasComposables.Canvas(modifier, onDraw, composer, 6)
            }
        }
    }
}
