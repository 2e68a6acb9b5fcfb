/*
 * Renders one of six Compose UI bodies, chosen by caseId when invoke is called with a Composer in
 * arg2 and an int change mask in arg3. arg1 is never read. The constructors store up to six
 * captured values in untyped fields, and each branch casts them to the types it needs, so a
 * field's meaning depends entirely on caseId. The branches cover a member card, a list of dropdown
 * menu items, a banner with a close control and a button, a chip or icon chosen by a step string,
 * a week-by-week day grid, and a plan screen that launches an effect. Every layout node is emitted
 * by the same sequence of startReusableNode, createNode or useNode, node updates, and a matching
 * endGroup(true). Replace groups are closed with endGroup(false), and every start must stay paired
 * with its end.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose2

import launcher.ActivityLauncher as ResultLauncher
import actions.ClickAction
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.LayoutWeightElement
import calendar.DayViews
import app.ui.compose.ComposeBlockLambda
import app.ui.compose.ComposeCallback
import checks.Preconditions
import androidx.compose.ui.draw.clip
import columns.ColumnEnds
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.family.PriveRiaMember
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.MultipleDaysCalendar
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan.ui.compose.DropDownItem
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.ProgressActionLambda
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.ProgressComposableLambdas
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.ProgressTextStyles
import kotlinx.coroutines.CoroutineScope
import effects.StateEffect
import effects.ViewModelAction
import app.analytics.flags.ExerciseViewModel
import jb.FamilyMemberCard
import androidx.compose.ui.text.font.FontFamily
import fonts.FontResources
import graphics.ColorValue
import graphics.TintFilter
import runtime.ComposableLambdaFactory
import androidx.activity.result.ActivityResultLauncher
import layout.ArrangementSpec
import layout.calculateTop
import layout.Arrangements
import layout.BoxLayout
import layout.ColumnLayout
import layout.LayoutHelpers
import layout.RowLayout
import layout.RowModifiers
import material.ButtonStyles
import material.Buttons
import material.MenuItems
import androidx.compose.material3.SheetState
import material.TextLabels
import models.PlanPreferences
import models.PlanSettings
import modifiers.ClickModifiers
import node.NodeSetters
import painters.PainterResources
import planconfig.PlanSettingsHandler
import planner.PlannerCallback
import app.planner2.PlannerViewModel
import plans.PlanState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.runtime.MutableState
import runtime.RuntimeHelpers
import runtime.endGroup
import shapes.Shapes
import androidx.compose.foundation.layout.fillMaxWidth
import spacing.SpacedStrings
import strings.StringResources as Strings
import app.compose.util.BorderModifiers
import support.KeyHashUpdater
import text.TextStyleSpec
import textalign.TextAlignValue
import textviews.StyledText
import ui.Alignments
import ui.ModifierCompanion as EmptyUiModifier
import ui.ModifierFactory
import androidx.compose.ui.Modifier
import app.units.TextUnits
import androidx.compose.ui.text.TextStyle
import util.UiUtils
import viewmodels.CalendarDayClick
import app.planner2.PlanViewModel
import java.util.Date
import app.plainscreens.j

/**
 * A callable object in which one instance renders one branch. Each branch casts the stored fields
 * with plain casts, so a field holding the wrong type for the chosen caseId throws
 * ClassCastException when invoke runs.
 */
class ComposeContentLambda : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Picks the branch in invoke: 0 through 4 select the numbered cases, and any other value,
     * including a negative one, falls through to the else branch.
     */
    @JvmField
    val caseId: Int

    /**
     * Holds a Function0 for cases 0, 2 and 3, a User for case 1, an optional upper-bound Date for
     * case 4, and PlanPreferences for the else branch. The remaining fields are reused across
     * cases in the same way.
     */
    @JvmField
    val context: Any?

    @JvmField
    val items: Any?

    @JvmField
    val params: Any?

    @JvmField
    val callback: Any?

    @JvmField
    val onAction: Any?

    @JvmField
    val viewState: Any?

    constructor(
        context: Function0<*>?,
        items: Any?,
        params: Any?,
        callback: Any?,
        onAction: Any?,
        viewState: Any?,
        caseId: Int
    ) {
        // This overload takes context as its first parameter and types it as Function0?, so a
        // caller whose first argument is a function gets it stored in context rather than in
        // items.
        this.caseId = caseId
        this.context = context
        this.items = items
        this.params = params
        this.callback = callback
        this.onAction = onAction
        this.viewState = viewState
    }

    /**
     * Same fields as the overload above, but items comes first and context third, so the position
     * of an argument decides which field it lands in.
     */
    constructor(
        items: Any?,
        params: Any?,
        context: Any?,
        callback: Any?,
        onAction: Any?,
        viewState: Any?,
        caseId: Int
    ) {
        this.caseId = caseId
        this.items = items
        this.params = params
        this.context = context
        this.callback = callback
        this.onAction = onAction
        this.viewState = viewState
    }

    /**
     * Fixes caseId to 4 and matches the casts of the grid branch: items maps keys to week lists,
     * params and context are the lower and upper date bounds, callback is the selected date,
     * viewState supplies the text colour, and onAction receives clicked days.
     */
    constructor(
        items: Map<*, *>?,
        params: Date?,
        context: Date?,
        callback: Date?,
        viewState: ExerciseViewModel?,
        onAction: Function1<*, *>?
    ) {
        this.caseId = 4
        this.items = items
        this.params = params
        this.context = context
        this.callback = callback
        this.viewState = viewState
        this.onAction = onAction
    }

    @Suppress("KotlinConstantConditions")
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any {
        // Every modifier chain in the branches starts from this empty modifier value, so no
        // styling leaks from one element to another.
        val baseModifier = EmptyUiModifier.INSTANCE
        // Sentinel returned by rememberedValue for a slot that has never been written; branches
        // compare against it by identity to decide when to create and store a value.
        val empty = Composer.Empty
        when (caseId) {
            // Calls FamilyMemberCard once with two PriveRiaMember values, a callback built from
            // the scope, the function and the sheet state, and the context function.
            0 -> {
                val composer = arg2 as Composer
                // Skip check: the body is skipped only when arg3 masked with 0x51 equals 16 and
                // the composer also reports skipping. For example, arg3 = 16 gives 16 and may
                // skip, while arg3 = 17 gives 17 and arg3 = 0 gives 0, so both always recompose.
                if (((arg3 as Number).toInt() and 0x51) == 16) {
                    val changed = composer as ComposerImpl
                    if (changed.skipping) {
                        changed.skipToGroupEnd()
                        return Unit
                    }
                }

                val local2 = onAction as Function1<*, *>
                val sheetState = viewState as SheetState
                val local = callback as CoroutineScope
                // Combines the coroutine scope, the onAction function and the sheet state into one
                // callback; the trailing 3 is passed through to ComposeCallback unchanged.
                val memberCallback = ComposeCallback(local, local2, sheetState, 3)
                FamilyMemberCard(
                    items as PriveRiaMember,
                    params as PriveRiaMember,
                    memberCallback,
                    context as Function0<*>,
                    composer,
                    0
                )
                return Unit
            }

            // Emits one menu item per DropDownItem in items, in list order; an empty list emits
            // nothing, after the same skip check as case 0.
            1 -> {
                val composer = arg2 as Composer
                if (((arg3 as Number).toInt() and 0x51) == 16) {
                    val changed = composer as ComposerImpl
                    if (changed.skipping) {
                        changed.skipToGroupEnd()
                        return Unit
                    }
                }
                // Walks the list by index with the size captured once before the loop, so the list
                // must not change size while this composes.
                var i = 0
                val local3 = items as ArrayList<DropDownItem>
                val size = local3.size
                while (i < size) {
                    val item = local3[i]
                    // These casts run once per item but always return the same captured objects,
                    // so every item shares one view model, handler, context, user and selection
                    // state.
                    val local4 = params as ExerciseViewModel
                    // Wraps a ComposeBlockLambda built from this item and the view model under the
                    // fixed key -977565403, and hands it to menuItem as its first argument.
                    val composeBlockLambda = ComposableLambdaFactory.composableLambda(
                        -977565403, ComposeBlockLambda(item, local4, 20), composer
                    )
                    val settingsHandler = onAction as PlanSettingsHandler
                    val itemContext = callback as Context
                    val user = context as User
                    val selectedState = viewState as MutableState<*>
                    // The click handler captures the user, this item, the Context, the settings
                    // handler and the shared MutableState, so a tap on any row reaches the same
                    // handler and state. The trailing 6 and 508 are passed as flags.
                    MenuItems.menuItem(
                        composeBlockLambda,
                        DropDownItemClick(user, item, itemContext, settingsHandler, selectedState),
                        null,
                        false,
                        null,
                        null,
                        composer,
                        6,
                        508
                    )
                    i = i + 1
                }
                return Unit
            }

            // Has no skip check, so this branch rebuilds its whole tree on every invoke.
            2 -> {
                val composer = arg2 as Composer
                val fillWidth = androidx.compose.foundation.layout.c_2.f(baseModifier, 1.0f)
                val spacing = 20f
                // The top offset equals the status-bar top inset plus spacing; an inset of 24
                // gives 24 + 20 = 44. The other padding arguments are 0.
                val topPadded = androidx.compose.foundation.layout.b_2.o(
                    fillWidth,
                    0.0f,
                    LayoutHelpers.insetsPadding(ArrangementSpec.currentInsets(composer).statusBars, composer)
                        .calculateTop() + spacing,
                    0.0f,
                    0.0f,
                    13
                )
                // Starts the outer box. The key hash and the current locals are read before the
                // node starts, and materialize resolves the modifier chain against this composer.
                val boxPolicy = BoxLayout.measurePolicy(Alignments.topStart, false)
                val c2 = composer as ComposerImpl
                val keyHash = c2.compoundKeyHash.hashCode()
                val localMap = c2.currentCompositionLocalMap
                val boxModifier = ModifierFactory.materialize(composer, topPadded)
                val nodeFactory = NodeSetters.nodeFactory
                // Creates a new node while inserting and otherwise reuses the node already at this
                // position. The updates that follow set the measure policy, then the locals, then
                // the key hash, then the modifier. This node stays open until the final
                // endGroup(true) of the branch.
                c2.startReusableNode()
                if (c2.inserting) {
                    c2.createNode(nodeFactory)
                } else {
                    c2.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                RuntimeHelpers.updateNode(composer, setMeasurePolicy, boxPolicy)
                val setLocalMap = NodeSetters.setLocalMap
                RuntimeHelpers.updateNode(composer, setLocalMap, localMap)
                val setKeyHash = NodeSetters.setKeyHash
                // The key hash is written only on first insertion or when the remembered hash
                // differs, which avoids rewriting an unchanged value.
                if (c2.inserting || c2.rememberedValue() != keyHash) {
                    KeyHashUpdater.update(keyHash, c2, keyHash, setKeyHash)
                }
                val setModifier = NodeSetters.setModifier
                RuntimeHelpers.updateNode(composer, setModifier, boxModifier)
                val boxScope = androidx.compose.foundation.layout.a_2.a
                // The close control is pinned to the top-end corner of the outer box through
                // boxScope, with a z-index of 5 and spacing applied around it.
                val closeModifier = boxScope.a(
                    androidx.compose.foundation.layout.b_2.k(ModifierFactory.zIndex(baseModifier, 5.0f), spacing),
                    Alignments.topEnd
                )
                val dismissState = params as MutableState<*>
                val onDismiss = context as Function0<*>
                val local11 = items as Context
                // Taps go through ClickAction with the dismiss state, the dismiss function and the
                // Context taken from items. No ripple is drawn.
                val closeClickable = ClickModifiers.clickableWithoutRipple(
                    closeModifier, ClickAction(5, dismissState, onDismiss, local11)
                )
                val closePainter = PainterResources.painterResource(2131233332, composer, 0)
                val closeTint = UiUtils.colorResource(composer, 2131099815)
                com.bumptech.glide.c_2.b(
                    closePainter, "", closeClickable, null, null, 0.0f, TintFilter(closeTint, 5), composer, 56, 56
                )
                // The banner gets a coloured background clipped to a 24-radius rounded shape, with
                // spacing applied after it, so the spacing sits inside the coloured area.
                val bannerModifier = androidx.compose.foundation.layout.b_2.k(
                    androidx.compose.foundation.a_2.b(
                        baseModifier,
                        UiUtils.colorResource(composer, 2131101658),
                        Shapes.rounded(24f)
                    ),
                    spacing
                )
                val centerVertically = Alignments.centerVertically
                // Starts the banner row, which centres its children vertically; the row holds the
                // text column and the image slot.
                val rowPolicy = RowLayout.measurePolicy(Arrangements.start, centerVertically, composer, 48)
                val rowKeyHash = c2.compoundKeyHash.hashCode()
                val rowLocalMap = c2.currentCompositionLocalMap
                val rowModifier = ModifierFactory.materialize(composer, bannerModifier)
                c2.startReusableNode()
                if (c2.inserting) {
                    c2.createNode(nodeFactory)
                } else {
                    c2.useNode()
                }
                RuntimeHelpers.updateNode(composer, setMeasurePolicy, rowPolicy)
                RuntimeHelpers.updateNode(composer, setLocalMap, rowLocalMap)
                if (c2.inserting || c2.rememberedValue() != rowKeyHash) {
                    KeyHashUpdater.update(rowKeyHash, c2, rowKeyHash, setKeyHash)
                }
                RuntimeHelpers.updateNode(composer, setModifier, rowModifier)
                // The text column takes weight 1.0 against the image slot's 0.9, so the column
                // gets the larger share of the row's width.
                val textColumn = RowModifiers.weight(baseModifier, 1.0f)
                val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                val columnKeyHash = c2.compoundKeyHash.hashCode()
                val columnLocalMap = c2.currentCompositionLocalMap
                val columnModifier = ModifierFactory.materialize(composer, textColumn)
                c2.startReusableNode()
                if (c2.inserting) {
                    c2.createNode(nodeFactory)
                } else {
                    c2.useNode()
                }
                RuntimeHelpers.updateNode(composer, setMeasurePolicy, columnPolicy)
                RuntimeHelpers.updateNode(composer, setLocalMap, columnLocalMap)
                if (c2.inserting || c2.rememberedValue() != columnKeyHash) {
                    KeyHashUpdater.update(columnKeyHash, c2, columnKeyHash, setKeyHash)
                }
                RuntimeHelpers.updateNode(composer, setModifier, columnModifier)
                // The title copies ProgressTextStyles.titleStyle with its own colour, a 16 sp size
                // and a font resource; the other values passed to copyOf are defaults plus a flag
                // mask.
                val title = Strings.stringResource(composer, 2132017398)
                val titleStyle = ProgressTextStyles.titleStyle
                val titleSize = TextUnits.sp(16)
                val titleFont = FontFamily(FontResources.font(2131296259))
                StyledText.text(
                    title, null,
                    TextStyleSpec.copyOf(
                        titleStyle, UiUtils.colorResource(composer, 2131099898), titleSize, null, titleFont,
                        0L, null, 0, 0L, null, null, 16777180
                    ),
                    null, 0, false, 0, 0, null, null, composer, 0, 1018
                )
                // The subtitle text is whatever SpacedStrings.spacerAndString returns for its
                // string resource, with 5 passed as its second argument.
                val subtitle = SpacedStrings.spacerAndString(baseModifier, 5, composer, 2132017397, composer)
                val subtitleStyle = TextStyle.Default
                val subtitleSize = TextUnits.sp(14)
                val subtitleFont = FontFamily(FontResources.font(2131296258))
                StyledText.text(
                    subtitle, null,
                    TextStyleSpec.copyOf(
                        subtitleStyle, UiUtils.colorResource(composer, 2131099800), subtitleSize, null, subtitleFont,
                        0L, null, 0, 0L, null, null, 16777180
                    ),
                    null, 0, false, 0, 0, null, null, composer, 0, 1018
                )
                LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c_2.h(baseModifier, 16f))
                val buttonColor = UiUtils.colorResource(composer, 2131101661)
                // One radius is used for both the button shape and its clip, so the clipped area
                // matches the drawn shape.
                val buttonRadius = 100f
                val buttonColors = ButtonStyles.colors(buttonColor, 0L, 0L, composer, 14)
                val buttonShape = Shapes.rounded(buttonRadius)
                // The button is 50 tall, fills the width of the column and is clipped to the
                // rounded shape.
                val buttonModifier = androidx.compose.foundation.layout.c_2.h(baseModifier, 50f).fillMaxWidth(1.0f).clip(Shapes.rounded(buttonRadius))
                val onButtonAction = viewState as Function0<*>
                val user = callback as User
                val launcher = onAction as ResultLauncher
                // A click runs ClickAction with the User, the result launcher and the viewState
                // function. The button body comes from ProgressComposableLambdas.buttonContent,
                // and the button is enabled.
                Buttons.button(
                    ClickAction(user, launcher, onButtonAction, 6), buttonModifier, true, buttonShape, buttonColors,
                    null, null, null, ProgressComposableLambdas.buttonContent, composer, 805306752, 480
                )
                // Closes the text column node, so the image slot that follows becomes the row's
                // second child.
                c2.endGroup(true)
                val imageSlot = RowModifiers.weight(baseModifier, 0.9f)
                val slotPolicy = BoxLayout.measurePolicy(Alignments.center, false)
                val slotKeyHash = c2.compoundKeyHash.hashCode()
                val slotLocalMap = c2.currentCompositionLocalMap
                val slotModifier = ModifierFactory.materialize(composer, imageSlot)
                c2.startReusableNode()
                if (c2.inserting) {
                    c2.createNode(nodeFactory)
                } else {
                    c2.useNode()
                }
                RuntimeHelpers.updateNode(composer, setMeasurePolicy, slotPolicy)
                RuntimeHelpers.updateNode(composer, setLocalMap, slotLocalMap)
                if (c2.inserting || c2.rememberedValue() != slotKeyHash) {
                    KeyHashUpdater.update(slotKeyHash, c2, slotKeyHash, setKeyHash)
                }
                RuntimeHelpers.updateNode(composer, setModifier, slotModifier)
                // Closes the image slot box right after it starts, so the slot holds no children
                // and only takes up its 0.9 share of the row.
                c2.endGroup(true)
                // Closes the banner row. The illustration emitted next is therefore a child of the
                // outer box, drawn after the row and anchored to its bottom-end corner.
                c2.endGroup(true)
                val illustrationModifier = boxScope.a(
                    androidx.compose.foundation.layout.b_2.o(
                        androidx.compose.foundation.layout.c_2.p(baseModifier, 195f), 0.0f, 0.0f, 10f, 0.0f, 11
                    ),
                    Alignments.bottomEnd
                )
                com.bumptech.glide.c_2.b(
                    PainterResources.painterResource(2131232812, composer, 0), "", illustrationModifier,
                    null, null, 0.0f, null, composer, 56, 120
                )
                // Closes the outer box started at the top of this branch, which balances the first
                // startReusableNode.
                c2.endGroup(true)
                return Unit
            }

            // Has no skip check. It shows a chip only when the step string held in items equals
            // "STEP_BARCODE"; a null value or any other string shows the icon instead.
            3 -> {
                val composer = arg2 as Composer
                // A state value that is neither null nor a String makes this cast throw.
                val loc1 = ((items as MutableState<*>).value as String?) == "STEP_BARCODE"
                if (loc1) {
                    val c2 = composer as ComposerImpl
                    // Each side of the if uses a replace group with its own key, so switching
                    // between the chip and the icon replaces the old content rather than reusing
                    // its slots.
                    c2.startReplaceGroup(-1878316923)
                    // The chip has a coloured background with a 10-radius rounded shape and passes
                    // 29f and 16f to the padding call.
                    val chipModifier = androidx.compose.foundation.layout.b_2.l(
                        androidx.compose.foundation.a_2.b(
                            baseModifier, UiUtils.colorResource(c2, 2131100432), Shapes.rounded(10f)
                        ),
                        29f,
                        16f
                    )
                    c2.startReplaceGroup(1601987394)
                    val onScan = context as Function0<*>
                    // The click lambda is rebuilt only when onScan changes or the slot is still
                    // empty; otherwise the stored lambda is reused so the modifier receives the
                    // same instance.
                    val changed = c2.changed(onScan)
                    var onClick = c2.rememberedValue()
                    if (changed || onClick === empty) {
                        onClick = { (onScan as Function0<Any?>).invoke() }
                        c2.updateRememberedValue(onClick)
                    }
                    val rememberedClick = onClick as Function0<*>
                    // Closes only the remember group, not the chip group opened before it.
                    c2.endGroup(false)
                    val clickableChip = ClickModifiers.clickableWithoutRipple(chipModifier, rememberedClick)
                    val boxPolicy = BoxLayout.measurePolicy(Alignments.topStart, false)
                    val keyHash = c2.compoundKeyHash.hashCode()
                    val localMap = c2.currentCompositionLocalMap
                    val boxModifier = ModifierFactory.materialize(c2, clickableChip)
                    val nodeFactory = NodeSetters.nodeFactory
                    c2.startReusableNode()
                    if (c2.inserting) {
                        c2.createNode(nodeFactory)
                    } else {
                        c2.useNode()
                    }
                    RuntimeHelpers.updateNode(c2, NodeSetters.setMeasurePolicy, boxPolicy)
                    RuntimeHelpers.updateNode(c2, NodeSetters.setLocalMap, localMap)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (c2.inserting || c2.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, c2, keyHash, setKeyHash)
                    }
                    RuntimeHelpers.updateNode(c2, NodeSetters.setModifier, boxModifier)
                    // The label is white, 15 sp, and uses a font resource; the trailing numbers
                    // are flags passed to TextLabels.text.
                    TextLabels.text(
                        Strings.stringResource(c2, 2132021096), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null,
                        TextStyleSpec(
                            ColorValue.white, TextUnits.sp(15), null, FontFamily(FontResources.font(2131296287)),
                            0L, null, 0, 0, 0L, 16777180
                        ),
                        c2, 0, 0, 131070
                    )
                    // Closes the chip box node; the endGroup(false) after it closes the chip's
                    // replace group.
                    c2.endGroup(true)
                    c2.endGroup(false)
                } else {
                    val c2 = composer as ComposerImpl
                    c2.startReplaceGroup(-1877338315)
                    val iconModifier = androidx.compose.foundation.layout.c_2.p(
                        androidx.compose.foundation.layout.b_2.o(baseModifier, 0.0f, 0.0f, 21f, 0.0f, 11),
                        26f
                    )
                    val composeParams = params as ComposeParams
                    val firstLauncher = callback as ActivityResultLauncher<Intent>
                    val secondLauncher = onAction as ActivityResultLauncher<Intent>
                    val thirdLauncher = viewState as ActivityResultLauncher<Intent>
                    // The 26-sized icon, with padding on its end side, runs LauncherClickAction
                    // when tapped. That action is built from ComposeParams, the three result
                    // launchers from callback, onAction and viewState, and the tag 23.
                    val clickableIcon = ClickModifiers.clickableWithoutRipple(
                        iconModifier,
                        LauncherClickAction(composeParams, firstLauncher, secondLauncher, thirdLauncher, 23)
                    )
                    com.bumptech.glide.c_2.b(
                        PainterResources.painterResource(2131232654, c2, 0), "", clickableIcon,
                        null, null, 0.0f, null, c2, 56, 120
                    )
                    c2.endGroup(false)
                }

                return Unit
            }

            // Lays out one row per map entry, with seven cells per row, after the usual skip
            // check.
            4 -> {
                val composer = arg2 as Composer
                if (((arg3 as Number).toInt() and 0x51) == 16) {
                    val changed = composer as ComposerImpl
                    if (changed.skipping) {
                        changed.skipToGroupEnd()
                        return Unit
                    }
                }
                val disabledColor = UiUtils.colorResource(composer, 2131099868)
                // Day cells and empty placeholders share this size, so rows stay aligned whether
                // or not a position has a day.
                val cellSize = 46f
                val cellModifier = androidx.compose.foundation.layout.c_2.u(
                    androidx.compose.foundation.layout.c_2.p(baseModifier, cellSize), cellSize, 0.0f, 2
                )
                // The weight must be above zero and is capped at Float.MAX_VALUE. With 1.0 the
                // resulting weight is 1.0, and the true flag is passed to LayoutWeightElement with
                // it.
                if (!(1.0f > 0.0)) {
                    Preconditions.requireFailed("invalid weight; must be greater than zero")
                }
                val weight = if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE
                // This modifier is built once per invoke and combined with each cell's highlight,
                // so every day cell shares the same size and weight.
                val weightModifier = cellModifier.then(LayoutWeightElement(weight, true))
                val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                val c2 = composer as ComposerImpl
                val keyHash = c2.compoundKeyHash.hashCode()
                val localMap = c2.currentCompositionLocalMap
                val columnModifier = ModifierFactory.materialize(composer, baseModifier)
                val nodeFactory = NodeSetters.nodeFactory
                c2.startReusableNode()
                if (c2.inserting) {
                    c2.createNode(nodeFactory)
                } else {
                    c2.useNode()
                }
                RuntimeHelpers.updateNode(composer, NodeSetters.setMeasurePolicy, columnPolicy)
                RuntimeHelpers.updateNode(composer, NodeSetters.setLocalMap, localMap)
                val setKeyHash = NodeSetters.setKeyHash
                if (c2.inserting || c2.rememberedValue() != keyHash) {
                    KeyHashUpdater.update(keyHash, c2, keyHash, setKeyHash)
                }
                RuntimeHelpers.updateNode(composer, NodeSetters.setModifier, columnModifier)
                c2.startReplaceGroup(1913875331)
                // Iterates the entries in the map's own order and never reads the keys. An empty
                // map emits no rows, so only what follows the loop is drawn.
                for (entry in (items as Map<*, *>).entries) {
                    // The week must be non-null by the time the inner loop runs, because a null
                    // value makes the Iterable cast there throw.
                    val week = entry.value as List<*>?
                    val weekRow = androidx.compose.foundation.layout.c_2.f(baseModifier, 1.0f)
                    val rowArrangement = Arrangements.start
                    val top = Alignments.top
                    // Each week row aligns its cells to the top and fills the width; each row is
                    // its own reusable node.
                    val rowPolicy = RowLayout.measurePolicy(rowArrangement, top, composer, 0)
                    val rowKeyHash = c2.compoundKeyHash.hashCode()
                    val rowLocalMap = c2.currentCompositionLocalMap
                    val rowModifier = ModifierFactory.materialize(composer, weekRow)
                    val rowNodeFactory = NodeSetters.nodeFactory
                    c2.startReusableNode()
                    if (c2.inserting) {
                        c2.createNode(rowNodeFactory)
                    } else {
                        c2.useNode()
                    }
                    RuntimeHelpers.updateNode(composer, NodeSetters.setMeasurePolicy, rowPolicy)
                    RuntimeHelpers.updateNode(composer, NodeSetters.setLocalMap, rowLocalMap)
                    val rowSetKeyHash = NodeSetters.setKeyHash
                    if (c2.inserting || c2.rememberedValue() != rowKeyHash) {
                        KeyHashUpdater.update(rowKeyHash, c2, rowKeyHash, rowSetKeyHash)
                    }
                    RuntimeHelpers.updateNode(composer, NodeSetters.setModifier, rowModifier)
                    c2.startReplaceGroup(748758693)
                    // positions 1..7 are the days of the week
                    for (position in 1 until 8) {
                        // Re-scans the week from the start for each of the seven positions and
                        // keeps the first element whose position matches. Every element must be a
                        // MultipleDaysCalendar or the cast throws, and with duplicate positions
                        // only the first is shown. For example, a week holding positions 3 to 7
                        // yields empty boxes for positions 1 and 2.
                        val iterator = (week as Iterable<*>).iterator()
                        var found: Any?
                        do {
                            if (!iterator.hasNext()) {
                                found = null
                                break
                            }
                            found = iterator.next()
                        } while ((found as MultipleDaysCalendar).position != position)
                        val calendar = found as MultipleDaysCalendar?
                        if (calendar != null) {
                            c2.startReplaceGroup(1736827899)
                            // Comparisons use the truncated date, so two instants on the same day
                            // compare equal. isToday needs today to equal this truncated date
                            // exactly.
                            val date = UiUtils.truncateTime(calendar.date)
                            val today = androidx.fragment.app.e0_2.r()
                            val minDate = params as Date?
                            val beforeMin = if (minDate != null) date.before(UiUtils.truncateTime(minDate)) else false
                            val maxDate = context as Date?
                            val afterMax = if (maxDate != null) date.after(UiUtils.truncateTime(maxDate)) else false
                            val outOfRange: Int
                            if (!beforeMin && !afterMax) {
                                outOfRange = 0
                            } else {
                                outOfRange = 1
                            }
                            val isToday = date == today
                            val todayPastMax: Int
                            // Flags today's cell when today falls after the truncated maximum.
                            // Either this flag or outOfRange disables the cell.
                            if (isToday && maxDate != null && today.after(UiUtils.truncateTime(maxDate))) {
                                todayPastMax = 1
                            } else {
                                todayPastMax = 0
                            }
                            val selectedDate = callback as Date?
                            val isSelected =
                                (if (selectedDate != null) UiUtils.truncateTime(selectedDate) else null) == date
                            val textColor: Long
                            // Enabled days take their colour from the view model; disabled days
                            // use the colour resource read before the layout starts.
                            if (outOfRange == 0 && todayPastMax == 0) {
                                textColor = (viewState as ExerciseViewModel).textColor().value.toLong()
                            } else {
                                textColor = disabledColor
                            }
                            // Only the selected day gets a background and a 1-wide border, both on
                            // a 6-radius rounded shape; other days keep the empty modifier.
                            c2.startReplaceGroup(748798393)
                            val highlightModifier: Modifier
                            if (isSelected) {
                                val selectedBackground = UiUtils.colorResource(composer, 2131101261)
                                val cornerRadius = 6f
                                highlightModifier = BorderModifiers.border(
                                    androidx.compose.foundation.a_2.b(
                                        baseModifier, selectedBackground, Shapes.rounded(cornerRadius)
                                    ),
                                    1f,
                                    UiUtils.colorResource(composer, 2131099915),
                                    Shapes.rounded(cornerRadius)
                                )
                            } else {
                                highlightModifier = baseModifier
                            }
                            c2.endGroup(false)
                            val dayModifier: Modifier
                            // Only enabled days get a click handler, which passes onAction, this
                            // calendar entry and the tag 18 to CalendarDayClick; disabled days
                            // keep the same weight so the layout does not shift.
                            if (outOfRange == 0 && todayPastMax == 0) {
                                val weighted = RowModifiers.weight(baseModifier, 1.0f)
                                val onDaySelected = onAction as Function1<*, *>
                                dayModifier = ClickModifiers.clickableWithoutRipple(
                                    weighted, CalendarDayClick(onDaySelected, calendar, 18)
                                )
                            } else {
                                dayModifier = RowModifiers.weight(baseModifier, 1.0f)
                            }
                            // Each day is wrapped in its own row node, and its contents depend on
                            // whether the day is today.
                            val dayPolicy = RowLayout.measurePolicy(Arrangements.start, top, composer, 0)
                            val dayKeyHash = c2.compoundKeyHash.hashCode()
                            val dayLocalMap = c2.currentCompositionLocalMap
                            val dayMaterialized = ModifierFactory.materialize(composer, dayModifier)
                            val dayNodeFactory = NodeSetters.nodeFactory
                            c2.startReusableNode()
                            if (c2.inserting) {
                                c2.createNode(dayNodeFactory)
                            } else {
                                c2.useNode()
                            }
                            val setMeasurePolicy = NodeSetters.setMeasurePolicy
                            RuntimeHelpers.updateNode(composer, setMeasurePolicy, dayPolicy)
                            val setLocalMap = NodeSetters.setLocalMap
                            RuntimeHelpers.updateNode(composer, setLocalMap, dayLocalMap)
                            val daySetKeyHash = NodeSetters.setKeyHash
                            if (c2.inserting || c2.rememberedValue() != dayKeyHash) {
                                KeyHashUpdater.update(dayKeyHash, c2, dayKeyHash, daySetKeyHash)
                            }
                            val setModifier = NodeSetters.setModifier
                            RuntimeHelpers.updateNode(composer, setModifier, dayMaterialized)
                            // Today's cell is drawn by DayViews.todayDay with the shared size, the
                            // highlight, the day text and the computed colour.
                            if (isToday) {
                                c2.startReplaceGroup(-1159137377)
                                DayViews.todayDay(
                                    weightModifier.then(highlightModifier), calendar.dayString,
                                    ColorValue(textColor), composer, 0, 0
                                )
                                c2.endGroup(false)
                            } else {
                                c2.startReplaceGroup(-1158586600)
                                val cellContent = weightModifier.then(highlightModifier)
                                val centerHorizontally = Alignments.centerHorizontally
                                // Other days use a column that centres its text on both axes and
                                // reuses the node setters captured for the day row.
                                val cellPolicy = ColumnLayout.measurePolicy(
                                    Arrangements.center, centerHorizontally, composer, 54
                                )
                                val cellKeyHash = c2.compoundKeyHash.hashCode()
                                val cellLocalMap = c2.currentCompositionLocalMap
                                val cellMaterialized = ModifierFactory.materialize(composer, cellContent)
                                c2.startReusableNode()
                                if (c2.inserting) {
                                    c2.createNode(dayNodeFactory)
                                } else {
                                    c2.useNode()
                                }
                                RuntimeHelpers.updateNode(composer, setMeasurePolicy, cellPolicy)
                                RuntimeHelpers.updateNode(composer, setLocalMap, cellLocalMap)
                                if (c2.inserting || c2.rememberedValue() != cellKeyHash) {
                                    KeyHashUpdater.update(cellKeyHash, c2, cellKeyHash, daySetKeyHash)
                                }
                                RuntimeHelpers.updateNode(composer, setModifier, cellMaterialized)
                                // The day text uses the computed colour and TextAlignValue(6); the
                                // remaining arguments are defaults and flags.
                                TextLabels.text(
                                    calendar.dayString, null, textColor, 0L, null, null, 0L, null,
                                    TextAlignValue(6), 0L, 0, false, 0, 0, null, null, composer, 0, 0, 261114
                                )
                                // Closes the cell column node; the endGroup(false) after it closes
                                // the replace group for days other than today.
                                c2.endGroup(true)
                                c2.endGroup(false)
                            }
                            // Closes the day row node, then the replace group opened for a found
                            // day.
                            c2.endGroup(true)
                            c2.endGroup(false)
                        } else {
                            // The placeholder for a missing position has the same size and weight
                            // as a day cell, so later days stay in their columns.
                            c2.startReplaceGroup(1740810407)
                            BoxLayout.emptyBox(
                                RowModifiers.weight(
                                    androidx.compose.foundation.layout.c_2.u(
                                        androidx.compose.foundation.layout.c_2.p(baseModifier, cellSize),
                                        cellSize, 0.0f, 2
                                    ),
                                    1.0f
                                ),
                                composer,
                                0
                            )
                            c2.endGroup(false)
                        }
                    }
                    // Closes the group around the seven positions, then the week row node.
                    c2.endGroup(false)
                    c2.endGroup(true)
                    // A 0.5-high spacer follows each week row, after the last row too.
                    LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c_2.h(baseModifier, 0.5f))
                }
                // Closes the replace group around the week loop; ColumnEnds.endWithSpacer then
                // receives the base modifier, 25 and the composer.
                c2.endGroup(false)
                ColumnEnds.endWithSpacer(baseModifier, 25, composer, c2, true)
                return Unit
            }

            else -> {
                // Starts a launched effect built around the plan-state holder, then hands the
                // current plan state and the view models to g_2.j, after the usual skip check.
                val composer = arg2 as Composer
                if (((arg3 as Number).toInt() and 0x51) == 16) {
                    val changed = composer as ComposerImpl
                    if (changed.skipping) {
                        changed.skipToGroupEnd()
                        return Unit
                    }
                }
                val c2 = composer as ComposerImpl
                c2.startReplaceGroup(-1749898948)
                // The StateEffect is created only while the slot is empty and is never rebuilt
                // afterwards, so it keeps the first MutableState it was given.
                var effect = c2.rememberedValue()
                val sels = viewState as MutableState<*>
                if (effect === empty) {
                    effect = StateEffect(sels, null)
                    c2.updateRememberedValue(effect)
                }
                val effectBlock = effect as Function2<*, *, *>
                c2.endGroup(false)
                // Launches the remembered effect keyed on Unit, so the key itself never changes
                // between recompositions.
                RuntimeHelpers.launchEffect(c2, effectBlock, Unit)
                // Reads the state during composition, so a change to it makes this body recompose.
                // A null state is passed on as null.
                val planState = sels.value as PlanState?
                val planViewModel = items as PlanViewModel
                // Two actions bound to the plan view model with tags 0 and 1, and a planner
                // callback with tag 2, are the handlers passed to g_2.j.
                val firstAction = ViewModelAction(planViewModel, 0)
                val secondAction = ViewModelAction(planViewModel, 1)
                val plannerViewModel = onAction as PlannerViewModel
                val plannerCallback = PlannerCallback(plannerViewModel, 2)
                // The Fragment, the settings and the preferences come from callback, params and
                // context, cast without checks; 299592 is passed as the final flag argument.
                com.facebook.appevents.g_2.j(
                    planViewModel,
                    planState,
                    params as PlanSettings,
                    context as PlanPreferences,
                    callback as androidx.fragment.app.Fragment,
                    plannerViewModel,
                    firstAction,
                    secondAction,
                    plannerCallback,
                    c2,
                    299592
                )
                return Unit
            }
        }
    }
}
