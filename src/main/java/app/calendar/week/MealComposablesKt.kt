/*
 * Builds the Compose UI for sharing a daily record or a meal as a template: swipeable, animated
 * meal rows, meal and day macro summaries, a header with photo, title and date, and a bottom
 * button bar. ShareAsTemplateScreen reads the template, the user and the bar heights from view
 * models, feeds them to a lazy column, fades an overlay in and out with scroll, and stores the
 * bottom bar's measured height. Each composable follows the same sequence. It opens a restart
 * group, remembers lambdas or state keyed on composer.changed, creates or reuses layout nodes and
 * sets their policy, locals, key hash and modifier, then closes its groups and registers a restart
 * block. Macro figures are Animatables seeded once and moved by effects keyed on the totals.
 */
@file:JvmName("MealComposablesKt")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.calendar.week

import android.content.Context
import android.text.Spanned
import android.util.Log
import app.animation.AnimatedVisibilityKt
import foundation.BackgroundKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.ui.Modifier as FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import foundation.PaddingKt
import foundation.SizeKt
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.input.nestedscroll.nestedScroll
import app.modifiers.OnGloballyPositionedModifierKt
import platform.AndroidCompositionLocals_androidKt
import app.actions2.Dividers
import app.actions2.ScrollDerivation
import app.actions2.TextComponent
import androidx.compose.animation.core.Animatable
import app.animation.Animations
import androidx.compose.animation.core.FastOutSlowInEasing
import app.buttons.ClickModifiers
import autofit.FontSizeRange as TextSizes
import androidx.compose.ui.Alignment
import app.common.ComposedModifierApplier
import androidx.compose.ui.zIndex
import androidx.compose.ui.Modifier as Modifier2
import androidx.compose.ui.Modifier
import app.compose.extra.LayoutHelpers
import app.compose.helpers.ComposeHelpers
import app.compose.more.LayoutSteps
import app.compose.nodes.NodeHelpers
import kotlin.Unit
import kotlinx.coroutines.CoroutineScope
import app.dialog.ShareDialogCallback
import app.dispatch2.DailyRecordList
import collections.CollectionUtils
import androidx.compose.ui.draw.clip
import app.draleto.callbacks.CallbackDispatcher as DraletoCallbackDispatcher
import app.draleto.callbacks.SaverFunction
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Font
import app.gestures.Draggables
import androidx.compose.foundation.gestures.Orientation
import app.graphics.BlendColorFilter as ColorFilter
import app.graphics.Shapes
import app.handlers.DismissHandler
import app.html.HtmlUtils
import coil.request.ImageRequest
import app.image.ImageRequestBuilder
import app.image.compose.AsyncImages
import coil.size.Scale
import app.initial.StateReader
import app.initializers.StateInitializer
import app.lambdas.ComposableLambdas
import app.layout.Arrangements
import app.layout.Boxes
import app.layout.Columns
import app.layout.Insets
import app.layout.Rows
import app.layout.SpacerKt
import app.layout.Weights
import app.layout.WindowInsetsHolder
import app.layout.internal.Preconditions
import androidx.compose.ui.layout.ContentScale
import app.lazy.LazyLists
import app.lazy.state.LazyListStates
import kotlin.math.roundToInt
import app.constants.FoodCategory
import app.model.enums.CookingState
import app.model.enums.Language
import app.node.ComposeUiNodes
import androidx.compose.ui.platform.LocalDensity
import app.platform.NestedScrollInterop
import app.res.ResourceHelpers
import app.restore.RestoreFunction
import app.saveable.RememberSaveable
import app.shapes.RoundedCorners
import androidx.compose.foundation.shape.RoundedCornerShape
import app.state.ComposeUtils
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.strings.StringResources
import app.strings.concat.Concat
import androidx.compose.ui.text.TextStyle
import app.text.concat.Strings
import androidx.compose.ui.text.style.TextAlign
import app.text.util.TextExtensions
import app.theme.ThemeUtils
import app.transitions.Transitions
import app.ui.callbacks2.CallbackDispatcher
import app.ui.compose.ComposableLambdaDispatcher
import app.ui.compose2.ComposeClickAction
import app.ui.compose2.MealActionCallback
import app.ui.compose2.MealItemRowRestart
import app.ui.compose2.MultiActionHandler
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import app.units.TextUnits
import app.widgets.Buttons
import com.bumptech.glide.IconImages
import com.google.android.gms.internal.mlkit_common.IntStateFactory
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.QuickItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.MealType
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.NutritionLabel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.PlannerFood
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.share.dataclass.DailyrecordTemplate
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.AnimatedMealItemsRestart
import java.util.Calendar
import java.util.Locale
import java.util.WeakHashMap
import kotlin.jvm.internal.Ref

/**
 * Shows one meal item in a lazy list that can be dragged sideways and animates in and out. Three
 * saveable flags record whether it is shown, highlighted or removed, and it is visible only while
 * shown and not removed. A drag moves a remembered Animatable offset. When a drag stops, the
 * handler receives that offset, the swipe threshold, a progress value and the removed flag. The
 * whole body sits in a movable group keyed by the item's uniqueID, so this state follows the item
 * when the list is reordered.
 */
fun AnimatedMealItems(lazyItemScope: LazyItemScope, composeParams: ComposeParams, mealItem: MealItem, meal: Meal?, enabled: Boolean, index: Int, initialItems: DailyRecordList, callback: MultiActionHandler?, highlighted: Boolean, composer: Composer, i: Int) {
    val composer2 = composer as ComposerImpl
    composer2.startRestartGroup(-647257142)
    // Screen width in physical pixels, read from the context's display metrics. It only feeds the
    // swipe threshold, so the threshold scales with the device width, not with the item's measured
    // width.
    val widthPixels = (composer2.consume(AndroidCompositionLocals_androidKt.LocalContext) as Context).resources.displayMetrics.widthPixels
    val localDensity = LocalDensity
    val density = composer2.consume(localDensity) as Density
    // Saved with no keys, so the value survives recomposition, configuration change and
    // saved-state restore; the initializer runs only when nothing was saved. The three flags
    // occupy separate positional slots, so reordering these calls would hand restored values to
    // the wrong flag.
    val enabledState = RememberSaveable.rememberSaveable(arrayOf<Any>(), StateInitializer(23), composer2, 56) as MutableState<*>
    val highlightedState = RememberSaveable.rememberSaveable(arrayOf<Any>(), StateInitializer(24), composer2, 56) as MutableState<*>
    val removedState = RememberSaveable.rememberSaveable(arrayOf<Any>(), StateInitializer(25), composer2, 56) as MutableState<*>
    val unit = Unit
    // The effect lambda is rebuilt only on first composition or when the enabledState instance
    // differs from the one stored in this slot; otherwise the stored lambda is reused.
    composer2.startReplaceGroup(-392299812)
    val changed = composer2.changed(enabledState)
    var rememberedValue = composer2.rememberedValue()
    val empty = Composer.Empty
    if (changed || rememberedValue === empty) {
        rememberedValue = EnabledEffect(enabledState, null)
        composer2.updateRememberedValue(rememberedValue)
    }
    val enabledEffect = rememberedValue as Function2<CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?>
    composer2.end(false)
    // Keyed on Unit, so the effect starts once when this item enters composition and is cancelled
    // when the item leaves. Recomposition does not restart it.
    ComposeUtils.launchedEffect(composer2, enabledEffect, unit)
    // Read here to serve as the key of the launched effect below, so each flip of the removed flag
    // cancels the running VisibleEffect and starts it again.
    val removedValue = removedState.value as Boolean
    composer2.startReplaceGroup(-392297612)
    val changed2 = composer2.changed(removedState)
    // Takes three bits of the caller's flags to decide whether the callback counts as changed.
    // Traced cases: if those bits equal 0x4000000, the XOR gives 0x2000000, which is not above
    // 0x4000000. The else branch then compares i and 0x6000000 with 0x4000000 and finds them
    // equal, so the result is true. Bits 0x8000000 or 0 give a value above 0x4000000, so
    // composer.changed(callback) decides. Bits 0x6000000 give 0, and the else test fails.
    val callbackFlags = (i and 0xe000000) xor 0x6000000
    val shownState: State<*>
    val callbackChanged: Boolean
    // Both branches point shownState at enabledState; they differ only in how callbackChanged is
    // found. Because && stops at the first false test, changed(callback) runs only when
    // callbackFlags exceeds 0x4000000.
    if (callbackFlags > 67108864 && composer2.changed(callback)) {
        shownState = enabledState
        callbackChanged = true
    } else {
        shownState = enabledState
        callbackChanged = (i and 0x6000000) == 67108864
    }
    // The VisibleEffect lambda is rebuilt when either the callback or the removedState instance
    // has changed. A rebuilt lambda therefore captures the current pair.
    val changed3 = callbackChanged or changed2
    var rememberedValue2 = composer2.rememberedValue()
    if (changed3 || rememberedValue2 === empty) {
        rememberedValue2 = VisibleEffect(callback, removedState, null)
        composer2.updateRememberedValue(rememberedValue2)
    }
    val removedEffect = rememberedValue2 as Function2<CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?>
    composer2.end(false)
    ComposeUtils.launchedEffect(composer2, removedEffect, removedValue)
    val highlightedValue = highlightedState.value as Boolean
    composer2.startReplaceGroup(-392293411)
    val changed4 = composer2.changed(highlightedState)
    // Repeats the callback test used for the removed effect and adds whether the highlightedState
    // instance changed. The effect built here is keyed on highlightedValue, read just above, so it
    // restarts each time the highlight flag flips.
    val changed5 = (callbackFlags > 67108864 && composer2.changed(callback) || (i and 0x6000000) == 67108864) or changed4
    var rememberedValue3 = composer2.rememberedValue()
    if (changed5 || rememberedValue3 === empty) {
        rememberedValue3 = HighlightEffect(callback, highlightedState, null)
        composer2.updateRememberedValue(rememberedValue3)
    }
    val highlightedEffect = rememberedValue3 as Function2<CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?>
    composer2.end(false)
    ComposeUtils.launchedEffect(composer2, highlightedEffect, highlightedValue)
    // The horizontal drag offset, an Animatable that starts at 0. It is remembered without keys
    // and not saved, so it survives recomposition but starts again at 0 after the item leaves
    // composition or the screen is restored.
    composer2.startReplaceGroup(-392289675)
    var rememberedValue4 = composer2.rememberedValue()
    if (rememberedValue4 === empty) {
        rememberedValue4 = Animations.animatable(0.0f)
        composer2.updateRememberedValue(rememberedValue4)
    }
    val offset = rememberedValue4 as Animatable<Float, androidx.compose.animation.core.AnimationVector1D>
    val rememberedValue5 = ComposeHelpers.nextRemembered(composer2, false, -392288034)
    // Drag progress as a float state that starts at 0 on first composition; later compositions
    // read the stored instance from the slot. The drag-stop handler and the item content both
    // receive this one instance.
    val dragProgress = (if (rememberedValue5 === empty) ComposeHelpers.rememberFloatState(0.0f, composer2) else rememberedValue5) as MutableFloatState
    composer2.end(false)
    // An ObjectRef lets the content lambda receive a holder for the item's height state. The
    // holder is filled just below with a remembered int state that starts at 0.
    val heightRef = Ref.ObjectRef<MutableIntState>()
    composer2.startReplaceGroup(-392284837)
    val rememberedValue6 = composer2.rememberedValue()
    val itemHeight = (if (rememberedValue6 === empty) IntStateFactory.rememberIntState(0, composer2) else rememberedValue6) as MutableIntState
    composer2.end(false)
    heightRef.element = itemHeight
    composer2.consume(localDensity)
    // Dragging past this offset counts as a swipe
    val threshold = -widthPixels * 0.35
    // The coroutine scope is created on first composition and reused afterwards, so the drag
    // handler keeps one scope per item across recompositions. The threshold computed above is
    // negative: on a 1080 px wide display it is -1080 * 0.35 = -378.0, to the left of the offset's
    // resting value of 0.
    var rememberedValue7 = composer2.rememberedValue()
    if (rememberedValue7 === empty) {
        rememberedValue7 = ComposeUtils.createScope(composer2)
        composer2.updateRememberedValue(rememberedValue7)
    }
    val scope = rememberedValue7 as CoroutineScope
    val modifierCompanion = Modifier
    val orientation = Orientation.Horizontal
    // Horizontal drag. DragDelta gets the remembered scope and the offset. DragStopped receives
    // the offset, the threshold, dragProgress and removedState when a drag ends.
    val dragModifier = Draggables.draggable(modifierCompanion, Draggables.rememberDraggableState(DragDelta(scope, offset, 0), composer2), orientation, false, null, false,
            DragStopped(offset, threshold, dragProgress, removedState, null, 0), false, 188)
    // Movable group keyed by the item's uniqueID. If the list reorders, the composition and the
    // remembered values inside move with the item instead of staying at a position. The end call
    // after the visibility block closes it.
    composer2.startMovableGroup(-392245150, mealItem.uniqueID)
    // The item fades in inside the lazy list with a 300 ms tween; placement and fade-out keep the
    // library's defaults.
    val itemModifier = with(lazyItemScope) { Modifier2.animateItem(fadeInSpec = Animations.tween(300, 0, null, 6)) }
    // The item is shown while enabledState is true and it is not removed. Items whose uniqueID is
    // in initialItems only fade in, over 350 ms. Any other item fades in over 150 ms while it
    // expands vertically over 350 ms with FastOutSlowInEasing, so an item added later grows into
    // place. On exit the item shrinks over 150 ms and fades out with the default spec. The content
    // lambda is remembered under a fixed key and receives the height holder, the drag modifier,
    // the offset, the density, the progress state and the item.
    AnimatedVisibilityKt.animatedVisibility((shownState.value as Boolean) && !(removedState.value as Boolean), itemModifier,
            if (initialItems.contains(mealItem.uniqueID)) Transitions.fadeIn(Animations.tween<Float>(350, 0, null, 6), 2)
            else Transitions.fadeIn(Animations.tween<Float>(150, 0, null, 6), 2).plus(Transitions.expandVertically(Animations.tween<androidx.compose.ui.unit.IntSize>(350, 0, FastOutSlowInEasing, 2), null, 14)),
            Transitions.shrinkVertically(Animations.tween<androidx.compose.ui.unit.IntSize>(150, 0, null, 6), null, 14).plus(Transitions.fadeOut(null, 3)), null,
            ComposableLambdas.remember(1791044431, AnimatedMealItemContent(heightRef, dragModifier, offset, density, dragProgress, mealItem, composeParams, enabled), composer2),
            composer2, 199680, 16)
    composer2.end(false)
    // endRestartGroup returns null when nothing in this body read state. Otherwise the block is
    // stored with the same arguments this call received.
    val recomposeScope = composer2.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.block = AnimatedMealItemsRestart(lazyItemScope, composeParams, mealItem, meal, enabled, index, initialItems, callback, highlighted, i)
    }
}

/**
 * The bottom bar: a coloured column with a 0.5 thick divider and 10 of space, then a row whose
 * primary button fills the width between two 20 spacers, then space for the navigation bar. The
 * caller's modifier is the outermost one, so a size callback attached by the caller measures the
 * whole bar.
 */
fun SectionWithDivider(modifier: Modifier2, onClick: ComposeClickAction?, composer: Composer, i: Int) {
    val composer2 = composer as ComposerImpl
    composer2.startRestartGroup(252734402)
    // Change flags: 32 when onClick is a different instance than last time, else 16, combined with
    // i. With i = 6 and the same onClick, 22 and 0x5b is 18, so the body is skipped when the
    // composer allows skipping. With a new onClick, 38 and 0x5b is 2, so the body runs.
    val changed = (if (composer2.changedInstance(onClick)) 32 else 16) or i
    if ((changed and 0x5b) == 18 && composer2.skipping()) {
        composer2.skipToGroupEnd()
    } else {
        // The bar colour is drawn as a rectangle on the caller's modifier, so it fills whatever
        // size the caller imposes.
        val background = BackgroundKt.background(modifier, ThemeUtils.colorResource(composer2, 2131101566), Shapes.RECTANGLE)
        val columnPolicy = Columns.columnMeasurePolicy(Arrangements.TOP, Alignment.start, composer2, 0)
        val keyHash = composer2.compoundKeyHash.hashCode()
        val locals = composer2.currentLocals()
        val materialized = ComposedModifierApplier.materialize(composer2, background)
        val nodeFactory = ComposeUiNodes.CONSTRUCTOR
        // On first composition a new layout node is created; on later compositions the existing
        // node is reused. The setters that follow update the node's measure policy and composition
        // locals, write the key hash only when needed, and set the materialized modifier. Every
        // node below repeats this sequence.
        composer2.startReusableNode()
        if (composer2.inserting) {
            composer2.createNode(nodeFactory)
        } else {
            composer2.useNode()
        }
        val setMeasurePolicy = ComposeUiNodes.SET_MEASURE_POLICY
        ComposeUtils.set(composer2, setMeasurePolicy, columnPolicy)
        val setLocals = ComposeUiNodes.SET_LOCALS
        ComposeUtils.set(composer2, setLocals, locals)
        val setKeyHash = ComposeUiNodes.SET_KEY_HASH
        // The key hash is written only for a new node or when the stored value differs, so an
        // unchanged hash costs no update on recomposition.
        if (composer2.inserting || composer2.rememberedValue() != keyHash) {
            NodeHelpers.applyKeyHash(keyHash, composer2, keyHash, setKeyHash)
        }
        val setModifier = ComposeUiNodes.SET_MODIFIER
        ComposeUtils.set(composer2, setModifier, materialized)
        Dividers.horizontalDivider(null, 0.5f, ThemeUtils.colorResource(composer2, 2131101565), composer2, 48, 1)
        val modifierCompanion = Modifier
        // The value 10 is used twice: as the space above the button and as the extra space added
        // to the navigation-bar spacer below it.
        val verticalSpace = 10f
        SpacerKt.spacer(composer2, SizeKt.height(modifierCompanion, verticalSpace))
        val rowPolicy = Rows.rowMeasurePolicy(Arrangements.START, Alignment.top, composer2, 0)
        val keyHash1 = composer2.compoundKeyHash.hashCode()
        val locals1 = composer2.currentLocals()
        val materialized1 = ComposedModifierApplier.materialize(composer2, modifierCompanion)
        composer2.startReusableNode()
        if (composer2.inserting) {
            composer2.createNode(nodeFactory)
        } else {
            composer2.useNode()
        }
        ComposeUtils.set(composer2, setMeasurePolicy, rowPolicy)
        ComposeUtils.set(composer2, setLocals, locals1)
        if (composer2.inserting || composer2.rememberedValue() != keyHash1) {
            NodeHelpers.applyKeyHash(keyHash1, composer2, keyHash1, setKeyHash)
        }
        ComposeUtils.set(composer2, setModifier, materialized1)
        val horizontalSpace = 20f
        SpacerKt.spacer(composer2, SizeKt.width(modifierCompanion, horizontalSpace))
        val fullWidth = SizeKt.fillMaxWidth(modifierCompanion, 1.0f)
        // Checks the rule that a layout weight must be above zero before the weight element is
        // made. With the constant 1.0 the check passes.
        if (!(1.0f > 0.0)) {
            Preconditions.fail("invalid weight; must be greater than zero")
        }
        // Weight 1 with fill set gives the button all the row width left after the two 20 spacers,
        // whatever its own content width.
        val buttonModifier = fullWidth.then(LayoutWeightElement(1.0f, true))
        val fontFamily = FontFamily(Font(2131296287))
        val buttonText = StringResources.stringResource(composer2, 2132021011)
        // Size range for the button label, from 16 sp to 17 sp.
        val textSizes = TextSizes(TextUnits.sp(16), TextUnits.sp(17))
        composer2.startReplaceGroup(410082369)
        // Holds only when the onClick bit recorded above is 32. Using the trace above, 38 and 0x70
        // is 32, so the click wrapper is rebuilt; 22 and 0x70 is 16, so the stored wrapper is
        // reused.
        val clickChanged = (changed and 0x70) == 32
        var rememberedValue = composer2.rememberedValue()
        if (clickChanged || rememberedValue === Composer.Empty) {
            rememberedValue = ActionClick(onClick, 1)
            composer2.updateRememberedValue(rememberedValue)
        }
        val onButtonClick = rememberedValue as Function0<*>
        composer2.end(false)
        Buttons.primaryButton(buttonModifier, false, buttonText, fontFamily, 0L, textSizes, false, 0, 0.0f, onButtonClick, composer2, 0, 466)
        // The trailing 20 matches the leading spacer, so the button has equal insets on both
        // sides.
        ComposeHelpers.widthSpacerAndEnd(modifierCompanion, horizontalSpace, composer2, true)
        val insetsViewMap: WeakHashMap<*, *> = WindowInsetsHolder.VIEW_MAP
        // A spacer driven by the current navigation-bar insets plus the 10 of vertical space, so
        // the button stays clear of the system navigation bar.
        LayoutHelpers.navigationBarsSpacer(Insets.current(composer2).navigationBars, composer2, verticalSpace, modifierCompanion, composer2)
        // Closes the outer column node opened at the start of the body.
        composer2.end(true)
    }
    val recomposeScope = composer2.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.block = ComposableLambdaDispatcher(modifier, onClick, i, 14)
    }
}

/**
 * A row with a 20 start spacer and a 50 tall box that takes the rest of the width. The box has
 * rounded 10 corners and its own colour, and a tap on it runs the callback wrapper with no ripple.
 * Inside the box, a column places a tinted icon below 13 of space.
 */
fun IconTextRow(callback: MealActionCallback?, composer: Composer, i: Int) {
    val composer2 = composer as ComposerImpl
    composer2.startRestartGroup(491402176)
    // Change flags: 4 when the callback is a different instance, else 2, combined with i. With i =
    // 0 and the same callback, 2 and 0xb is 2, so the body can be skipped. With a new callback, 4
    // and 0xb is 0, so the body runs.
    val changed = i or (if (composer2.changedInstance(callback)) 4 else 2)
    if ((changed and 0xb) == 2 && composer2.skipping()) {
        composer2.skipToGroupEnd()
    } else {
        val modifierCompanion = Modifier
        // The row colour covers the whole row, including the 20 start gap around the box.
        val background = BackgroundKt.background(modifierCompanion, ThemeUtils.colorResource(composer2, 2131101578), Shapes.RECTANGLE)
        val rowPolicy = Rows.rowMeasurePolicy(Arrangements.START, Alignment.top, composer2, 0)
        val keyHash = composer2.compoundKeyHash.hashCode()
        val locals = composer2.currentLocals()
        val materialized = ComposedModifierApplier.materialize(composer2, background)
        val nodeFactory = ComposeUiNodes.CONSTRUCTOR
        composer2.startReusableNode()
        if (composer2.inserting) {
            composer2.createNode(nodeFactory)
        } else {
            composer2.useNode()
        }
        val setMeasurePolicy = ComposeUiNodes.SET_MEASURE_POLICY
        ComposeUtils.set(composer2, setMeasurePolicy, rowPolicy)
        val setLocals = ComposeUiNodes.SET_LOCALS
        ComposeUtils.set(composer2, setLocals, locals)
        val setKeyHash = ComposeUiNodes.SET_KEY_HASH
        if (composer2.inserting || composer2.rememberedValue() != keyHash) {
            NodeHelpers.applyKeyHash(keyHash, composer2, keyHash, setKeyHash)
        }
        val setModifier = ComposeUiNodes.SET_MODIFIER
        ComposeUtils.set(composer2, setModifier, materialized)
        val horizontalSpace = 20f
        SpacerKt.spacer(composer2, SizeKt.width(modifierCompanion, horizontalSpace))
        if (!(1.0f > 0.0)) {
            Preconditions.fail("invalid weight; must be greater than zero")
        }
        // Weight 1 with fill, then a fixed height of 50: the box is as wide as the row allows
        // after the spacer and always 50 tall.
        val weighted = SizeKt.height(LayoutWeightElement(1.0f, true), 50f)
        composer2.startReplaceGroup(884616867)
        // Holds only when the callback bit above is 4, so the click wrapper is rebuilt only for a
        // new callback instance.
        val callbackChanged = (changed and 0xe) == 4
        var rememberedValue = composer2.rememberedValue()
        if (callbackChanged || rememberedValue === Composer.Empty) {
            rememberedValue = ActionClick(callback, 0)
            composer2.updateRememberedValue(rememberedValue)
        }
        val onClick = rememberedValue as Function0<*>
        composer2.end(false)
        // Modifier order: the clickable wraps the weighted 50 tall area, and the rounded colour is
        // drawn on that same area, so the whole tinted box is the tap target.
        val buttonModifier = BackgroundKt.background(ClickModifiers.noRippleClickable(weighted, onClick), ThemeUtils.colorResource(composer2, 2131101562), RoundedCorners.ofDp(10f))
        val boxPolicy = Boxes.boxMeasurePolicy(Alignment.topStart, false)
        val keyHash1 = composer2.compoundKeyHash.hashCode()
        val locals1 = composer2.currentLocals()
        val materialized1 = ComposedModifierApplier.materialize(composer2, buttonModifier)
        composer2.startReusableNode()
        if (composer2.inserting) {
            composer2.createNode(nodeFactory)
        } else {
            composer2.useNode()
        }
        ComposeUtils.set(composer2, setMeasurePolicy, boxPolicy)
        ComposeUtils.set(composer2, setLocals, locals1)
        if (composer2.inserting || composer2.rememberedValue() != keyHash1) {
            NodeHelpers.applyKeyHash(keyHash1, composer2, keyHash1, setKeyHash)
        }
        ComposeUtils.set(composer2, setModifier, materialized1)
        // A top-start column inside the box, so the icon sits at the box's left edge, 13 below its
        // top.
        val columnPolicy = Columns.columnMeasurePolicy(Arrangements.TOP, Alignment.start, composer2, 0)
        val keyHash2 = composer2.compoundKeyHash.hashCode()
        val locals2 = composer2.currentLocals()
        val materialized2 = ComposedModifierApplier.materialize(composer2, modifierCompanion)
        composer2.startReusableNode()
        if (composer2.inserting) {
            composer2.createNode(nodeFactory)
        } else {
            composer2.useNode()
        }
        ComposeUtils.set(composer2, setMeasurePolicy, columnPolicy)
        ComposeUtils.set(composer2, setLocals, locals2)
        if (composer2.inserting || composer2.rememberedValue() != keyHash2) {
            NodeHelpers.applyKeyHash(keyHash2, composer2, keyHash2, setKeyHash)
        }
        ComposeUtils.set(composer2, setModifier, materialized2)
        val verticalSpace = 13f
        SpacerKt.spacer(composer2, SizeKt.height(modifierCompanion, verticalSpace))
        val painter = ResourceHelpers.painterResource(2131232674, composer2, 0)
        val tint = ThemeUtils.colorResource(composer2, 2131099898)
        // The icon has an empty content description and is tinted with the colour read just above.
        IconImages.image(painter, "", modifierCompanion, null, null, 0.0f, ColorFilter(tint, 5), composer2, 440, 56)
        NodeHelpers.spacerAndEndNodes(modifierCompanion, verticalSpace, composer2, true, true)
        ComposeHelpers.widthSpacerAndEnd(modifierCompanion, horizontalSpace, composer2, true)
    }
    val recomposeScope = composer2.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.block = DraletoCallbackDispatcher(callback, i, 13)
    }
}

/**
 * The header of the shared record. A box stacks three children: a close button raised to z-index
 * 5, a background column sized to the box, and a centred column with the round photo, the title
 * and the date. The background has a band exactly topPadding tall, then splits the remaining
 * height between two more bands. Because the background uses matchParentSize, the other children,
 * not the bands, decide the header's height.
 */
fun DailyRecordSheet(template: DailyrecordTemplate, topPadding: Float, user: User, onDissmiss: Function0<*>, composer: Composer, i: Int) {
    val composer2 = composer as ComposerImpl
    composer2.startRestartGroup(1440905187)
    val localContext = AndroidCompositionLocals_androidKt.LocalContext
    val context = composer2.consume(localContext) as Context
    // Calendar fields 2, 5 and 7 are MONTH, DAY_OF_MONTH and DAY_OF_WEEK, read in the device's
    // default time zone. Months count from 0, so January is 0, and weekdays count from Sunday as
    // 1, so a Tuesday gives 3. ThemeUtils turns these numbers into names, which are then
    // capitalized.
    val calendar = Calendar.getInstance()
    calendar.time = template.dailyrecord.realRegistrationDate
    val month = TextExtensions.capitalize(ThemeUtils.monthName(calendar.get(2), context))
    val dayOfMonth = calendar.get(5)
    val dayName = TextExtensions.capitalize(ThemeUtils.dayName(calendar.get(7), context))
    val modifierCompanion = Modifier
    // Full width, with the height wrapped around the content.
    val rootModifier = SizeKt.wrapContentHeight(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 3)
    val topStart = Alignment.topStart
    val boxPolicy = Boxes.boxMeasurePolicy(topStart, false)
    val keyHash = composer2.compoundKeyHash.hashCode()
    val locals = composer2.currentLocals()
    val materialized = ComposedModifierApplier.materialize(composer2, rootModifier)
    val nodeFactory = ComposeUiNodes.CONSTRUCTOR
    composer2.startReusableNode()
    if (composer2.inserting) {
        composer2.createNode(nodeFactory)
    } else {
        composer2.useNode()
    }
    val setMeasurePolicy = ComposeUiNodes.SET_MEASURE_POLICY
    ComposeUtils.set(composer2, setMeasurePolicy, boxPolicy)
    val setLocals = ComposeUiNodes.SET_LOCALS
    ComposeUtils.set(composer2, setLocals, locals)
    val setKeyHash = ComposeUiNodes.SET_KEY_HASH
    if (composer2.inserting || composer2.rememberedValue() != keyHash) {
        NodeHelpers.applyKeyHash(keyHash, composer2, keyHash, setKeyHash)
    }
    val setModifier = ComposeUiNodes.SET_MODIFIER
    ComposeUtils.set(composer2, setModifier, materialized)
    val boxScope = BoxScopeInstance
    // z-index 5 draws the close layer over the background and the content, which are added after
    // it and would otherwise cover it.
    val closeLayer = modifierCompanion.zIndex(5.0f)
    composer2.startReplaceGroup(1697083878)
    // The dismiss wrapper is rebuilt only when onDissmiss changes. Two separate wrappers are kept,
    // one for the padded layer and one for the icon, each in its own replace group.
    val changed = composer2.changed(onDissmiss)
    var rememberedValue = composer2.rememberedValue()
    val empty = Composer.Empty
    if (changed || rememberedValue === empty) {
        rememberedValue = DismissHandler(17, onDissmiss)
        composer2.updateRememberedValue(rememberedValue)
    }
    val dismiss = rememberedValue as Function0<*>
    composer2.end(false)
    val closeClickable = ClickModifiers.noRippleClickable(closeLayer, dismiss)
    val horizontalPadding = 15f
    // Padding of 22 at the start and 15 plus topPadding at the top. With a topPadding of 24, the
    // icon sits 39 from the top, below the band drawn for the top inset.
    val closePadded = PaddingKt.padding(closeClickable, 22.0f, horizontalPadding + topPadding, 0.0f, 0.0f, 12)
    val center = Alignment.center
    val closeModifier = with(boxScope) { closePadded.align(topStart) }
    val rowPolicy = Rows.rowMeasurePolicy(Arrangements.START, Alignment.top, composer2, 0)
    val keyHash1 = composer2.compoundKeyHash.hashCode()
    val locals1 = composer2.currentLocals()
    val materialized1 = ComposedModifierApplier.materialize(composer2, closeModifier)
    composer2.startReusableNode()
    if (composer2.inserting) {
        composer2.createNode(nodeFactory)
    } else {
        composer2.useNode()
    }
    ComposeUtils.set(composer2, setMeasurePolicy, rowPolicy)
    ComposeUtils.set(composer2, setLocals, locals1)
    if (composer2.inserting || composer2.rememberedValue() != keyHash1) {
        NodeHelpers.applyKeyHash(keyHash1, composer2, keyHash1, setKeyHash)
    }
    ComposeUtils.set(composer2, setModifier, materialized1)
    composer2.startReplaceGroup(-984920187)
    val changed2 = composer2.changed(onDissmiss)
    var rememberedValue2 = composer2.rememberedValue()
    if (changed2 || rememberedValue2 === empty) {
        rememberedValue2 = DismissHandler(18, onDissmiss)
        composer2.updateRememberedValue(rememberedValue2)
    }
    val dismiss2 = rememberedValue2 as Function0<*>
    composer2.end(false)
    // The icon is clickable too, so a tap on either the padded layer or the icon calls onDissmiss.
    val iconModifier = ClickModifiers.noRippleClickable(modifierCompanion, dismiss2)
    val closePainter = ResourceHelpers.painterResource(2131233551, composer2, 0)
    val closeTint = ThemeUtils.colorResource(composer2, 2131099898)
    IconImages.image(closePainter, "", iconModifier, null, null, 0.0f, ColorFilter(closeTint, 5), composer2, 56, 56)
    composer2.end(true)
    // matchParentSize gives this column the box's size after the other children are measured, so
    // the coloured bands follow the content's height instead of setting it.
    val backgroundModifier = with(boxScope) { SizeKt.fillMaxWidth(modifierCompanion, 1.0f).matchParentSize() }
    val backgroundColor = ThemeUtils.colorResource(composer2, 2131101578)
    val rectangle = Shapes.RECTANGLE
    val backgroundLayer = BackgroundKt.background(backgroundModifier, backgroundColor, rectangle)
    val top = Arrangements.TOP
    val start = Alignment.start
    val columnPolicy = Columns.columnMeasurePolicy(top, start, composer2, 0)
    val keyHash2 = composer2.compoundKeyHash.hashCode()
    val locals2 = composer2.currentLocals()
    val materialized2 = ComposedModifierApplier.materialize(composer2, backgroundLayer)
    composer2.startReusableNode()
    if (composer2.inserting) {
        composer2.createNode(nodeFactory)
    } else {
        composer2.useNode()
    }
    ComposeUtils.set(composer2, setMeasurePolicy, columnPolicy)
    ComposeUtils.set(composer2, setLocals, locals2)
    if (composer2.inserting || composer2.rememberedValue() != keyHash2) {
        NodeHelpers.applyKeyHash(keyHash2, composer2, keyHash2, setKeyHash)
    }
    ComposeUtils.set(composer2, setModifier, materialized2)
    // First band: full width and exactly topPadding tall, behind the area that the close button's
    // top padding clears.
    val topBand = BackgroundKt.background(SizeKt.height(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), topPadding), ThemeUtils.colorResource(composer2, 2131101577), rectangle)
    val columnPolicy2 = Columns.columnMeasurePolicy(top, start, composer2, 0)
    val keyHash3 = composer2.compoundKeyHash.hashCode()
    val locals3 = composer2.currentLocals()
    val materialized3 = ComposedModifierApplier.materialize(composer2, topBand)
    composer2.startReusableNode()
    if (composer2.inserting) {
        composer2.createNode(nodeFactory)
    } else {
        composer2.useNode()
    }
    ComposeUtils.set(composer2, setMeasurePolicy, columnPolicy2)
    ComposeUtils.set(composer2, setLocals, locals3)
    if (composer2.inserting || composer2.rememberedValue() != keyHash3) {
        NodeHelpers.applyKeyHash(keyHash3, composer2, keyHash3, setKeyHash)
    }
    ComposeUtils.set(composer2, setModifier, materialized3)
    composer2.end(true)
    val middleBand = BackgroundKt.background(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), ThemeUtils.colorResource(composer2, 2131101577), rectangle)
    // Weights 0.5 and 0.75 split the height left after the first band in a 2 to 3 ratio. With 500
    // left, the middle band gets 500 * 0.5 / 1.25 = 200 and the bottom band gets 300. Each weight
    // is checked to be above zero and capped at Float.MAX_VALUE before its element is made.
    val middleWeight = 0.5f
    if (!(0.5f > 0.0)) {
        Preconditions.fail("invalid weight; must be greater than zero")
    }
    val middleModifier = middleBand.then(LayoutWeightElement(if (0.5f > Float.MAX_VALUE) Float.MAX_VALUE else middleWeight, true))
    val columnPolicy3 = Columns.columnMeasurePolicy(top, start, composer2, 0)
    val keyHash4 = composer2.compoundKeyHash.hashCode()
    val locals4 = composer2.currentLocals()
    val materialized4 = ComposedModifierApplier.materialize(composer2, middleModifier)
    composer2.startReusableNode()
    if (composer2.inserting) {
        composer2.createNode(nodeFactory)
    } else {
        composer2.useNode()
    }
    ComposeUtils.set(composer2, setMeasurePolicy, columnPolicy3)
    ComposeUtils.set(composer2, setLocals, locals4)
    if (composer2.inserting || composer2.rememberedValue() != keyHash4) {
        NodeHelpers.applyKeyHash(keyHash4, composer2, keyHash4, setKeyHash)
    }
    ComposeUtils.set(composer2, setModifier, materialized4)
    composer2.end(true)
    val bottomBand = BackgroundKt.background(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), ThemeUtils.colorResource(composer2, 2131101578), rectangle)
    val bottomWeight = 0.75f
    if (!(0.75f > 0.0)) {
        Preconditions.fail("invalid weight; must be greater than zero")
    }
    val bottomModifier = bottomBand.then(LayoutWeightElement(if (0.75f > Float.MAX_VALUE) Float.MAX_VALUE else bottomWeight, true))
    val boxPolicy2 = Boxes.boxMeasurePolicy(center, false)
    val keyHash5 = composer2.compoundKeyHash.hashCode()
    val locals5 = composer2.currentLocals()
    val materialized5 = ComposedModifierApplier.materialize(composer2, bottomModifier)
    composer2.startReusableNode()
    if (composer2.inserting) {
        composer2.createNode(nodeFactory)
    } else {
        composer2.useNode()
    }
    ComposeUtils.set(composer2, setMeasurePolicy, boxPolicy2)
    ComposeUtils.set(composer2, setLocals, locals5)
    if (composer2.inserting || composer2.rememberedValue() != keyHash5) {
        NodeHelpers.applyKeyHash(keyHash5, composer2, keyHash5, setKeyHash)
    }
    ComposeUtils.set(composer2, setModifier, materialized5)
    // Closes the bottom band's box and then the background column, so the content box that follows
    // becomes the outer box's next child.
    composer2.end(true)
    composer2.end(true)
    // The content box uses the plain modifier and centres its single column. Its size and the
    // close row's size set the header's height.
    val boxPolicy3 = Boxes.boxMeasurePolicy(center, false)
    val keyHash6 = composer2.compoundKeyHash.hashCode()
    val locals6 = composer2.currentLocals()
    val materialized6 = ComposedModifierApplier.materialize(composer2, modifierCompanion)
    composer2.startReusableNode()
    if (composer2.inserting) {
        composer2.createNode(nodeFactory)
    } else {
        composer2.useNode()
    }
    ComposeUtils.set(composer2, setMeasurePolicy, boxPolicy3)
    ComposeUtils.set(composer2, setLocals, locals6)
    if (composer2.inserting || composer2.rememberedValue() != keyHash6) {
        NodeHelpers.applyKeyHash(keyHash6, composer2, keyHash6, setKeyHash)
    }
    ComposeUtils.set(composer2, setModifier, materialized6)
    val columnPolicy4 = Columns.columnMeasurePolicy(top, Alignment.centerHorizontally, composer2, 48)
    val keyHash7 = composer2.compoundKeyHash.hashCode()
    val locals7 = composer2.currentLocals()
    val materialized7 = ComposedModifierApplier.materialize(composer2, modifierCompanion)
    composer2.startReusableNode()
    if (composer2.inserting) {
        composer2.createNode(nodeFactory)
    } else {
        composer2.useNode()
    }
    ComposeUtils.set(composer2, setMeasurePolicy, columnPolicy4)
    ComposeUtils.set(composer2, setLocals, locals7)
    if (composer2.inserting || composer2.rememberedValue() != keyHash7) {
        NodeHelpers.applyKeyHash(keyHash7, composer2, keyHash7, setKeyHash)
    }
    ComposeUtils.set(composer2, setModifier, materialized7)
    // 40 of fixed space plus topPadding, so the photo always starts below the inset area, however
    // tall that area is.
    SpacerKt.spacer(composer2, SizeKt.height(modifierCompanion, 40f))
    SpacerKt.spacer(composer2, SizeKt.height(modifierCompanion, topPadding))
    // A 70 square with a frame colour and corners of 100; the photo sits inside it.
    val photoFrame = SizeKt.size(modifierCompanion, 70f)
    val frameColor = ThemeUtils.colorResource(composer2, 2131100403)
    val cornerSize = 100f
    val photoBackground = BackgroundKt.background(photoFrame, frameColor, RoundedCorners.ofDp(cornerSize))
    val boxPolicy4 = Boxes.boxMeasurePolicy(topStart, false)
    val keyHash8 = composer2.compoundKeyHash.hashCode()
    val locals8 = composer2.currentLocals()
    val materialized8 = ComposedModifierApplier.materialize(composer2, photoBackground)
    composer2.startReusableNode()
    if (composer2.inserting) {
        composer2.createNode(nodeFactory)
    } else {
        composer2.useNode()
    }
    ComposeUtils.set(composer2, setMeasurePolicy, boxPolicy4)
    ComposeUtils.set(composer2, setLocals, locals8)
    if (composer2.inserting || composer2.rememberedValue() != keyHash8) {
        NodeHelpers.applyKeyHash(keyHash8, composer2, keyHash8, setKeyHash)
    }
    ComposeUtils.set(composer2, setModifier, materialized8)
    val builder = ImageRequestBuilder(composer2.consume(localContext) as Context)
    val photoURL = template.photoURL
    // A null or empty photoURL loads the same drawable that serves as the placeholder, so a
    // missing photo looks like one still loading. Crossfade blends a real photo in once it
    // arrives.
    builder.data = if (photoURL == null || photoURL.length == 0) 2131232145 else photoURL
    builder.placeholder(2131232145)
    builder.crossfade(true)
    val request = builder.build()
    val description = StringResources.stringResource(composer2, 2132018182)
    val crop = ContentScale.Crop
    // Size 69, then 2 of padding on every side, then clipping to the same corners. The image is
    // therefore a 65 square inset from the frame, with the frame colour showing around it.
    AsyncImages.asyncImage(request, description,
            PaddingKt.paddingAll(SizeKt.size(modifierCompanion, 69f), 2f).clip(RoundedCorners.ofDp(cornerSize)).zIndex(5.0f),
            crop, null, composer2, 1572872, 4024)
    composer2.end(true)
    SpacerKt.spacer(composer2, SizeKt.height(modifierCompanion, 10f))
    val titleModifier = PaddingKt.paddingSymmetric(modifierCompanion, horizontalPadding, 0.0f, 2)
    // Title from buildTemplateTitle, padded 15 on both sides, at 22 sp.
    TextComponent.text(buildTemplateTitle(template, user, context), titleModifier, ThemeUtils.colorResource(composer2, 2131099898), TextUnits.sp(22), null,
            FontFamily(Font(2131296279)), 0L, null, TextAlign(3), 0L, 0, false, 0, 0, null, null, composer2, 24624, 0,
            260968)
    SpacerKt.spacer(composer2, SizeKt.height(modifierCompanion, 6f))
    // The date line joins the day name, a comma and space, the month name, a space and the day
    // number.
    TextComponent.text(dayName + ", " + month + " " + dayOfMonth, null, ThemeUtils.colorResource(composer2, 2131099898), TextUnits.sp(16), null,
            FontFamily(Font(2131296287)), 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 24576, 0, 261994)
    NodeHelpers.spacerAndEndNodes(modifierCompanion, 20f, composer2, true, true)
    composer2.end(true)
    val recomposeScope = composer2.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.block = DailyRecordSheetRestart(template, topPadding, user, onDissmiss, i)
    }
}

/**
 * Heading for one meal: the meal type's name in the user's language, then a row of calories,
 * protein, carbs and fats. Each figure is an Animatable seeded with the meal's value on first
 * composition. Later changes reach the screen only through MealMacrosEffect, which is launched
 * again whenever one of the keyed totals changes. The texts show the rounded current values.
 */
fun MealMacrosSummary(user: User, meal: Meal, composer: Composer, i: Int) {
    val composer2 = composer as ComposerImpl
    composer2.startRestartGroup(-1069814053)
    composer2.startReplaceGroup(2013555841)
    var rememberedValue = composer2.rememberedValue()
    val empty = Composer.Empty
    // Seeded only when the slot is empty, so later meal values do not reset the Animatable; the
    // effect moves it instead.
    if (rememberedValue === empty) {
        rememberedValue = Animations.animatable(meal.totalCaloriesWithSelectedMetric.toFloat())
        composer2.updateRememberedValue(rememberedValue)
    }
    val calories = rememberedValue as Animatable<*, *>
    var rememberedValue2 = ComposeHelpers.nextRemembered(composer2, false, 2013558991)
    if (rememberedValue2 === empty) {
        rememberedValue2 = Animations.animatable(meal.totalProteins.toFloat())
        composer2.updateRememberedValue(rememberedValue2)
    }
    val proteins = rememberedValue2 as Animatable<*, *>
    var rememberedValue3 = ComposeHelpers.nextRemembered(composer2, false, 2013561502)
    if (rememberedValue3 === empty) {
        rememberedValue3 = Animations.animatable(meal.totalCarbsWithSelectedMetric.toFloat())
        composer2.updateRememberedValue(rememberedValue3)
    }
    val carbs = rememberedValue3 as Animatable<*, *>
    var rememberedValue4 = ComposeHelpers.nextRemembered(composer2, false, 2013565611)
    if (rememberedValue4 === empty) {
        rememberedValue4 = Animations.animatable(meal.totalFats.toFloat())
        composer2.updateRememberedValue(rememberedValue4)
    }
    val fats = rememberedValue4 as Animatable<*, *>
    composer2.end(false)
    // Five keys, including totalNetCarbs. A change in any of them cancels the running effect and
    // starts a new one with the current user, the meal and the four Animatables.
    ComposeUtils.launchedEffectKeys(arrayOf<Any?>(meal.totalCaloriesWithSelectedMetric, meal.totalProteins,
            meal.totalCarbsWithSelectedMetric, meal.totalFats, meal.totalNetCarbs),
            MealMacrosEffect(user, meal, calories, proteins, carbs, fats, null), composer2)
    val context = composer2.consume(AndroidCompositionLocals_androidKt.LocalContext) as Context
    val modifierCompanion = Modifier
    val horizontalPadding = 20f
    // 20 of horizontal padding on each side; the same 20 is reused as the height of the top
    // spacer.
    val paddedModifier = PaddingKt.paddingSymmetric(modifierCompanion, horizontalPadding, 0.0f, 2)
    val columnPolicy = Columns.columnMeasurePolicy(Arrangements.TOP, Alignment.start, composer2, 0)
    val keyHash = composer2.compoundKeyHash.hashCode()
    val locals = composer2.currentLocals()
    val materialized = ComposedModifierApplier.materialize(composer2, paddedModifier)
    val nodeFactory = ComposeUiNodes.CONSTRUCTOR
    composer2.startReusableNode()
    if (composer2.inserting) {
        composer2.createNode(nodeFactory)
    } else {
        composer2.useNode()
    }
    val setMeasurePolicy = ComposeUiNodes.SET_MEASURE_POLICY
    ComposeUtils.set(composer2, setMeasurePolicy, columnPolicy)
    val setLocals = ComposeUiNodes.SET_LOCALS
    ComposeUtils.set(composer2, setLocals, locals)
    val setKeyHash = ComposeUiNodes.SET_KEY_HASH
    if (composer2.inserting || composer2.rememberedValue() != keyHash) {
        NodeHelpers.applyKeyHash(keyHash, composer2, keyHash, setKeyHash)
    }
    val setModifier = ComposeUiNodes.SET_MODIFIER
    ComposeUtils.set(composer2, setModifier, materialized)
    SpacerKt.spacer(composer2, SizeKt.height(modifierCompanion, horizontalPadding))
    // The name is resolved from the meal type id, the user and the context.
    val mealName = MealType.Companion.fetchMealNameWithSelectedLanguage(context, user, meal.mealTypeModel.id)
    val titleColor = ThemeUtils.colorResource(composer2, 2131099898)
    val titleFont = FontFamily(Font(2131296279))
    TextComponent.text(mealName, null, titleColor, TextUnits.sp(20), null, titleFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 24576, 0,
            261994)
    val rowModifier = ComposeHelpers.spacerThenFillWidth(modifierCompanion, 8f, composer2, modifierCompanion, 1.0f)
    val centerVertically = Alignment.centerVertically
    val rowPolicy = Rows.rowMeasurePolicy(Arrangements.START, centerVertically, composer2, 48)
    val keyHash1 = composer2.compoundKeyHash.hashCode()
    val locals1 = composer2.currentLocals()
    val materialized1 = ComposedModifierApplier.materialize(composer2, rowModifier)
    composer2.startReusableNode()
    if (composer2.inserting) {
        composer2.createNode(nodeFactory)
    } else {
        composer2.useNode()
    }
    ComposeUtils.set(composer2, setMeasurePolicy, rowPolicy)
    ComposeUtils.set(composer2, setLocals, locals1)
    if (composer2.inserting || composer2.rememberedValue() != keyHash1) {
        NodeHelpers.applyKeyHash(keyHash1, composer2, keyHash1, setKeyHash)
    }
    ComposeUtils.set(composer2, setModifier, materialized1)
    val macroSpace = 10f
    // Current animated values rounded to whole numbers for display: 512.6 becomes 513, and 512.5
    // also becomes 513, because roundToInt rounds ties upward.
    val roundedCalories = (calories.current() as Number).toFloat().roundToInt()
    val preferences = user.preferences
    val kcalLabel = preferences?.kcalLabel
    val roundedProteins = (proteins.current() as Number).toFloat().roundToInt()
    val roundedNetCarbs = (carbs.current() as Number).toFloat().roundToInt()
    val roundedCarbs = (carbs.current() as Number).toFloat().roundToInt()
    val roundedFats = (fats.current() as Number).toFloat().roundToInt()
    // Calories text: the rounded number, a space and the user's kcal label, for example "513
    // kcal".
    val caloriesText = Concat.join(roundedCalories, " ", kcalLabel)
    val caloriesColor = ThemeUtils.colorResource(composer2, 2131099898)
    val caloriesFont = FontFamily(Font(2131296279))
    TextComponent.text(caloriesText, null, caloriesColor, TextUnits.sp(14), null, caloriesFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 24576, 0,
            261994)
    // 10 of horizontal space between neighbouring figures.
    MacroSpacers.widthSpacer(macroSpace, composer2, 6)
    val proteinsText = "$roundedProteins P"
    val macroFont = FontFamily(Font(2131296286))
    TextComponent.text(proteinsText, null, ThemeUtils.colorResource(composer2, 2131101561), TextUnits.sp(14), null, macroFont, 0L, null, null, 0L, 0, false, 0, 0, null,
            null, composer2, 24576, 0, 261994)
    MacroSpacers.widthSpacer(macroSpace, composer2, 6)
    val preferences1 = user.preferences
    // Missing preferences or nested settings fall back to "Recomendada". Only the exact string
    // "Keto" takes the first branch, which labels the carbs figure with a string resource. Any
    // other value shows the carbs as a number followed by " C", for example "48 C".
    val macrosDistributionType = preferences1?.caloriesAndMacrosPreference?.macrosDistributionType ?: "Recomendada"
    // Each branch has its own replace group with a distinct key, so switching between them
    // discards one subtree and builds the other instead of reusing slots.
    if (macrosDistributionType == "Keto") {
        composer2.startReplaceGroup(-2025602124)
        val carbsText = Concat.join(roundedNetCarbs, " ", StringResources.stringResource(composer2, 2132019785))
        val carbsSize = TextUnits.sp(14)
        TextComponent.text(carbsText, null, ThemeUtils.colorResource(composer2, 2131101561), carbsSize, null, FontFamily(Font(2131296286)), 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer2, 24576, 0, 261994)
        composer2.end(false)
    } else {
        composer2.startReplaceGroup(-2025145184)
        val carbsText = "$roundedCarbs C"
        val carbsSize = TextUnits.sp(14)
        TextComponent.text(carbsText, null, ThemeUtils.colorResource(composer2, 2131101561), carbsSize, null, FontFamily(Font(2131296286)), 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer2, 24576, 0, 261994)
        composer2.end(false)
    }
    MacroSpacers.widthSpacer(macroSpace, composer2, 6)
    val preferences2 = user.preferences
    // Fats text: the rounded value, a space and the user's one-letter fat label.
    val fatsText = Concat.join(roundedFats, " ", preferences2?.fatOneLetterLabel)
    val fatsSize = TextUnits.sp(14)
    TextComponent.text(fatsText, null, ThemeUtils.colorResource(composer2, 2131101561), fatsSize, null, FontFamily(Font(2131296286)), 0L, null, null, 0L, 0,
            false, 0, 0, null, null, composer2, 24576, 0, 261994)
    composer2.end(true)
    val recomposeScope = LayoutHelpers.spacerEndAndRestart(modifierCompanion, 2, composer2, true)
    if (recomposeScope != null) {
        recomposeScope.block = ComposableLambdaDispatcher(user, meal, i, 15)
    }
}

/**
 * A full-width row of four columns for calories, protein, carbs and fats, separated by dividers 1
 * wide and 40 tall, with 20 of space at each end. Values come from the template's daily record.
 * Labels fall back to "kcal" and "g" when the user's settings are missing. As in the meal summary,
 * each figure is an Animatable seeded once and moved by an effect keyed on the four totals.
 */
fun DailyMacrosTotals(template: DailyrecordTemplate?, user: User?, composer: Composer, i: Int) {
    val composer2 = composer as ComposerImpl
    composer2.startRestartGroup(2015192434)
    val dailyrecord: DailyRecord? = template?.dailyrecord
    val kcalLabel = user?.preferences?.kcalLabel ?: "kcal"
    val carbsLabel = user?.preferences?.carbsLabel ?: "g"
    val valueSize = TextUnits.sp(16)
    val labelSize = TextUnits.sp(13)
    val dividerHeight = 40f
    composer2.startReplaceGroup(1680620089)
    var rememberedValue = composer2.rememberedValue()
    val empty = Composer.Empty
    if (rememberedValue === empty) {
        // Any null in the chain from template to daily record to meal progress seeds the
        // Animatable at 0.
        rememberedValue = Animations.animatable(dailyrecord?.mealProgress?.totalMealCaloriesWithSelectedMetric?.toFloat() ?: 0.0f)
        composer2.updateRememberedValue(rememberedValue)
    }
    val calories = rememberedValue as Animatable<*, *>
    var rememberedValue2 = ComposeHelpers.nextRemembered(composer2, false, 1680624199)
    if (rememberedValue2 === empty) {
        rememberedValue2 = Animations.animatable(dailyrecord?.mealProgress?.totalMealproteins?.toFloat() ?: 0.0f)
        composer2.updateRememberedValue(rememberedValue2)
    }
    val proteins = rememberedValue2 as Animatable<*, *>
    var rememberedValue3 = ComposeHelpers.nextRemembered(composer2, false, 1680627670)
    if (rememberedValue3 === empty) {
        rememberedValue3 = Animations.animatable(dailyrecord?.mealProgress?.totalMealCarbsWithSelectedMetric?.toFloat() ?: 0.0f)
        composer2.updateRememberedValue(rememberedValue3)
    }
    val carbs = rememberedValue3 as Animatable<*, *>
    var rememberedValue4 = ComposeHelpers.nextRemembered(composer2, false, 1680632739)
    if (rememberedValue4 === empty) {
        rememberedValue4 = Animations.animatable(dailyrecord?.mealProgress?.totalMealFats?.toFloat() ?: 0.0f)
        composer2.updateRememberedValue(rememberedValue4)
    }
    val fats = rememberedValue4 as Animatable<*, *>
    composer2.end(false)
    // A 400 ms tween, handed to the effect together with the four Animatables and the daily
    // record.
    val tweenSpec = Animations.tween<Float>(400, 0, null, 6)
    val totalCalories = dailyrecord?.mealProgress?.totalMealCaloriesWithSelectedMetric
    val totalProteins = dailyrecord?.mealProgress?.totalMealproteins
    val totalCarbs = dailyrecord?.mealProgress?.totalMealCarbsWithSelectedMetric
    val totalFats = dailyrecord?.mealProgress?.totalMealFats
    // With no daily record all four keys are null; the effect still launches once when the row
    // enters composition.
    ComposeUtils.launchedEffectKeys(arrayOf<Any?>(totalCalories, totalProteins, totalCarbs, totalFats), DailyTotalsEffect(calories, dailyrecord, tweenSpec, proteins, carbs, fats, null), composer2)
    val modifierCompanion = Modifier
    val backgroundColor = ThemeUtils.colorResource(composer2, 2131101578)
    val rectangle = Shapes.RECTANGLE
    // The colour is applied first and the full width second, so the colour covers the entire row.
    val rowModifier = SizeKt.fillMaxWidth(BackgroundKt.background(modifierCompanion, backgroundColor, rectangle), 1.0f)
    val centerVertically = Alignment.centerVertically
    val rowPolicy = Rows.rowMeasurePolicy(Arrangements.START, centerVertically, composer2, 48)
    val keyHash = composer2.compoundKeyHash.hashCode()
    val locals = composer2.currentLocals()
    val materialized = ComposedModifierApplier.materialize(composer2, rowModifier)
    val nodeFactory = ComposeUiNodes.CONSTRUCTOR
    composer2.startReusableNode()
    if (composer2.inserting) {
        composer2.createNode(nodeFactory)
    } else {
        composer2.useNode()
    }
    val setMeasurePolicy = ComposeUiNodes.SET_MEASURE_POLICY
    ComposeUtils.set(composer2, setMeasurePolicy, rowPolicy)
    val setLocals = ComposeUiNodes.SET_LOCALS
    ComposeUtils.set(composer2, setLocals, locals)
    val setKeyHash = ComposeUiNodes.SET_KEY_HASH
    if (composer2.inserting || composer2.rememberedValue() != keyHash) {
        NodeHelpers.applyKeyHash(keyHash, composer2, keyHash, setKeyHash)
    }
    val setModifier = ComposeUiNodes.SET_MODIFIER
    ComposeUtils.set(composer2, setModifier, materialized)
    val edgeSpace = 20f
    // The calories column comes after the 20 leading space. The other three columns each use
    // weight 1.
    val caloriesModifier = LayoutHelpers.widthSpacerThenFillWidth(modifierCompanion, edgeSpace, composer2, modifierCompanion, 1.0f)
    val centerHorizontally = Alignment.centerHorizontally
    val top = Arrangements.TOP
    val columnPolicy = Columns.columnMeasurePolicy(top, centerHorizontally, composer2, 48)
    val keyHash1 = composer2.compoundKeyHash.hashCode()
    val locals1 = composer2.currentLocals()
    val materialized1 = ComposedModifierApplier.materialize(composer2, caloriesModifier)
    composer2.startReusableNode()
    if (composer2.inserting) {
        composer2.createNode(nodeFactory)
    } else {
        composer2.useNode()
    }
    ComposeUtils.set(composer2, setMeasurePolicy, columnPolicy)
    ComposeUtils.set(composer2, setLocals, locals1)
    if (composer2.inserting || composer2.rememberedValue() != keyHash1) {
        NodeHelpers.applyKeyHash(keyHash1, composer2, keyHash1, setKeyHash)
    }
    ComposeUtils.set(composer2, setModifier, materialized1)
    val verticalSpace = 14f
    SpacerKt.spacer(composer2, SizeKt.height(modifierCompanion, verticalSpace))
    // Calories are rounded for display, so 1849.5 shows as "1850". The label below it uses a
    // smaller size and a different colour.
    val caloriesText = (calories.current() as Number).toFloat().roundToInt().toString()
    val valueFont = FontFamily(Font(2131296287))
    TextComponent.text(caloriesText, null, ThemeUtils.colorResource(composer2, 2131099898), valueSize, null, valueFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0,
            0, 261994)
    val labelFont = FontFamily(Font(2131296286))
    TextComponent.text(kcalLabel, null, ThemeUtils.colorResource(composer2, 2131101567), labelSize, null, labelFont, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer2, 0, 0, 261994)
    LayoutSteps.heightSpacerAndEnd(modifierCompanion, verticalSpace, composer2, true)
    val dividerWidth = 1f
    // Each divider is a box 1 wide and 40 tall with its own colour, centred vertically by the
    // row's alignment.
    val dividerModifier = BackgroundKt.background(SizeKt.height(SizeKt.width(modifierCompanion, dividerWidth), dividerHeight), ThemeUtils.colorResource(composer2, 2131101568), rectangle)
    val center = Alignment.center
    val boxPolicy = Boxes.boxMeasurePolicy(center, false)
    val keyHash2 = composer2.compoundKeyHash.hashCode()
    val locals2 = composer2.currentLocals()
    val materialized2 = ComposedModifierApplier.materialize(composer2, dividerModifier)
    composer2.startReusableNode()
    if (composer2.inserting) {
        composer2.createNode(nodeFactory)
    } else {
        composer2.useNode()
    }
    ComposeUtils.set(composer2, setMeasurePolicy, boxPolicy)
    ComposeUtils.set(composer2, setLocals, locals2)
    if (composer2.inserting || composer2.rememberedValue() != keyHash2) {
        NodeHelpers.applyKeyHash(keyHash2, composer2, keyHash2, setKeyHash)
    }
    ComposeUtils.set(composer2, setModifier, materialized2)
    composer2.end(true)
    // Weight 1 for each of the protein, carbs and fats columns, so they share equally the width
    // left after the fixed parts.
    val proteinsModifier = Weights.weight(modifierCompanion, 1.0f)
    val columnPolicy2 = Columns.columnMeasurePolicy(top, centerHorizontally, composer2, 48)
    val keyHash3 = composer2.compoundKeyHash.hashCode()
    val locals3 = composer2.currentLocals()
    val materialized3 = ComposedModifierApplier.materialize(composer2, proteinsModifier)
    composer2.startReusableNode()
    if (composer2.inserting) {
        composer2.createNode(nodeFactory)
    } else {
        composer2.useNode()
    }
    ComposeUtils.set(composer2, setMeasurePolicy, columnPolicy2)
    ComposeUtils.set(composer2, setLocals, locals3)
    if (composer2.inserting || composer2.rememberedValue() != keyHash3) {
        NodeHelpers.applyKeyHash(keyHash3, composer2, keyHash3, setKeyHash)
    }
    ComposeUtils.set(composer2, setModifier, materialized3)
    SpacerKt.spacer(composer2, SizeKt.height(modifierCompanion, verticalSpace))
    // Protein text joins the rounded value and " g ", so 42 becomes "42 g ".
    val proteinsText = NodeHelpers.joinNumber((proteins.current() as Number).toFloat().roundToInt(), " g ")
    val proteinsFont = FontFamily(Font(2131296287))
    TextComponent.text(proteinsText, null, ThemeUtils.colorResource(composer2, 2131099898), valueSize, null, proteinsFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0,
            0, 261994)
    val proteinsLabel = StringResources.stringResource(composer2, 2132020521)
    val proteinsLabelFont = FontFamily(Font(2131296286))
    TextComponent.text(proteinsLabel, null, ThemeUtils.colorResource(composer2, 2131101567), labelSize, null, proteinsLabelFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0,
            0, 261994)
    LayoutSteps.heightSpacerAndEnd(modifierCompanion, verticalSpace, composer2, true)
    val dividerModifier2 = BackgroundKt.background(SizeKt.height(SizeKt.width(modifierCompanion, dividerWidth), dividerHeight), ThemeUtils.colorResource(composer2, 2131101568), rectangle)
    val boxPolicy2 = Boxes.boxMeasurePolicy(center, false)
    val keyHash4 = composer2.compoundKeyHash.hashCode()
    val locals4 = composer2.currentLocals()
    val materialized4 = ComposedModifierApplier.materialize(composer2, dividerModifier2)
    composer2.startReusableNode()
    if (composer2.inserting) {
        composer2.createNode(nodeFactory)
    } else {
        composer2.useNode()
    }
    ComposeUtils.set(composer2, setMeasurePolicy, boxPolicy2)
    ComposeUtils.set(composer2, setLocals, locals4)
    if (composer2.inserting || composer2.rememberedValue() != keyHash4) {
        NodeHelpers.applyKeyHash(keyHash4, composer2, keyHash4, setKeyHash)
    }
    ComposeUtils.set(composer2, setModifier, materialized4)
    composer2.end(true)
    val carbsModifier = Weights.weight(modifierCompanion, 1.0f)
    val columnPolicy3 = Columns.columnMeasurePolicy(top, centerHorizontally, composer2, 48)
    val keyHash5 = composer2.compoundKeyHash.hashCode()
    val locals5 = composer2.currentLocals()
    val materialized5 = ComposedModifierApplier.materialize(composer2, carbsModifier)
    composer2.startReusableNode()
    if (composer2.inserting) {
        composer2.createNode(nodeFactory)
    } else {
        composer2.useNode()
    }
    ComposeUtils.set(composer2, setMeasurePolicy, columnPolicy3)
    ComposeUtils.set(composer2, setLocals, locals5)
    if (composer2.inserting || composer2.rememberedValue() != keyHash5) {
        NodeHelpers.applyKeyHash(keyHash5, composer2, keyHash5, setKeyHash)
    }
    ComposeUtils.set(composer2, setModifier, materialized5)
    SpacerKt.spacer(composer2, SizeKt.height(modifierCompanion, verticalSpace))
    val carbsText = NodeHelpers.joinNumber((carbs.current() as Number).toFloat().roundToInt(), " g")
    val carbsFont = FontFamily(Font(2131296287))
    TextComponent.text(carbsText, null, ThemeUtils.colorResource(composer2, 2131099898), valueSize, null, carbsFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0,
            0, 261994)
    val carbsLabelFont = FontFamily(Font(2131296286))
    TextComponent.text(carbsLabel, null, ThemeUtils.colorResource(composer2, 2131101567), labelSize, null, carbsLabelFont, 0L, null, null, 0L, 0, false, 0, 0, null,
            null, composer2, 0, 0, 261994)
    LayoutSteps.heightSpacerAndEnd(modifierCompanion, verticalSpace, composer2, true)
    val dividerModifier3 = BackgroundKt.background(SizeKt.height(SizeKt.width(modifierCompanion, dividerWidth), dividerHeight), ThemeUtils.colorResource(composer2, 2131101568), rectangle)
    val boxPolicy3 = Boxes.boxMeasurePolicy(center, false)
    val keyHash6 = composer2.compoundKeyHash.hashCode()
    val locals6 = composer2.currentLocals()
    val materialized6 = ComposedModifierApplier.materialize(composer2, dividerModifier3)
    composer2.startReusableNode()
    if (composer2.inserting) {
        composer2.createNode(nodeFactory)
    } else {
        composer2.useNode()
    }
    ComposeUtils.set(composer2, setMeasurePolicy, boxPolicy3)
    ComposeUtils.set(composer2, setLocals, locals6)
    if (composer2.inserting || composer2.rememberedValue() != keyHash6) {
        NodeHelpers.applyKeyHash(keyHash6, composer2, keyHash6, setKeyHash)
    }
    ComposeUtils.set(composer2, setModifier, materialized6)
    composer2.end(true)
    val fatsModifier = Weights.weight(modifierCompanion, 1.0f)
    val columnPolicy4 = Columns.columnMeasurePolicy(top, centerHorizontally, composer2, 48)
    val keyHash7 = composer2.compoundKeyHash.hashCode()
    val locals7 = composer2.currentLocals()
    val materialized7 = ComposedModifierApplier.materialize(composer2, fatsModifier)
    composer2.startReusableNode()
    if (composer2.inserting) {
        composer2.createNode(nodeFactory)
    } else {
        composer2.useNode()
    }
    ComposeUtils.set(composer2, setMeasurePolicy, columnPolicy4)
    ComposeUtils.set(composer2, setLocals, locals7)
    if (composer2.inserting || composer2.rememberedValue() != keyHash7) {
        NodeHelpers.applyKeyHash(keyHash7, composer2, keyHash7, setKeyHash)
    }
    ComposeUtils.set(composer2, setModifier, materialized7)
    SpacerKt.spacer(composer2, SizeKt.height(modifierCompanion, verticalSpace))
    val fatsText = NodeHelpers.joinNumber((fats.current() as Number).toFloat().roundToInt(), " g")
    val fatsFont = FontFamily(Font(2131296287))
    TextComponent.text(fatsText, null, ThemeUtils.colorResource(composer2, 2131099898), valueSize, null, fatsFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0,
            0, 261994)
    val fatsLabel = StringResources.stringResource(composer2, 2132018595)
    val fatsLabelFont = FontFamily(Font(2131296286))
    TextComponent.text(fatsLabel, null, ThemeUtils.colorResource(composer2, 2131101567), labelSize, null, fatsLabelFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0,
            0, 261994)
    LayoutSteps.heightSpacerAndEnd(modifierCompanion, verticalSpace, composer2, true)
    // A trailing 20 matches the leading space before the row closes.
    SpacerKt.spacer(composer2, SizeKt.width(modifierCompanion, edgeSpace))
    composer2.end(true)
    val recomposeScope = composer2.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.block = TotalsRestart(template, user, i, 1)
    }
}

/**
 * A tighter variant of DailyMacrosTotals. It uses 13 sp values, dividers 26 tall, 14 of space
 * above and 12 below each figure, and no spacing at the ends. All four columns have weight 1, so
 * the row is split into four equal shares around the three dividers.
 */
fun CompactMacrosTotals(template: DailyrecordTemplate?, user: User?, composer: Composer, i: Int) {
    val composer2 = composer as ComposerImpl
    composer2.startRestartGroup(1743030216)
    val dailyrecord: DailyRecord? = template?.dailyrecord
    val kcalLabel = user?.preferences?.kcalLabel ?: "kcal"
    val carbsLabel = user?.preferences?.carbsLabel ?: "g"
    val valueSize = TextUnits.sp(13)
    val labelSize = TextUnits.sp(13)
    val dividerHeight = 26f
    composer2.startReplaceGroup(514276425)
    var rememberedValue = composer2.rememberedValue()
    val empty = Composer.Empty
    if (rememberedValue === empty) {
        rememberedValue = Animations.animatable(dailyrecord?.mealProgress?.totalMealCaloriesWithSelectedMetric?.toFloat() ?: 0.0f)
        composer2.updateRememberedValue(rememberedValue)
    }
    val calories = rememberedValue as Animatable<*, *>
    var rememberedValue2 = ComposeHelpers.nextRemembered(composer2, false, 514280535)
    if (rememberedValue2 === empty) {
        rememberedValue2 = Animations.animatable(dailyrecord?.mealProgress?.totalMealproteins?.toFloat() ?: 0.0f)
        composer2.updateRememberedValue(rememberedValue2)
    }
    val proteins = rememberedValue2 as Animatable<*, *>
    var rememberedValue3 = ComposeHelpers.nextRemembered(composer2, false, 514284006)
    if (rememberedValue3 === empty) {
        rememberedValue3 = Animations.animatable(dailyrecord?.mealProgress?.totalMealCarbsWithSelectedMetric?.toFloat() ?: 0.0f)
        composer2.updateRememberedValue(rememberedValue3)
    }
    val carbs = rememberedValue3 as Animatable<*, *>
    var rememberedValue4 = ComposeHelpers.nextRemembered(composer2, false, 514289075)
    if (rememberedValue4 === empty) {
        rememberedValue4 = Animations.animatable(dailyrecord?.mealProgress?.totalMealFats?.toFloat() ?: 0.0f)
        composer2.updateRememberedValue(rememberedValue4)
    }
    val fats = rememberedValue4 as Animatable<*, *>
    composer2.end(false)
    val tweenSpec = Animations.tween<Float>(400, 0, null, 6)
    val totalCalories = dailyrecord?.mealProgress?.totalMealCaloriesWithSelectedMetric
    val totalProteins = dailyrecord?.mealProgress?.totalMealproteins
    val totalCarbs = dailyrecord?.mealProgress?.totalMealCarbsWithSelectedMetric
    val totalFats = dailyrecord?.mealProgress?.totalMealFats
    // Same keys as the larger totals, launching CompactTotalsEffect with the 400 ms tween and the
    // four Animatables.
    ComposeUtils.launchedEffectKeys(arrayOf<Any?>(totalCalories, totalProteins, totalCarbs, totalFats), CompactTotalsEffect(calories, dailyrecord, tweenSpec, proteins, carbs, fats, null), composer2)
    val modifierCompanion = Modifier
    val backgroundColor = ThemeUtils.colorResource(composer2, 2131101578)
    val rectangle = Shapes.RECTANGLE
    val rowModifier = SizeKt.fillMaxWidth(BackgroundKt.background(modifierCompanion, backgroundColor, rectangle), 1.0f)
    val centerVertically = Alignment.centerVertically
    val rowPolicy = Rows.rowMeasurePolicy(Arrangements.START, centerVertically, composer2, 48)
    val keyHash = composer2.compoundKeyHash.hashCode()
    val locals = composer2.currentLocals()
    val materialized = ComposedModifierApplier.materialize(composer2, rowModifier)
    val nodeFactory = ComposeUiNodes.CONSTRUCTOR
    composer2.startReusableNode()
    if (composer2.inserting) {
        composer2.createNode(nodeFactory)
    } else {
        composer2.useNode()
    }
    val setMeasurePolicy = ComposeUiNodes.SET_MEASURE_POLICY
    ComposeUtils.set(composer2, setMeasurePolicy, rowPolicy)
    val setLocals = ComposeUiNodes.SET_LOCALS
    ComposeUtils.set(composer2, setLocals, locals)
    val setKeyHash = ComposeUiNodes.SET_KEY_HASH
    if (composer2.inserting || composer2.rememberedValue() != keyHash) {
        NodeHelpers.applyKeyHash(keyHash, composer2, keyHash, setKeyHash)
    }
    val setModifier = ComposeUiNodes.SET_MODIFIER
    ComposeUtils.set(composer2, setModifier, materialized)
    // Unlike the larger variant, the calories column is weighted like the others instead of
    // following a fixed leading space.
    val caloriesModifier = Weights.weight(modifierCompanion, 1.0f)
    val centerHorizontally = Alignment.centerHorizontally
    val top = Arrangements.TOP
    val columnPolicy = Columns.columnMeasurePolicy(top, centerHorizontally, composer2, 48)
    val keyHash1 = composer2.compoundKeyHash.hashCode()
    val locals1 = composer2.currentLocals()
    val materialized1 = ComposedModifierApplier.materialize(composer2, caloriesModifier)
    composer2.startReusableNode()
    if (composer2.inserting) {
        composer2.createNode(nodeFactory)
    } else {
        composer2.useNode()
    }
    ComposeUtils.set(composer2, setMeasurePolicy, columnPolicy)
    ComposeUtils.set(composer2, setLocals, locals1)
    if (composer2.inserting || composer2.rememberedValue() != keyHash1) {
        NodeHelpers.applyKeyHash(keyHash1, composer2, keyHash1, setKeyHash)
    }
    ComposeUtils.set(composer2, setModifier, materialized1)
    val topSpace = 14f
    SpacerKt.spacer(composer2, SizeKt.height(modifierCompanion, topSpace))
    val caloriesText = (calories.current() as Number).toFloat().roundToInt().toString()
    val valueFont = FontFamily(Font(2131296287))
    TextComponent.text(caloriesText, null, ThemeUtils.colorResource(composer2, 2131099898), valueSize, null, valueFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2,
            24576, 0, 261994)
    val labelFont = FontFamily(Font(2131296286))
    TextComponent.text(kcalLabel, null, ThemeUtils.colorResource(composer2, 2131101567), labelSize, null, labelFont, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer2, 24576, 0, 261994)
    val bottomSpace = 12f
    LayoutSteps.heightSpacerAndEnd(modifierCompanion, bottomSpace, composer2, true)
    val dividerWidth = 1f
    val dividerModifier = BackgroundKt.background(SizeKt.height(SizeKt.width(modifierCompanion, dividerWidth), dividerHeight), ThemeUtils.colorResource(composer2, 2131101568), rectangle)
    val center = Alignment.center
    val boxPolicy = Boxes.boxMeasurePolicy(center, false)
    val keyHash2 = composer2.compoundKeyHash.hashCode()
    val locals2 = composer2.currentLocals()
    val materialized2 = ComposedModifierApplier.materialize(composer2, dividerModifier)
    composer2.startReusableNode()
    if (composer2.inserting) {
        composer2.createNode(nodeFactory)
    } else {
        composer2.useNode()
    }
    ComposeUtils.set(composer2, setMeasurePolicy, boxPolicy)
    ComposeUtils.set(composer2, setLocals, locals2)
    if (composer2.inserting || composer2.rememberedValue() != keyHash2) {
        NodeHelpers.applyKeyHash(keyHash2, composer2, keyHash2, setKeyHash)
    }
    ComposeUtils.set(composer2, setModifier, materialized2)
    composer2.end(true)
    val proteinsModifier = Weights.weight(modifierCompanion, 1.0f)
    val columnPolicy2 = Columns.columnMeasurePolicy(top, centerHorizontally, composer2, 48)
    val keyHash3 = composer2.compoundKeyHash.hashCode()
    val locals3 = composer2.currentLocals()
    val materialized3 = ComposedModifierApplier.materialize(composer2, proteinsModifier)
    composer2.startReusableNode()
    if (composer2.inserting) {
        composer2.createNode(nodeFactory)
    } else {
        composer2.useNode()
    }
    ComposeUtils.set(composer2, setMeasurePolicy, columnPolicy2)
    ComposeUtils.set(composer2, setLocals, locals3)
    if (composer2.inserting || composer2.rememberedValue() != keyHash3) {
        NodeHelpers.applyKeyHash(keyHash3, composer2, keyHash3, setKeyHash)
    }
    ComposeUtils.set(composer2, setModifier, materialized3)
    SpacerKt.spacer(composer2, SizeKt.height(modifierCompanion, topSpace))
    val proteinsText = NodeHelpers.joinNumber((proteins.current() as Number).toFloat().roundToInt(), " g ")
    val proteinsFont = FontFamily(Font(2131296287))
    TextComponent.text(proteinsText, null, ThemeUtils.colorResource(composer2, 2131099898), valueSize, null, proteinsFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2,
            24576, 0, 261994)
    val proteinsLabel = StringResources.stringResource(composer2, 2132020521)
    val proteinsLabelFont = FontFamily(Font(2131296286))
    TextComponent.text(proteinsLabel, null, ThemeUtils.colorResource(composer2, 2131101567), labelSize, null, proteinsLabelFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2,
            24576, 0, 261994)
    LayoutSteps.heightSpacerAndEnd(modifierCompanion, bottomSpace, composer2, true)
    val dividerModifier2 = BackgroundKt.background(SizeKt.height(SizeKt.width(modifierCompanion, dividerWidth), dividerHeight), ThemeUtils.colorResource(composer2, 2131101568), rectangle)
    val boxPolicy2 = Boxes.boxMeasurePolicy(center, false)
    val keyHash4 = composer2.compoundKeyHash.hashCode()
    val locals4 = composer2.currentLocals()
    val materialized4 = ComposedModifierApplier.materialize(composer2, dividerModifier2)
    composer2.startReusableNode()
    if (composer2.inserting) {
        composer2.createNode(nodeFactory)
    } else {
        composer2.useNode()
    }
    ComposeUtils.set(composer2, setMeasurePolicy, boxPolicy2)
    ComposeUtils.set(composer2, setLocals, locals4)
    if (composer2.inserting || composer2.rememberedValue() != keyHash4) {
        NodeHelpers.applyKeyHash(keyHash4, composer2, keyHash4, setKeyHash)
    }
    ComposeUtils.set(composer2, setModifier, materialized4)
    composer2.end(true)
    val carbsModifier = Weights.weight(modifierCompanion, 1.0f)
    val columnPolicy3 = Columns.columnMeasurePolicy(top, centerHorizontally, composer2, 48)
    val keyHash5 = composer2.compoundKeyHash.hashCode()
    val locals5 = composer2.currentLocals()
    val materialized5 = ComposedModifierApplier.materialize(composer2, carbsModifier)
    composer2.startReusableNode()
    if (composer2.inserting) {
        composer2.createNode(nodeFactory)
    } else {
        composer2.useNode()
    }
    ComposeUtils.set(composer2, setMeasurePolicy, columnPolicy3)
    ComposeUtils.set(composer2, setLocals, locals5)
    if (composer2.inserting || composer2.rememberedValue() != keyHash5) {
        NodeHelpers.applyKeyHash(keyHash5, composer2, keyHash5, setKeyHash)
    }
    ComposeUtils.set(composer2, setModifier, materialized5)
    SpacerKt.spacer(composer2, SizeKt.height(modifierCompanion, topSpace))
    val carbsText = NodeHelpers.joinNumber((carbs.current() as Number).toFloat().roundToInt(), " g")
    val carbsFont = FontFamily(Font(2131296287))
    TextComponent.text(carbsText, null, ThemeUtils.colorResource(composer2, 2131099898), valueSize, null, carbsFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2,
            24576, 0, 261994)
    val carbsLabelFont = FontFamily(Font(2131296286))
    TextComponent.text(carbsLabel, null, ThemeUtils.colorResource(composer2, 2131101567), labelSize, null, carbsLabelFont, 0L, null, null, 0L, 0, false, 0, 0, null,
            null, composer2, 24576, 0, 261994)
    LayoutSteps.heightSpacerAndEnd(modifierCompanion, bottomSpace, composer2, true)
    val dividerModifier3 = BackgroundKt.background(SizeKt.height(SizeKt.width(modifierCompanion, dividerWidth), dividerHeight), ThemeUtils.colorResource(composer2, 2131101568), rectangle)
    val boxPolicy3 = Boxes.boxMeasurePolicy(center, false)
    val keyHash6 = composer2.compoundKeyHash.hashCode()
    val locals6 = composer2.currentLocals()
    val materialized6 = ComposedModifierApplier.materialize(composer2, dividerModifier3)
    composer2.startReusableNode()
    if (composer2.inserting) {
        composer2.createNode(nodeFactory)
    } else {
        composer2.useNode()
    }
    ComposeUtils.set(composer2, setMeasurePolicy, boxPolicy3)
    ComposeUtils.set(composer2, setLocals, locals6)
    if (composer2.inserting || composer2.rememberedValue() != keyHash6) {
        NodeHelpers.applyKeyHash(keyHash6, composer2, keyHash6, setKeyHash)
    }
    ComposeUtils.set(composer2, setModifier, materialized6)
    composer2.end(true)
    val fatsModifier = Weights.weight(modifierCompanion, 1.0f)
    val columnPolicy4 = Columns.columnMeasurePolicy(top, centerHorizontally, composer2, 48)
    val keyHash7 = composer2.compoundKeyHash.hashCode()
    val locals7 = composer2.currentLocals()
    val materialized7 = ComposedModifierApplier.materialize(composer2, fatsModifier)
    composer2.startReusableNode()
    if (composer2.inserting) {
        composer2.createNode(nodeFactory)
    } else {
        composer2.useNode()
    }
    ComposeUtils.set(composer2, setMeasurePolicy, columnPolicy4)
    ComposeUtils.set(composer2, setLocals, locals7)
    if (composer2.inserting || composer2.rememberedValue() != keyHash7) {
        NodeHelpers.applyKeyHash(keyHash7, composer2, keyHash7, setKeyHash)
    }
    ComposeUtils.set(composer2, setModifier, materialized7)
    SpacerKt.spacer(composer2, SizeKt.height(modifierCompanion, topSpace))
    val fatsText = NodeHelpers.joinNumber((fats.current() as Number).toFloat().roundToInt(), " g")
    val fatsFont = FontFamily(Font(2131296287))
    TextComponent.text(fatsText, null, ThemeUtils.colorResource(composer2, 2131099898), valueSize, null, fatsFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2,
            24576, 0, 261994)
    val fatsLabel = StringResources.stringResource(composer2, 2132018595)
    val fatsLabelFont = FontFamily(Font(2131296286))
    TextComponent.text(fatsLabel, null, ThemeUtils.colorResource(composer2, 2131101567), labelSize, null, fatsLabelFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2,
            24576, 0, 261994)
    // The last column ends with a plain 12 spacer. The two end calls that follow close the fats
    // column and then the row.
    SpacerKt.spacer(composer2, SizeKt.height(modifierCompanion, bottomSpace))
    composer2.end(true)
    composer2.end(true)
    val recomposeScope = composer2.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.block = TotalsRestart(template, user, i, 0)
    }
}

/**
 * Row for one meal item. The first part builds the name, the calories text, the portion text, a
 * secondary line (brand or cooking state) and an image source, chosen by the item's runtime type:
 * PlannerFood, Food, Recipe, QuickItem or any other type. The second part picks a layout. Types
 * other than PlannerFood, Food and Recipe get a compact row with a small image, the name and the
 * calories. Those three types get a padded row with image, name and secondary line, portion and
 * calories, and a trailing icon. A divider follows unless hideDivider is set.
 */
fun MealItemRow(mealItem: MealItem, user: User, hideDivider: Boolean, callback: CallbackDispatcher?, composer: Composer, i: Int) {
    val composer2 = composer as ComposerImpl
    composer2.startRestartGroup(-236964409)
    val context = composer2.consume(AndroidCompositionLocals_androidKt.getLocalContext()) as Context
    // Both metric flags default to false when preferences are missing, so calories are then shown
    // unconverted.
    val isKj = user.preferences?.metricPreferences?.isKj() ?: false
    val imperialMassVolume = user.preferences?.metricPreferences?.isImperialMassVolume() ?: false
    val isEnglish = user.language == Language.EN.code()
    // Captured once here. It selects both the text branch below and, later, the layout and the
    // image source.
    val isPlannerFood = mealItem is PlannerFood
    var brandText = ""
    val portionText: String
    val name: String
    val imageRequest: ImageRequest?
    val caloriesText: String
    // Each branch assigns name, caloriesText, portionText and imageRequest exactly once; because
    // these vals have no initialiser, Kotlin rejects any branch that misses one.
    if (isPlannerFood) {
        composer2.startReplaceGroup(368425707)
        val food = mealItem as PlannerFood
        name = food.name
        val calories = food.fetchNutritionLabelCalculated().calories
        // Conversion to kJ happens before rounding: 250.4 kcal with the kJ flag off shows "250".
        val roundedCalories = (if (isKj) ResourceHelpers.toKj(calories) else calories).roundToInt().toString()
        val preferences2 = user.preferences
        val kcalLabel = if (preferences2 != null) preferences2.kcalLabel else null
        caloriesText = StringJoins.join(roundedCalories, " ", kcalLabel)
        // The portion string is HTML; passing it through Spanned and toString keeps the text and
        // drops the markup.
        val spanned: Spanned = HtmlUtils.fromHtml(food.generateNumberForMainPortion(imperialMassVolume, false))
        portionText = spanned.toString()
        val cookingText: String
        // An empty selectedCokkingState means nothing was chosen, so the item's own cookingState
        // is used; a non-empty one takes precedence. Only the RAW and BOILED codes produce text;
        // any other state gives an empty string.
        if (food.selectedCokkingState.length == 0) {
            composer2.startReplaceGroup(369422388)
            val cookingState = food.cookingState
            if (cookingState == CookingState.RAW.code()) {
                composer2.startReplaceGroup(-1235006551)
                val first: String
                val second: String
                // Two resource strings form the cooking phrase. English puts them in the opposite
                // order from other languages, and both go inside parentheses, giving "(a b)" in
                // one case and "(b a)" in the other.
                if (isEnglish) {
                    composer2.startReplaceGroup(-1235006280)
                    first = StringResources.stringResource(composer2, 2132020563)
                    second = StringResources.stringResource(composer2, 2132021884)
                } else {
                    composer2.startReplaceGroup(-1235003172)
                    first = StringResources.stringResource(composer2, 2132021884)
                    second = StringResources.stringResource(composer2, 2132020563)
                }
                // Joins five parts: the opening parenthesis, the first word, a space, the second
                // word and the closing parenthesis.
                cookingText = Strings.concat5("(", first, " ", second, ")")
                composer2.endReplaceGroup()
                composer2.endReplaceGroup()
            } else if (cookingState == CookingState.BOILED.code()) {
                composer2.startReplaceGroup(-1234995345)
                val first: String
                val second: String
                if (isEnglish) {
                    composer2.startReplaceGroup(-1234995077)
                    first = StringResources.stringResource(composer2, 2132017462)
                    second = StringResources.stringResource(composer2, 2132021884)
                } else {
                    composer2.startReplaceGroup(-1234991873)
                    first = StringResources.stringResource(composer2, 2132021884)
                    second = StringResources.stringResource(composer2, 2132017462)
                }
                cookingText = Strings.concat5("(", first, " ", second, ")")
                composer2.endReplaceGroup()
                composer2.endReplaceGroup()
            } else {
                // An empty group for the no-text case, so each branch still opens and closes a
                // group of its own.
                composer2.startReplaceGroup(370170974)
                composer2.endReplaceGroup()
                cookingText = ""
            }
            composer2.endReplaceGroup()
        } else {
            composer2.startReplaceGroup(370235921)
            val selectedCokkingState = food.selectedCokkingState
            if (selectedCokkingState == CookingState.RAW.code()) {
                composer2.startReplaceGroup(-1234980060)
                val first: String
                val second: String
                if (isEnglish) {
                    composer2.startReplaceGroup(-1234979789)
                    first = StringResources.stringResource(composer2, 2132020563)
                    second = StringResources.stringResource(composer2, 2132021884)
                } else {
                    composer2.startReplaceGroup(-1234976836)
                    first = StringResources.stringResource(composer2, 2132021884)
                    second = StringResources.stringResource(composer2, 2132020563)
                }
                cookingText = Strings.concat5("(", first, " ", second, ")")
                composer2.endReplaceGroup()
                composer2.endReplaceGroup()
            } else if (selectedCokkingState == CookingState.BOILED.code()) {
                composer2.startReplaceGroup(-1234969009)
                val first: String
                val second: String
                if (isEnglish) {
                    composer2.startReplaceGroup(-1234968741)
                    first = StringResources.stringResource(composer2, 2132017462)
                    second = StringResources.stringResource(composer2, 2132021884)
                } else {
                    composer2.startReplaceGroup(-1234965537)
                    first = StringResources.stringResource(composer2, 2132021884)
                    second = StringResources.stringResource(composer2, 2132017462)
                }
                cookingText = Strings.concat5("(", first, " ", second, ")")
                composer2.endReplaceGroup()
                composer2.endReplaceGroup()
            } else {
                composer2.startReplaceGroup(370987390)
                composer2.endReplaceGroup()
                cookingText = ""
            }
            composer2.endReplaceGroup()
        }
        // Prints the item's name and brand to standard output each time this branch composes.
        val debugLine = Strings.concat4("MEAL name ", food.name, " brand ", food.brand)
        println(debugLine)
        // Secondary line, in order of preference. A non-generic food whose category id is not 1.0
        // shows its brand when it has one. Otherwise the cooking text is shown in lowercase, using
        // Locale.ROOT so the result does not depend on the device locale. Otherwise the brand is
        // shown when fetchBrandToShow is non-empty. Otherwise there is no secondary line.
        if (!food.isGeneric && FoodCategory.fetchCategoryId(food.category) != 1.0) {
            val brand = food.brand
            if (brand.length != 0) {
                brandText = brand
            }
        } else if (cookingText.length > 0) {
            brandText = cookingText.lowercase(Locale.ROOT)
        } else if (food.fetchBrandToShow.length > 0) {
            brandText = food.brand
        }
        composer2.endReplaceGroup()
        // No request is built for a PlannerFood; its image comes from fetchIcon when the row is
        // laid out.
        imageRequest = null
    } else if (mealItem is Food) {
        composer2.startReplaceGroup(371811434)
        val food = mealItem
        val iconName = food.generateIconFoodName()
        // Looks up a drawable named after the food's icon in this app's package. getIdentifier
        // returns 0 when no drawable has that name.
        val identifier = context.resources
                .getIdentifier(StringJoins.join(context.packageName, ":drawable/", iconName), null, null)
        val builder = ImageRequestBuilder(context)
        // AI-generated foods skip the lookup and use the fallback drawable. The same drawable also
        // serves as the placeholder and the error image.
        builder.model(if (food.isGeneratedByAI) 2131232163 else identifier)
        builder.placeholder(2131232163)
        builder.error(2131232163)
        builder.crossfade(true)
        builder.applyDefaults()
        builder.scale(Scale.FILL)
        // The cache key is the item's uniqueID, so rows for the same item share a cached image
        // across recompositions and list reuse.
        builder.memoryCacheKey(food.uniqueID)
        imageRequest = builder.build()
        name = food.name
        val calories = food.fetchNutritionLabelCalculated().calories
        val roundedCalories = (if (isKj) ResourceHelpers.toKj(calories) else calories).roundToInt().toString()
        val preferences2 = user.preferences
        caloriesText = StringJoins.join(roundedCalories, " ", preferences2?.kcalLabel)
        val spanned: Spanned = HtmlUtils.fromHtml(food.generateNumberForMainPortion(imperialMassVolume, false))
        portionText = spanned.toString()
        val cookingText: String
        if (food.selectedCokkingState.length == 0) {
            composer2.startReplaceGroup(373083860)
            val cookingState = food.cookingState
            if (cookingState == CookingState.RAW.code()) {
                composer2.startReplaceGroup(-1234888439)
                val first: String
                val second: String
                if (isEnglish) {
                    composer2.startReplaceGroup(-1234888168)
                    first = StringResources.stringResource(composer2, 2132020563)
                    second = StringResources.stringResource(composer2, 2132021884)
                } else {
                    composer2.startReplaceGroup(-1234885060)
                    first = StringResources.stringResource(composer2, 2132021884)
                    second = StringResources.stringResource(composer2, 2132020563)
                }
                cookingText = Strings.concat5("(", first, " ", second, ")")
                composer2.endReplaceGroup()
                composer2.endReplaceGroup()
            } else if (cookingState == CookingState.BOILED.code()) {
                composer2.startReplaceGroup(-1234877233)
                val first: String
                val second: String
                if (isEnglish) {
                    composer2.startReplaceGroup(-1234876965)
                    first = StringResources.stringResource(composer2, 2132017462)
                    second = StringResources.stringResource(composer2, 2132021884)
                } else {
                    composer2.startReplaceGroup(-1234873761)
                    first = StringResources.stringResource(composer2, 2132021884)
                    second = StringResources.stringResource(composer2, 2132017462)
                }
                cookingText = Strings.concat5("(", first, " ", second, ")")
                composer2.endReplaceGroup()
                composer2.endReplaceGroup()
            } else {
                composer2.startReplaceGroup(373832446)
                composer2.endReplaceGroup()
                cookingText = ""
            }
            composer2.endReplaceGroup()
        } else {
            composer2.startReplaceGroup(373897393)
            val selectedCokkingState = food.selectedCokkingState
            if (selectedCokkingState == CookingState.RAW.code()) {
                composer2.startReplaceGroup(-1234861948)
                val first: String
                val second: String
                if (isEnglish) {
                    composer2.startReplaceGroup(-1234861677)
                    first = StringResources.stringResource(composer2, 2132020563)
                    second = StringResources.stringResource(composer2, 2132021884)
                } else {
                    composer2.startReplaceGroup(-1234858724)
                    first = StringResources.stringResource(composer2, 2132021884)
                    second = StringResources.stringResource(composer2, 2132020563)
                }
                cookingText = Strings.concat5("(", first, " ", second, ")")
                composer2.endReplaceGroup()
                composer2.endReplaceGroup()
            } else if (selectedCokkingState == CookingState.BOILED.code()) {
                composer2.startReplaceGroup(-1234850897)
                val first: String
                val second: String
                if (isEnglish) {
                    composer2.startReplaceGroup(-1234850629)
                    first = StringResources.stringResource(composer2, 2132017462)
                    second = StringResources.stringResource(composer2, 2132021884)
                } else {
                    composer2.startReplaceGroup(-1234847425)
                    first = StringResources.stringResource(composer2, 2132021884)
                    second = StringResources.stringResource(composer2, 2132017462)
                }
                cookingText = Strings.concat5("(", first, " ", second, ")")
                composer2.endReplaceGroup()
                composer2.endReplaceGroup()
            } else {
                composer2.startReplaceGroup(374648862)
                composer2.endReplaceGroup()
                cookingText = ""
            }
            composer2.endReplaceGroup()
        }
        val debugLine = Strings.concat4("MEAL name ", food.name, " brand ", food.brand)
        println(debugLine)
        // Same secondary-line rule as for PlannerFood, except that every case here assigns
        // brandText explicitly.
        if (!food.isGeneric && FoodCategory.fetchCategoryId(food.category) != 1.0) {
            brandText = food.brand
            if (brandText.length == 0) {
                brandText = ""
            }
        } else if (cookingText.length > 0) {
            brandText = cookingText.lowercase(Locale.ROOT)
        } else if (food.fetchBrandToShow.length > 0) {
            brandText = food.brand
        } else {
            brandText = ""
        }
        composer2.endReplaceGroup()
    } else if (mealItem is Recipe) {
        // Recipes. The image is the picture URL, or the fallback drawable when the URL is null or
        // empty, with no crossfade. Calories come from a nutrition label computed with food values
        // scaled by serving and number of servings. There is no secondary line.
        composer2.startReplaceGroup(375400707)
        composer2.endReplaceGroup()
        val recipe = mealItem
        // Logs the picture URL at debug level under the Recipeshare tag each time this branch
        // composes.
        Log.d("Recipeshare", "Recipe " + recipe.pictureUrl)
        val builder = ImageRequestBuilder(context)
        val pictureUrl = recipe.pictureUrl
        builder.model(if (pictureUrl == null || pictureUrl.length == 0) 2131232163 else pictureUrl)
        builder.placeholder(2131232163)
        builder.crossfade(false)
        builder.applyDefaults()
        builder.memoryCacheKey(recipe.uniqueID)
        builder.scale(Scale.FILL)
        imageRequest = builder.build()
        name = recipe.name
        val label: NutritionLabel = recipe.fetchNutritionLabelCalculated(recipe.updatingFoodValuesByRecipeServingAndNumberOfServings())
        // The same convert-then-round rule as for foods, applied to the label's calories.
        val roundedCalories = if (isKj) ResourceHelpers.toKj(label.calories).roundToInt().toString()
        else label.calories.roundToInt().toString()
        val preferences2 = user.preferences
        caloriesText = StringJoins.join(roundedCalories, " ", preferences2?.kcalLabel)
        val spanned: Spanned = HtmlUtils.fromHtml(recipe.generateNumberForMainPortion(imperialMassVolume, false))
        portionText = spanned.toString()
        brandText = ""
    } else if (mealItem is QuickItem) {
        // Quick items use a fixed drawable and have no portion or secondary line. An empty name is
        // replaced by a string resource, and calories come straight from the item.
        composer2.startReplaceGroup(376611257)
        val builder = ImageRequestBuilder(context)
        builder.model(2131232145)
        builder.placeholder(2131232163)
        builder.crossfade(false)
        builder.applyDefaults()
        builder.scale(Scale.FILL)
        imageRequest = builder.build()
        val item = mealItem
        var quickName = item.name
        if (quickName.length == 0) {
            quickName = StringResources.stringResource(composer2, 2132020547)
        }
        name = quickName
        val calories = item.calories
        val roundedCalories = (if (isKj) ResourceHelpers.toKj(calories) else calories).roundToInt().toString()
        val preferences2 = user.preferences
        // Built by plain string concatenation instead of the join helper: the number, a space and
        // the kcal label.
        caloriesText = roundedCalories + " " + (preferences2?.kcalLabel)
        composer2.endReplaceGroup()
        brandText = ""
        portionText = ""
    } else {
        composer2.startReplaceGroup(377148642)
        composer2.endReplaceGroup()
        imageRequest = null
        brandText = ""
        caloriesText = ""
        portionText = ""
        name = ""
    }
    val end = Alignment.end
    val centerVertically = Alignment.centerVertically
    val crop = ContentScale.Crop
    val start = Alignment.start
    val modifierCompanion = Modifier
    // True for QuickItem and for any type other than PlannerFood, Food and Recipe; those get the
    // compact layout.
    if (!isPlannerFood && mealItem !is Food && mealItem !is Recipe) {
        composer2.startReplaceGroup(381121323)
        // The whole full-width column is the tap target, with no ripple. The wrapper receives the
        // callback and the item.
        val clickable = ClickModifiers.noRippleClickable(SizeKt.fillMaxWidthFull(modifierCompanion), MealItemClick(callback, mealItem, 1))
        val top = Arrangements.TOP
        val columnPolicy = Columns.columnMeasurePolicy(top, start, composer2, 0)
        val keyHash = ComposeUtils.currentKeyHash(composer2).hashCode()
        val locals = composer2.compositionLocalMap()
        val materialized = ComposedModifierApplier.materialize(composer2, clickable)
        val nodeFactory = ComposeUiNodes.nodeConstructor()
        composer2.startReusableNode()
        if (composer2.insertingNow()) {
            composer2.createNode(nodeFactory)
        } else {
            composer2.useNode()
        }
        val setKeyHash = LayoutHelpers.setColumnPolicy(composer2, columnPolicy, composer2, locals)
        if (composer2.insertingNow() || composer2.rememberedValue() != keyHash) {
            NodeHelpers.applyKeyHash(keyHash, composer2, keyHash, setKeyHash)
        }
        ComposeUtils.set(composer2, ComposeUiNodes.setModifier(), materialized)
        val smallSpace = 4f
        SpacerKt.spacer(composer2, SizeKt.height(modifierCompanion, smallSpace))
        val rowModifier = SizeKt.fillMaxWidthFull(modifierCompanion)
        val rowPolicy = Rows.rowMeasurePolicy(Arrangements.START, Alignment.top, composer2, 0)
        val keyHash1 = ComposeUtils.currentKeyHash(composer2).hashCode()
        val locals1 = composer2.compositionLocalMap()
        val materialized1 = ComposedModifierApplier.materialize(composer2, rowModifier)
        val nodeFactory1 = ComposeUiNodes.nodeConstructor()
        composer2.startReusableNode()
        if (composer2.insertingNow()) {
            composer2.createNode(nodeFactory1)
        } else {
            composer2.useNode()
        }
        val setKeyHash1 = LayoutSteps.setRowPolicy(composer2, rowPolicy, composer2, locals1)
        if (composer2.insertingNow() || composer2.rememberedValue() != keyHash1) {
            NodeHelpers.applyKeyHash(keyHash1, composer2, keyHash1, setKeyHash1)
        }
        ComposeUtils.set(composer2, ComposeUiNodes.setModifier(), materialized1)
        // A 28 image, centred vertically in the row and clipped with 40 percent corners.
        val imageModifier = SizeKt.size(modifierCompanion, 28f).then(VerticalAlignElement(centerVertically)).clip(RoundedCornerShape(40))
        AsyncImages.asyncImage(imageRequest, StringResources.stringResource(composer2, 2132018182), imageModifier, crop, null, composer2, 1572872, 4024)
        SpacerKt.spacer(composer2, SizeKt.width(modifierCompanion, 2.6f))
        // The name takes weight 1 and the calories column takes weight 1, so they split evenly the
        // width left after the image and the spacers.
        val nameModifier = Weights.weight(VerticalAlignElement(centerVertically), 1.0f)
        val nameSize = TextUnits.sp(13)
        val nameFont = FontFamily(Font(2131296286))
        val nameColor = ThemeUtils.colorResource(composer2, 2131099898)
        TextComponent.text(name, nameModifier, 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 2, 0, null,
                R1.Y_2(nameColor, nameSize, null, nameFont, 0L, null, 0, 0, 0L, 16777180), composer2, 0, 24960, 110588)
        SpacerKt.spacer(composer2, SizeKt.width(modifierCompanion, smallSpace))
        val caloriesModifier = Weights.weight(SizeKt.fillMaxWidthFull(VerticalAlignElement(centerVertically)), 1.0f)
        val columnPolicy2 = Columns.columnMeasurePolicy(top, end, composer2, 48)
        val keyHash2 = ComposeUtils.currentKeyHash(composer2).hashCode()
        val locals2 = composer2.compositionLocalMap()
        val materialized2 = ComposedModifierApplier.materialize(composer2, caloriesModifier)
        val nodeFactory2 = ComposeUiNodes.nodeConstructor()
        composer2.startReusableNode()
        if (composer2.insertingNow()) {
            composer2.createNode(nodeFactory2)
        } else {
            composer2.useNode()
        }
        val setKeyHash2 = LayoutHelpers.setColumnPolicy(composer2, columnPolicy2, composer2, locals2)
        if (composer2.insertingNow() || composer2.rememberedValue() != keyHash2) {
            NodeHelpers.applyKeyHash(keyHash2, composer2, keyHash2, setKeyHash2)
        }
        ComposeUtils.set(composer2, ComposeUiNodes.setModifier(), materialized2)
        val caloriesSize = TextUnits.sp(13)
        val caloriesFont = FontFamily(Font(2131296286))
        val caloriesColor = ThemeUtils.colorResource(composer2, 2131101564)
        TextComponent.text(caloriesText, null, 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                R1.Y_2(caloriesColor, caloriesSize, null, caloriesFont, 0L, null, 0, 0, 0L, 16777180), composer2, 0, 24960, 110590)
        // Closes the calories column and then the row; the divider that follows belongs to the
        // outer column.
        composer2.endNode()
        composer2.endNode()
        composer2.startReplaceGroup(-1838743872)
        // A divider with 4 of space above it, left out when hideDivider is set. It sits in its own
        // replace group, so toggling it changes only that group.
        if (!hideDivider) {
            SpacerKt.spacer(composer2, SizeKt.height(modifierCompanion, smallSpace))
            Dividers.horizontalDivider(null, 0.5f, ThemeUtils.colorResource(composer2, 2131101574), composer2, 48, 1)
        }
        composer2.endReplaceGroup()
        composer2.endNode()
        composer2.endReplaceGroup()
    } else {
        composer2.startReplaceGroup(377344531)
        // Full layout: a background colour and 20 of horizontal padding around a column whose
        // whole area is the tap target.
        val clickable = BackgroundKt.backgroundColor(ClickModifiers.noRippleClickable(SizeKt.fillMaxWidthFull(modifierCompanion),
                MealItemClick(callback, mealItem, 0)), ThemeUtils.colorResource(composer2, 2131101563))
        val horizontalPadding = 20f
        val paddedModifier = PaddingKt.paddingSymmetric(clickable, horizontalPadding, 0.0f, 2)
        val columnPolicy = Columns.columnMeasurePolicy(Arrangements.defaultVertical(), start, composer2, 6)
        val keyHash = ComposeUtils.currentKeyHash(composer2).hashCode()
        val locals = composer2.compositionLocalMap()
        val materialized = ComposedModifierApplier.materialize(composer2, paddedModifier)
        val nodeFactory = ComposeUiNodes.nodeConstructor()
        composer2.startReusableNode()
        if (composer2.insertingNow()) {
            composer2.createNode(nodeFactory)
        } else {
            composer2.useNode()
        }
        val setKeyHash = LayoutHelpers.setColumnPolicy(composer2, columnPolicy, composer2, locals)
        if (composer2.insertingNow() || composer2.rememberedValue() != keyHash) {
            NodeHelpers.applyKeyHash(keyHash, composer2, keyHash, setKeyHash)
        }
        ComposeUtils.set(composer2, ComposeUiNodes.setModifier(), materialized)
        val verticalSpace = 14f
        SpacerKt.spacer(composer2, SizeKt.height(modifierCompanion, verticalSpace))
        val rowModifier = SizeKt.fillMaxWidthFull(modifierCompanion)
        val rowPolicy = Rows.rowMeasurePolicy(Arrangements.START, centerVertically, composer2, 48)
        val keyHash1 = ComposeUtils.currentKeyHash(composer2).hashCode()
        val locals1 = composer2.compositionLocalMap()
        val materialized1 = ComposedModifierApplier.materialize(composer2, rowModifier)
        val nodeFactory1 = ComposeUiNodes.nodeConstructor()
        composer2.startReusableNode()
        if (composer2.insertingNow()) {
            composer2.createNode(nodeFactory1)
        } else {
            composer2.useNode()
        }
        val setKeyHash1 = LayoutSteps.setRowPolicy(composer2, rowPolicy, composer2, locals1)
        if (composer2.insertingNow() || composer2.rememberedValue() != keyHash1) {
            NodeHelpers.applyKeyHash(keyHash1, composer2, keyHash1, setKeyHash1)
        }
        ComposeUtils.set(composer2, ComposeUiNodes.setModifier(), materialized1)
        // A PlannerFood passes its fetchIcon result straight to the image loader; Food and Recipe
        // pass the request built above.
        val image: Any? = if (isPlannerFood) (mealItem as PlannerFood).fetchIcon() else imageRequest
        // A 35 image, centred vertically and clipped with 100 percent corners, which Compose
        // limits to half the side, so the image is a circle.
        val imageModifier = SizeKt.size(modifierCompanion, 35f).then(VerticalAlignElement(centerVertically)).clip(RoundedCornerShape(100))
        AsyncImages.asyncImage(image, StringResources.stringResource(composer2, 2132018182), imageModifier, crop, null, composer2, 1572872, 4024)
        SpacerKt.spacer(composer2, SizeKt.width(modifierCompanion, 8f))
        val nameModifier = Weights.weight(VerticalAlignElement(centerVertically), 1.0f)
        val top = Arrangements.TOP
        val columnPolicy2 = Columns.columnMeasurePolicy(top, start, composer2, 0)
        val keyHash2 = ComposeUtils.currentKeyHash(composer2).hashCode()
        val locals2 = composer2.compositionLocalMap()
        val materialized2 = ComposedModifierApplier.materialize(composer2, nameModifier)
        val nodeFactory2 = ComposeUiNodes.nodeConstructor()
        composer2.startReusableNode()
        if (composer2.insertingNow()) {
            composer2.createNode(nodeFactory2)
        } else {
            composer2.useNode()
        }
        val setKeyHash2 = LayoutHelpers.setColumnPolicy(composer2, columnPolicy2, composer2, locals2)
        if (composer2.insertingNow() || composer2.rememberedValue() != keyHash2) {
            NodeHelpers.applyKeyHash(keyHash2, composer2, keyHash2, setKeyHash2)
        }
        ComposeUtils.set(composer2, ComposeUiNodes.setModifier(), materialized2)
        val nameSize = TextUnits.sp(13)
        val nameFont = FontFamily(Font(2131296286))
        val nameColor = ThemeUtils.colorResource(composer2, 2131099898)
        TextComponent.text(name, modifierCompanion, 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 2, 0, null,
                R1.Y_2(nameColor, nameSize, null, nameFont, 0L, null, 0, 0, 0L, 16777180), composer2, 48, 24960, 110588)
        composer2.startReplaceGroup(2030750447)
        // The secondary line appears only when brandText is non-empty; the name column then holds
        // two texts.
        if (brandText.length > 0) {
            val brandSize = TextUnits.sp(13)
            val brandFont = FontFamily(Font(2131296286))
            val brandColor = ThemeUtils.colorResource(composer2, 2131101564)
            TextComponent.text(brandText, modifierCompanion, 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                    R1.Y_2(brandColor, brandSize, null, brandFont, 0L, null, 0, 0, 0L, 16777180), composer2, 48, 24960, 110588)
        }
        composer2.endReplaceGroup()
        composer2.endNode()
        val gap = 10f
        SpacerKt.spacer(composer2, SizeKt.width(modifierCompanion, gap))
        // The amounts column has weight 1 and is end-aligned, with the portion above the calories.
        val amountsModifier = Weights.weight(SizeKt.fillMaxWidthFull(VerticalAlignElement(centerVertically)), 1.0f)
        val columnPolicy3 = Columns.columnMeasurePolicy(top, end, composer2, 48)
        val keyHash3 = ComposeUtils.currentKeyHash(composer2).hashCode()
        val locals3 = composer2.compositionLocalMap()
        val materialized3 = ComposedModifierApplier.materialize(composer2, amountsModifier)
        val nodeFactory3 = ComposeUiNodes.nodeConstructor()
        composer2.startReusableNode()
        if (composer2.insertingNow()) {
            composer2.createNode(nodeFactory3)
        } else {
            composer2.useNode()
        }
        val setKeyHash3 = LayoutHelpers.setColumnPolicy(composer2, columnPolicy3, composer2, locals3)
        if (composer2.insertingNow() || composer2.rememberedValue() != keyHash3) {
            NodeHelpers.applyKeyHash(keyHash3, composer2, keyHash3, setKeyHash3)
        }
        ComposeUtils.set(composer2, ComposeUiNodes.setModifier(), materialized3)
        val portionSize = TextUnits.sp(13)
        val portionFont = FontFamily(Font(2131296286))
        val portionColor = ThemeUtils.colorResource(composer2, 2131099898)
        TextComponent.text(portionText, null, 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                R1.Y_2(portionColor, portionSize, null, portionFont, 0L, null, 0, 0, 0L, 16777180), composer2, 0, 24960, 110590)
        val caloriesSize = TextUnits.sp(13)
        val caloriesFont = FontFamily(Font(2131296286))
        val caloriesColor = ThemeUtils.colorResource(composer2, 2131101564)
        TextComponent.text(caloriesText, null, 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                R1.Y_2(caloriesColor, caloriesSize, null, caloriesFont, 0L, null, 0, 0, 0L, 16777180), composer2, 0, 24960, 110590)
        composer2.endNode()
        SpacerKt.spacer(composer2, SizeKt.width(modifierCompanion, gap))
        // The trailing icon box fills the row's height. The icon is 20 wide, reusing the
        // horizontal padding value.
        val iconBoxModifier = SizeKt.fillMaxHeight(modifierCompanion)
        val boxPolicy = Boxes.boxMeasurePolicy(Alignment.topStart, false)
        val keyHash4 = ComposeUtils.currentKeyHash(composer2).hashCode()
        val locals4 = composer2.compositionLocalMap()
        val materialized4 = ComposedModifierApplier.materialize(composer2, iconBoxModifier)
        val nodeFactory4 = ComposeUiNodes.nodeConstructor()
        composer2.startReusableNode()
        if (composer2.insertingNow()) {
            composer2.createNode(nodeFactory4)
        } else {
            composer2.useNode()
        }
        val setKeyHash4 = LayoutHelpers.setBoxPolicy(composer2, boxPolicy, composer2, locals4)
        if (composer2.insertingNow() || composer2.rememberedValue() != keyHash4) {
            NodeHelpers.applyKeyHash(keyHash4, composer2, keyHash4, setKeyHash4)
        }
        ComposeUtils.set(composer2, ComposeUiNodes.setModifier(), materialized4)
        val iconModifier = SizeKt.width(modifierCompanion, horizontalPadding)
        val painter = ResourceHelpers.painterResource(2131232819, composer2, 0)
        val tint = ThemeUtils.colorResource(composer2, 2131099898)
        IconImages.image(painter, "", iconModifier, null, null, 0.0f, ColorFilter(tint, 5), composer2, 440, 56)
        composer2.endNode()
        composer2.endNode()
        composer2.startReplaceGroup(-1838812383)
        // A divider with 14 of space above it, left out when hideDivider is set.
        if (!hideDivider) {
            SpacerKt.spacer(composer2, SizeKt.height(modifierCompanion, verticalSpace))
            Dividers.horizontalDivider(null, 0.5f, ThemeUtils.colorResource(composer2, 2131101574), composer2, 48, 1)
        }
        composer2.endReplaceGroup()
        composer2.endNode()
        composer2.endReplaceGroup()
    }
    val recomposeScope = composer2.endRestartGroup()
    if (recomposeScope != null) {
        // Stores the restart lambda through updateScope with the item, user, divider flag,
        // callback and flags this call received.
        recomposeScope.updateScope(MealItemRowRestart(mealItem, user, hideDivider, callback, i))
    }
}

/**
 * The share-as-template screen. It observes the selected template and the user from LiveData and
 * collects the status and navigation bar heights from flows. It then builds a column whose
 * weighted box holds the lazy list and a bottom overlay that fades with scroll, followed by the
 * button bar, whose measured height is written back into state. The non-null assertions throw
 * NullPointerException when composeParams lacks either view model.
 */
fun ShareAsTemplateScreen(composeParams: ComposeParams, callback: ShareDialogCallback?, composer: Composer, i: Int) {
    val composer2 = composer as ComposerImpl
    composer2.startRestartGroup(-44710601)
    val shareAsTemplateViewModel = composeParams.shareAsTemplateViewModel!!
    val templateState = TextExtensions.observeAsState(shareAsTemplateViewModel.selectedTemplate, composer2)
    val shareAsTemplateViewModel1 = composeParams.shareAsTemplateViewModel!!
    val statusBarState = ComposeUtils.collectAsState(shareAsTemplateViewModel1.statusBarHeight, composer2, 8)
    val shareAsTemplateViewModel2 = composeParams.shareAsTemplateViewModel!!
    val navigationBarState = ComposeUtils.collectAsState(shareAsTemplateViewModel2.navigationBarHeight, composer2, 8)
    val menuSharedViewModel = composeParams.menuSharedViewModel!!
    val userState = TextExtensions.observeAsState(menuSharedViewModel.userLiveData, composer2)
    val localContext = AndroidCompositionLocals_androidKt.LocalContext
    val widthPixels = (composer2.consume(localContext) as Context).resources.displayMetrics.widthPixels
    val context = composer2.consume(localContext) as Context
    // Status bar height converted to a float, so 24 becomes 24.0. It is printed as a Dp and passed
    // on to the list and overlay content.
    val statusBarHeight = (statusBarState.value as Number).toInt().toFloat()
    val statusBarText = Strings.concat2("statusBarHeightDp ", Dp(statusBarHeight).toString())
    println(statusBarText)
    composer2.startReplaceGroup(1443480739)
    val rememberedValue = composer2.rememberedValue()
    val empty = Composer.Empty
    // Bottom bar height. It stays 0 until the positioning callback on the bar updates it; the list
    // content receives this state.
    val bottomBarHeight = (if (rememberedValue === empty) IntStateFactory.rememberIntState(0, composer2) else rememberedValue) as MutableIntState
    composer2.end(false)
    val keys = arrayOf<Any>()
    // The custom saver lets the initial item list survive saved-state restore. With no keys, the
    // initial-value function runs only when nothing was saved, so the list reflects the template
    // state at the first composition. Later template changes rebuild the function but do not
    // replace the saved list.
    val saver = RememberSaveable.saver(SaverFunction(26), RestoreFunction(18))
    composer2.startReplaceGroup(1443488791)
    val changed = composer2.changed(templateState)
    var rememberedValue2 = composer2.rememberedValue()
    if (changed || rememberedValue2 === empty) {
        rememberedValue2 = StateReader(templateState, 6)
        composer2.updateRememberedValue(rememberedValue2)
    }
    val initialValue = rememberedValue2 as Function0<*>
    composer2.end(false)
    @Suppress("UNCHECKED_CAST")
    val initialItems = RememberSaveable.rememberSaveableWith(keys, saver, initialValue, composer2, 72) as DailyRecordList
    // List state starting at the first item with no offset; both derived states below read it.
    val listState = LazyListStates.rememberLazyListState(0, composer2, 3)
    composer2.startReplaceGroup(1443497631)
    var rememberedValue3 = composer2.rememberedValue()
    if (rememberedValue3 === empty) {
        // derivedStateOf notifies readers only when the derived result changes, so scrolling
        // recomposes this screen only when a value flips, not on every scroll frame. Both derived
        // states are remembered without keys and are bound to this listState.
        rememberedValue3 = ComposeUtils.derivedStateOf(ScrollDerivation(listState, 1))
        composer2.updateRememberedValue(rememberedValue3)
    }
    val showBottomContent = rememberedValue3 as State<*>
    var rememberedValue4 = ComposeHelpers.nextRemembered(composer2, false, 1443502016)
    if (rememberedValue4 === empty) {
        rememberedValue4 = ComposeUtils.derivedStateOf(ScrollDerivation(listState, 2))
        composer2.updateRememberedValue(rememberedValue4)
    }
    val scrolledState = rememberedValue4 as State<*>
    composer2.end(false)
    val scrolled = scrolledState.value as Boolean
    // ScrollEffect is keyed on the scrolled value, so it restarts each time that boolean flips,
    // receiving composeParams and the derived state.
    ComposeUtils.launchedEffect(composer2, ScrollEffect(composeParams, scrolledState, null), scrolled)
    val modifierCompanion = Modifier
    // The root column and the list both use the fill-max-size element with the same background
    // colour.
    val fillMaxSize: FillElement = SizeKt.FillWholeMaxSize
    val backgroundColor = ThemeUtils.colorResource(composer2, 2131101578)
    val rectangle = Shapes.RECTANGLE
    val rootModifier = BackgroundKt.background(fillMaxSize, backgroundColor, rectangle)
    val top = Arrangements.TOP
    val start = Alignment.start
    val columnPolicy = Columns.columnMeasurePolicy(top, start, composer2, 0)
    val keyHash = composer2.compoundKeyHash.hashCode()
    val locals = composer2.currentLocals()
    val materialized = ComposedModifierApplier.materialize(composer2, rootModifier)
    val nodeFactory = ComposeUiNodes.CONSTRUCTOR
    composer2.startReusableNode()
    if (composer2.inserting) {
        composer2.createNode(nodeFactory)
    } else {
        composer2.useNode()
    }
    val setMeasurePolicy = ComposeUiNodes.SET_MEASURE_POLICY
    ComposeUtils.set(composer2, setMeasurePolicy, columnPolicy)
    val setLocals = ComposeUiNodes.SET_LOCALS
    ComposeUtils.set(composer2, setLocals, locals)
    val setKeyHash = ComposeUiNodes.SET_KEY_HASH
    if (composer2.inserting || composer2.rememberedValue() != keyHash) {
        NodeHelpers.applyKeyHash(keyHash, composer2, keyHash, setKeyHash)
    }
    val setModifier = ComposeUiNodes.SET_MODIFIER
    ComposeUtils.set(composer2, setModifier, materialized)
    // Weight 1 on the box holding the list and the overlay, checked to be positive and capped at
    // Float.MAX_VALUE, so the box takes the column height left after the bottom bar.
    if (!(1.0f > 0.0)) {
        Preconditions.fail("invalid weight; must be greater than zero")
    }
    val element = LayoutWeightElement(if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE, true)
    // The box centres its children by default; the list fills the box, and the overlay is aligned
    // to the bottom explicitly.
    val boxPolicy = Boxes.boxMeasurePolicy(Alignment.center, false)
    val keyHash1 = composer2.compoundKeyHash.hashCode()
    val locals1 = composer2.currentLocals()
    val materialized1 = ComposedModifierApplier.materialize(composer2, element)
    composer2.startReusableNode()
    if (composer2.inserting) {
        composer2.createNode(nodeFactory)
    } else {
        composer2.useNode()
    }
    ComposeUtils.set(composer2, setMeasurePolicy, boxPolicy)
    ComposeUtils.set(composer2, setLocals, locals1)
    if (composer2.inserting || composer2.rememberedValue() != keyHash1) {
        NodeHelpers.applyKeyHash(keyHash1, composer2, keyHash1, setKeyHash)
    }
    ComposeUtils.set(composer2, setModifier, materialized1)
    val boxScope = BoxScopeInstance
    // A full-size list with the screen background and a nested-scroll interop connection, so
    // scroll deltas can pass between this list and an enclosing View-based scrolling parent.
    val listModifier = BackgroundKt.background(fillMaxSize,
            ThemeUtils.colorResource(composer2, 2131101578), rectangle).nestedScroll(NestedScrollInterop.rememberConnection(composer2), null)
    // The list content receives the template and user states, the status bar height, the callback,
    // the list state, the params, the screen width, the initial items and the bottom bar height
    // state.
    val listContent = ShareListContent(templateState, statusBarHeight, userState, callback, listState, composeParams, widthPixels, initialItems, bottomBarHeight)
    LazyLists.lazyColumn(listModifier, listState, null, false, null, null, null, false, null, listContent, composer2, 0, 508)
    // The overlay column is aligned to the bottom centre of the box at full width and is drawn
    // over the list.
    val bottomModifier = SizeKt.fillMaxWidth(with(boxScope) { modifierCompanion.align(Alignment.bottomCenter) }, 1.0f)
    val columnPolicy2 = Columns.columnMeasurePolicy(top, start, composer2, 0)
    val keyHash2 = composer2.compoundKeyHash.hashCode()
    val locals2 = composer2.currentLocals()
    val materialized2 = ComposedModifierApplier.materialize(composer2, bottomModifier)
    composer2.startReusableNode()
    if (composer2.inserting) {
        composer2.createNode(nodeFactory)
    } else {
        composer2.useNode()
    }
    ComposeUtils.set(composer2, setMeasurePolicy, columnPolicy2)
    ComposeUtils.set(composer2, setLocals, locals2)
    if (composer2.inserting || composer2.rememberedValue() != keyHash2) {
        NodeHelpers.applyKeyHash(keyHash2, composer2, keyHash2, setKeyHash)
    }
    ComposeUtils.set(composer2, setModifier, materialized2)
    // The overlay is shown while showBottomContent is true, fading in and out over 300 ms.
    AnimatedVisibilityKt.animatedVisibilityOf(showBottomContent.value as Boolean, null, Transitions.fadeIn(Animations.tween<Float>(300, 0, null, 6), 2),
            Transitions.fadeOut(Animations.tween<Float>(300, 0, null, 6), 2), null,
            ComposableLambdas.remember(-151887615, ShareBottomContent(statusBarHeight, templateState, userState, context, callback), composer2), composer2, 1600518, 18)
    composer2.end(true)
    composer2.end(true)
    // The bottom bar is raised to z-index 1 and wraps its content height.
    val bottomBarModifier = SizeKt.wrapContentHeight(modifierCompanion.zIndex(1.0f), 3)
    composer2.startReplaceGroup(-1264715695)
    var rememberedValue5 = composer2.rememberedValue()
    if (rememberedValue5 === empty) {
        // The positioning callback is remembered once and holds bottomBarHeight, so
        // onGloballyPositioned hands the bar's coordinates to a callback that writes into that
        // state.
        rememberedValue5 = HeightMeasured(bottomBarHeight, 1)
        composer2.updateRememberedValue(rememberedValue5)
    }
    val onPositioned = rememberedValue5 as Function1<*, *>
    composer2.end(false)
    // The bar's click action is built from composeParams, and 6 is passed as the bar's change
    // flags.
    SectionWithDivider(OnGloballyPositionedModifierKt.onGloballyPositioned(bottomBarModifier, onPositioned), ComposeClickAction(composeParams, 26), composer2, 6)
    val recomposeScope = LayoutHelpers.spacerEndAndRestart(modifierCompanion, (navigationBarState.value as Number).toInt(), composer2, true)
    if (recomposeScope != null) {
        recomposeScope.block = ComposableLambdaDispatcher(composeParams, callback, i, 16)
    }
}

/**
 * Builds the header title. For the variant "day", it is the template name followed by "'s day" in
 * English and "Día de" followed by the name otherwise, so a template named Family gives "Family's
 * day" or "Día de Family". For any other variant it uses the first meal's type name: "Family's
 * Lunch" in English and "Lunch de Family" otherwise. English means a language value of exactly
 * "EN".
 */
fun buildTemplateTitle(template: DailyrecordTemplate, user: User, context: Context): String {
    if (template.variant == "day") {
        val language = user.language
        if (language == "EN") {
            return Strings.concat2(template.name, "'s day")
        }
        return Strings.concat2("D\u00eda de ", template.name)
    }
    // Only the first meal in the record's progress decides the title; its id selects the meal type
    // name in the user's language.
    val id = (CollectionUtils.first(template.dailyrecord.mealProgress.meals) as Meal).id
    val mealName = MealType.Companion.fetchMealNameWithSelectedLanguage(context, user, id)
    val language = user.language
    if (language == "EN") {
        return StringJoins.join(template.name, "'s ", mealName)
    }
    return StringJoins.join(mealName, " de ", template.name)
}

/** The compose sheet's meal screen (ScreenActionLambda): the meal of [params]' suggestions view model; [onEvent] is the sheet's close. */
@Suppress("UNUSED_PARAMETER")
@androidx.compose.runtime.Composable
fun mealScreen(params: ComposeParams?, onEvent: (Any?) -> Any?) {
    // If params is null or its rechangeViewModel is null, the function returns before emitting
    // anything, so the screen stays empty.
    val viewModel = params?.rechangeViewModel ?: return
    app.meal.suggestions.MealSuggestionsContent(viewModel)
}
