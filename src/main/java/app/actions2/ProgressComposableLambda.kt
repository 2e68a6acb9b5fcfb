/*
 * Composable body with three behaviours chosen by mode, sharing loosely typed fields whose meaning
 * depends on that mode. Mode 0 draws an icon button from a vector and a description. Mode 1 lays
 * out a widget row with a clickable title button, an optional icon and title text, and a trailing
 * active button or lock image. Any other mode draws a fixed-width selectable card. invoke casts
 * each field to the type its branch expects, so fields of the wrong type throw ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.actions2

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.activity.compose.ManagedActivityResultLauncher
import app.checks.Preconditions
import app.colors.Colors
import app.common.CompositeKeyHashes
import app.compose.ComposableBlocks
import app.analytics.flags.ExerciseViewModel
import app.actions2.CardItemsLambda as DispatchLambda
import app.priveria.ui.WidgetClickLambda
import app.handlers.ClickLambda
import app.icons.IconContentLambda
import app.layout.RowPolicies
import foundation.Spacers
import material.Texts
import app.progress.ProgressTrackerViewModel
import app.resources.Painters
import app.runtime.ComposeNodeSetter
import app.text.concat.Strings
import app.widgets.WidgetTitleLambda
import com.bumptech.glide.IconImages as ComposeImages
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.ActionWrapper
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.ProgressComposableSingletons
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerWidgetUi

class ProgressComposableLambda : Function2<Composer, Int, Unit> {
    /**
     * Picks the branch in invoke: 0 and 1 are explicit, and every other value takes the card
     * branch.
     */
    val mode: Int
    /**
     * Holds an ExerciseViewModel for the card branch and a Modifier for modes 0 and 1.
     */
    val data: Any?
    val enabled: Boolean
    /**
     * This is a () -> Unit in modes 0 and 2, but a ProgressTrackerWidgetUi in mode 1.
     */
    val onAction: Any?
    val items: Any?
    val iconDescription: Any?

    constructor(
        data: ExerciseViewModel,
        enabled: Boolean,
        onAction: () -> Unit,
        items: List<*>,
        iconDescription: (Any?) -> Unit
    ) {
        // Fixing mode at 2 sends this instance to the else branch, which reads data, onAction,
        // items and iconDescription with exactly the types this constructor takes.
        mode = 2
        this.data = data
        this.enabled = enabled
        this.onAction = onAction
        this.items = items
        this.iconDescription = iconDescription
    }

    /**
     * For modes 0 and 1, modifier must be a Modifier. Mode 0 expects a () -> Unit, an ImageVector
     * and a String. Mode 1 expects a ProgressTrackerWidgetUi, a ManagedActivityResultLauncher and a
     * ProgressTrackerViewModel.
     */
    constructor(
        onAction: Any?,
        modifier: Modifier,
        enabled: Boolean,
        items: Any?,
        iconDescription: Any?,
        mode: Int
    ) {
        this.mode = mode
        this.onAction = onAction
        this.data = modifier
        this.enabled = enabled
        this.items = items
        this.iconDescription = iconDescription
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Remembers the icon content under a fixed key so the block instance stays
                    // stable across recompositions.
                    val content = ComposableBlocks.remember(
                        -1301085432,
                        IconContentLambda(items as ImageVector, iconDescription as String, 10),
                        composer
                    )
                    IconButtons.iconButton(
                        onAction as () -> Unit, data as Modifier, enabled, null, null, content, composer,
                        1572864, 56
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                // Skips only when the composer allows it and the checked bits of changed equal 2,
                // meaning the inputs are reported unchanged; otherwise the whole row is rebuilt.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val ui = onAction as ProgressTrackerWidgetUi
                    // Logs the widget id and its active flag each time this branch runs,
                    // recompositions included.
                    Log.d("isWidgetActive", "isWidgetActive ${ui.widgetId} -> ${ui.isActive}")
                    val spacing = 12f
                    // Horizontal padding is 16 minus spacing, so with spacing 12 it is 4.dp on
                    // each side.
                    val modifier = Modifier.padding(horizontal = (16 - spacing).dp)
                    val measurePolicy = RowPolicies.rowMeasurePolicy(
                        Arrangement.Start, Alignment.CenterVertically, composer, 48
                    )
                    // Row layout node
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeNodeSetter.set(composer, ComposeUiNode.SetMeasurePolicy, measurePolicy)
                    ComposeNodeSetter.set(composer, ComposeUiNode.SetResolvedCompositionLocals, localMap)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        CompositeKeyHashes.update(hashCode, composer, hashCode, setKeyHash)
                    }
                    ComposeNodeSetter.set(composer, ComposeUiNode.SetModifier, materialized)
                    val premium = enabled
                    // The first child is a button whose click goes to WidgetClickLambda with the
                    // widget, the premium flag, the launcher and the view model; it gets no
                    // modifier and is passed false where mode 0 passes enabled.
                    IconButtons.iconButton(
                        WidgetClickLambda(ui, premium, items as ManagedActivityResultLauncher<Any?, Any?>, iconDescription as ProgressTrackerViewModel),
                        null, false, null, null,
                        ComposableBlocks.remember(-405333141, WidgetTitleLambda(3, ui, premium), composer),
                        composer, 1572864, 62
                    )

                    val iconId = ui.iconId
                    // Each conditional child sits in its own replace group with a distinct key.
                    // When iconId or title switches between null and non-null, the composer
                    // replaces only that group, and the slots after it stay aligned.
                    composer.startReplaceGroup(1148854452)
                    if (iconId != null) {
                        val id = iconId.toInt()
                        // The gap before the icon is spacing minus 8, which is 4.dp with spacing
                        // 12.
                        Spacers.spacer(composer, Modifier.width((spacing - 8).dp))
                        val iconModifier = Modifier.size(28.dp)
                        ComposeImages.image(
                            Painters.painter(id, composer, 0), null, iconModifier, null, null, 0f, null, composer,
                            440, 120
                        )
                    }
                    composer.endReplaceGroup()

                    val title = ui.title
                    composer.startReplaceGroup(1148864586)
                    if (title != null) {
                        val id = title.toInt()
                        // An 8.dp start padding separates the title from whatever precedes it in
                        // the row.
                        val titleModifier = Modifier.padding(start = 8.dp)
                        Texts.text(
                            Strings.string(composer, id), titleModifier, Colors.color(composer, 2131099898), 0L,
                            null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 262136
                        )
                    }
                    composer.endReplaceGroup()

                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // A filling spacer with weight 1 takes all remaining row width and pushes the
                    // trailing button or lock image to the end.
                    Spacers.spacer(composer, LayoutWeightElement(1.0f, true))

                    // Active widgets show the shared activeButtonContent button, and inactive ones
                    // show at most a lock image. The two replace groups use different keys, so
                    // toggling isActive swaps the whole group.
                    if (ui.isActive) {
                        composer.startReplaceGroup(1255430158)
                        val onClick = ClickLambda(19)
                        val content = ProgressComposableSingletons.activeButtonContent
                        IconButtons.iconButton(
                            onClick, data as Modifier, false, null, null, content, composer, 1572870, 60
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1255817844)
                        // The lock image appears only for a premium feature when premium, taken
                        // from enabled, is false; for example, isPremiumFeature true and premium
                        // true shows nothing.
                        if (ui.isPremiumFeature && !premium) {
                            val lockModifier = Modifier.padding(end = 15.dp).size(20.dp)
                            ComposeImages.image(
                                Painters.painter(2131233475, composer, 0), null, lockModifier, null, null, 0f,
                                null, composer, 440, 120
                            )
                        }
                        composer.endReplaceGroup()
                    }
                    // Closes the Row node; its children are, in order, the title button, the
                    // optional icon, the optional title, the weight spacer and the trailing
                    // element.
                    composer.endNode()
                }
            }

            else -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val cardWidth = 140f
                    // The card is 140.dp wide and filled with viewModel.backgroundColor() in a
                    // rectangle shape.
                    val modifier = Modifier.width(cardWidth.dp)
                    val viewModel = data as ExerciseViewModel
                    val background = modifier.background(viewModel.backgroundColor(), RectangleShape)
                    composer.startReplaceGroup(921154276)
                    val onClick = onAction as () -> Unit
                    // ActionWrapper is rebuilt only on first composition or when onClick differs
                    // from the last value, so the surface keeps getting the same action object
                    // while the callback stays the same.
                    val clickChanged = composer.changed(onClick)
                    var remembered = composer.rememberedValue()
                    if (clickChanged || remembered === Composer.Empty) {
                        remembered = ActionWrapper(8, onClick)
                        composer.updateRememberedValue(remembered)
                    }
                    val action = remembered as () -> Unit
                    composer.endReplaceGroup()
                    // The card content is remembered under a fixed key and dispatches over items
                    // with the iconDescription callback and the view model.
                    val content = ComposableBlocks.remember(
                        971902017,
                        DispatchLambda(items as List<*>, iconDescription as (Any?) -> Unit, viewModel, 13),
                        composer
                    )
                    // enabled goes to the selectable surface along with the remembered action, the
                    // background modifier and the remembered content.
                    SelectableSurfaces.surface(
                        enabled, action, background, 0L, null, null, null, 0L, 0f, 0f, content, composer, 0, 2040
                    )
                }
            }
        }
    }
}
