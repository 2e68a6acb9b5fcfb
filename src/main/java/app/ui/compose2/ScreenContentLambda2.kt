/*
 * Renders one of nine Compose content bodies, chosen by the kind field, when invoked as a
 * three-argument function. p2 is the Composer, p3 is the changed-flags number, and p1 is a scope
 * or padding that only the chart and padded-screen bodies read. The file-level suppression lets
 * the bodies call Compose internals such as materializeModifier and the ComposeUiNode setters
 * directly. Constructors fill five untyped slots whose roles differ per kind, and each branch
 * casts them back before use. Branches emit layout nodes by hand, pairing every startReusableNode
 * with an endNode. They cache derived values with rememberedValue and updateRememberedValue inside
 * replace groups.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.c_2
import app.layout.Columns.columnMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import app.layout.Rows.rowMeasurePolicy
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.a_2
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.RegularItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.importData.ImportDataUiState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.StepsGoalUIState
import app.paywall.ManageSubscriptionAvailablePlans
import app.paywall.BackstackActionHandler
import app.paywall.PaywallComposables
import app.paywall.SizeChangedHandler
import app.paywall.state.PlanPricesUiState
import app.paywall2.PaywallViewModel
import app.helpers.AppHelpers
import app.helpers.CopyHelpers
import dimens.DimensionUtils
import app.locale.PlanTab
import app.plan.actions.ConfigurationPlanViewModel
import app.calories.CaloriesComposables
import app.planner2.PlannerViewModel as PlanViewModel
import app.calendar.week.ProgressActions
import app.importData.ImportDataViewModel
import app.importdata.ui.ImportDataComposables
import app.importdata.ui.ImportSheetComposables as ImportDataKt
import app.importdata.ui.ImportSheetHandler as ImportDataHandler
import app.importdata.ui.ImportOptionsKt
import app.importdata.ui.ImportDataCallback
import app.importdata.ui.ImportOptionToggle
import app.importweights.WeightsSelectionHandler
import app.common.CallbackInvoker
import app.common.WeightsToggleHandler
import app.util.dates.AppUtils
import units.UnitConverter
import app.priveria.ui.ActionInvoker
import app.food.FoodSheetAction
import app.progress.StepsGoalEffect
import app.effects.ShownEffect
import app.chart.ChartDrawer
import app.chart.LabelPlacement
import app.ui.components.ChartComponents
import app.ui.common.SheetKit
import app.ui.sheet.SheetComponents
import app.ui.header.HeaderComponents
import app.resources.ColorResources
import app.strings.StringResources
import AppTextStyles
import java.io.Serializable
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import T0.*
import androidx.compose.runtime.MutableIntState

/**
 * Composable content lambdas of several screens merged into one class; [kind] picks the body that runs.
 */
class ScreenContentLambda2 : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Selects the body that invoke runs. Kinds 0 and 3 are plan settings sheets, 1 is subscription
     * plans, 2 is a food item sheet, 4 is a steps goal sheet, 5 is a line chart, 6 is a positioned
     * box and 7 is the import screen. Any other value runs the import sheet branch. The typed
     * constructors fix the kind; the generic ones take it from the caller.
     */
    @JvmField
    val kind: Int

    /**
     * The five Any? slots carry each kind's captured values, and their roles move between kinds.
     * For example, the Boolean settings state sits in payload for kind 0 but in state for kind 3.
     * Each branch must cast a slot exactly as its constructor stored it, or a ClassCastException
     * is thrown during composition.
     */
    @JvmField
    val state: Any?

    @JvmField
    val target: Any?

    @JvmField
    val extra: Any?

    @JvmField
    val label: Any?

    @JvmField
    val payload: Any?

    constructor(
        state: MutableState<*>?,
        target: Ref.ObjectRef<*>?,
        extra: CoroutineScope?,
        label: SheetState?,
        payload: Function0<*>?
    ) {
        // Steps goal sheet. state holds the UI state holder, target the pending-action holder,
        // extra the scope, label the sheet state and payload the dismiss callback.
        kind = 4
        this.state = state
        this.target = target
        this.extra = extra
        this.label = label
        this.payload = payload
    }

    constructor(
        target: ComposeParams?,
        label: String?,
        state: MutableState<*>?,
        extra: CoroutineScope?,
        payload: MutableState<*>?
    ) {
        // Plan settings sheet that reads the user live from the state holder on each composition.
        // payload holds the Boolean settings state.
        kind = 0
        this.target = target
        this.label = label
        this.state = state
        this.extra = extra
        this.payload = payload
    }

    constructor(
        payload: User?,
        target: ComposeParams?,
        label: String?,
        extra: CoroutineScope?,
        state: MutableState<*>?
    ) {
        // Plan settings sheet variant that receives the user directly in payload and keeps the
        // Boolean settings state in state. It passes a different action code to ComposeUserAction
        // than kind 0 does.
        kind = 3
        this.payload = payload
        this.target = target
        this.label = label
        this.extra = extra
        this.state = state
    }

    /**
     * Generic constructor for callers that supply kind themselves. Values are stored as given,
     * with no check that they fit the slot layout the chosen branch reads.
     */
    constructor(target: Any?, label: Serializable?, payload: Any?, state: MutableState<*>?, extra: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.label = label
        this.payload = payload
        this.state = state
        this.extra = extra
    }

    /**
     * Generic form whose parameter order puts state before payload. Callers must match the
     * argument order to the slots the target branch reads.
     */
    constructor(target: Any?, label: Any?, state: Any?, payload: Any?, extra: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.label = label
        this.state = state
        this.payload = payload
        this.extra = extra
    }

    /**
     * Generic form with extra in second position. Callers must follow this order so the slot reads
     * in invoke line up.
     */
    constructor(target: Any?, extra: Any?, label: Any?, state: Any?, payload: Any?, kind: Int, flag: Boolean) {
        this.kind = kind
        this.target = target
        this.extra = extra
        this.label = label
        this.state = state
        this.payload = payload
    }

    /**
     * Dispatches on kind. Every branch casts p2 to Composer. Every branch except kind 6 reads p3
     * as the changed flags. Only kinds 5 and 7 read p1. Each path returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Skips the body when the composer is skipping and the masked flags equal 16,
                // leaving previously emitted nodes as they are. The check must come before any
                // node is started, so no start call is left without its end.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val boxModifier = c_2.f(Modifier, 1.0f)
                val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                // The compound key hash is read before the node starts, so it reflects this node's
                // position in the composition.
                val boxKeyHash = composer.compoundKeyHash.hashCode()
                val boxLocals = composer.currentCompositionLocalMap
                val boxNodeModifier = composer.materializeModifier(boxModifier)
                // Emits the box node. A new ComposeUiNode is created when inserting; otherwise the
                // existing node is reused. It stays open until the matching endNode at the end of
                // the branch.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode.Constructor)
                } else {
                    composer.useNode()
                }
                // Measure policy and resolved locals are set on every pass. Updater.set writes
                // only when inserting or when the value differs from the remembered one.
                Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
                // The composite key hash is applied only on insert or when the remembered hash
                // differs, which avoids a redundant apply on each recomposition.
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    composer.updateRememberedValue(boxKeyHash)
                    composer.apply(boxKeyHash, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(boxNodeModifier, ComposeUiNode.SetModifier)
                // The inner column becomes the box's child because the box node is still open. It
                // stacks the drag handle above the settings sheet.
                val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val columnKeyHash = composer.compoundKeyHash.hashCode()
                val columnLocals = composer.currentCompositionLocalMap
                val columnNodeModifier = composer.materializeModifier(Modifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode.Constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    composer.updateRememberedValue(columnKeyHash)
                    composer.apply(columnKeyHash, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(columnNodeModifier, ComposeUiNode.SetModifier)
                SheetKit.DragHandle(0.0f, 0.0f, null, composer, 0, 7)
                // The non-null assertion means a null value in the state holder throws during
                // composition.
                val currentUser = (state as MutableState<*>).value!! as User
                val user = CopyHelpers.deepCopy(currentUser) as User
                val composeParams = target as ComposeParams
                // Both view models and the current daily record are asserted non-null. The sheet
                // cannot be composed until the daily record is loaded.
                val planViewModel: PlanViewModel = composeParams.planViewModel!!
                val dailyRecord = planViewModel.dailyRecordLive.value!! as DailyRecord
                val configurationPlanViewModel: ConfigurationPlanViewModel = composeParams.configurationPlanViewModel!!
                val planTab = PlanTab.PLAN_TAB
                // Only the exact strings caloriesSettings and goalWeightSettings set the two
                // flags. A null or any other label leaves both false.
                val setting = label as String?
                val isCaloriesSetting = setting == "caloriesSettings"
                val isGoalWeightSetting = setting == "goalWeightSettings"
                val settingsState = payload as MutableState<Boolean>
                val coroutineScope = extra as CoroutineScope
                // ComposeUserAction gets the scope, the settings state and the params with code 1.
                // Kind 3 passes 4, so the two sheets share one callback class under different
                // codes.
                CaloriesComposables.PlanSettingsSheet(user, dailyRecord, composeParams, configurationPlanViewModel, isCaloriesSetting, isGoalWeightSetting, ComposeUserAction(coroutineScope, settingsState, composeParams, 1), composer, 4680, 0)
                // The two endNode calls close the column and then the box, matching the two
                // startReusableNode calls above.
                composer.endNode()
                composer.endNode()
                return Unit
            }
            1 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // label and payload are Ref.ObjectRef holders dereferenced at composition time, so
                // the element the caller assigned most recently is used.
                val paywallViewModel = (label as Ref.ObjectRef<*>).element as PaywallViewModel
                val availablePlans = (payload as Ref.ObjectRef<*>).element as ManageSubscriptionAvailablePlans
                // Prices are null either when there is no state holder or when the holder contains
                // null.
                val pricesState = state as MutableState<*>?
                val prices = if (pricesState != null) pricesState.value as PlanPricesUiState? else null
                // The back-stack handler wraps extra with code 1. extra must be exactly that type,
                // or the cast fails.
                val backstackActionHandler = BackstackActionHandler(extra as l5.g_2, 1)
                // This branch emits no layout node of its own, so no endNode is needed.
                PaywallComposables.SubscriptionPlansSheet(target as androidx.fragment.app.Fragment, paywallViewModel, availablePlans, prices, backstackActionHandler, composer, 4680)
                return Unit
            }
            2 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val sheetModifier = b_2.m(c_2.j(Modifier, 550f, 0.0f, 2), 15f, 0.0f, 2)
                val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val columnKeyHash = composer.compoundKeyHash.hashCode()
                val columnLocals = composer.currentCompositionLocalMap
                val columnNodeModifier = composer.materializeModifier(sheetModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode.Constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    composer.updateRememberedValue(columnKeyHash)
                    composer.apply(columnKeyHash, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(columnNodeModifier, ComposeUiNode.SetModifier)
                // The drag handle is the column's first child, placed above the header and the
                // item content.
                SheetKit.DragHandle(0.0f, 0.0f, null, composer, 0, 7)
                val foodSheetAction = payload as FoodSheetAction
                val composeParams = target as ComposeParams
                val sheetVisible = state as MutableState<*>
                val selectedIndex = extra as MutableIntState
                // The header gets one callback that bundles the food action, the visibility state,
                // the params and the selected-index state. Every other header argument is left at
                // its default.
                SheetComponents.Header(null, null, null, false, null, null, null, false, null, ComposeFunction1(foodSheetAction, sheetVisible, composeParams, selectedIndex), composer, 0, 511)
                // The Food in label is converted to a RegularItem on every composition, because
                // the result is not remembered.
                ImportDataComposables.RegularItemSheetContent(composeParams, AppHelpers.toRegularItem(label as Food) as RegularItem, ActionInvoker(19), composer, 456)
                // A single endNode closes the one column opened in this branch.
                composer.endNode()
                return Unit
            }
            // Kind 3 repeats the kind 0 layout. Only the source of the user and the slot holding
            // the settings state differ.
            3 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val boxModifier = c_2.f(Modifier, 1.0f)
                val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                val boxKeyHash = composer.compoundKeyHash.hashCode()
                val boxLocals = composer.currentCompositionLocalMap
                val boxNodeModifier = composer.materializeModifier(boxModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode.Constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    composer.updateRememberedValue(boxKeyHash)
                    composer.apply(boxKeyHash, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(boxNodeModifier, ComposeUiNode.SetModifier)
                val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val columnKeyHash = composer.compoundKeyHash.hashCode()
                val columnLocals = composer.currentCompositionLocalMap
                val columnNodeModifier = composer.materializeModifier(Modifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode.Constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    composer.updateRememberedValue(columnKeyHash)
                    composer.apply(columnKeyHash, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(columnNodeModifier, ComposeUiNode.SetModifier)
                SheetKit.DragHandle(0.0f, 0.0f, null, composer, 0, 7)
                // The user comes from payload, fixed when this instance was built. Later state
                // changes reach this sheet only through a newly constructed instance.
                val user2 = CopyHelpers.deepCopy(payload as User) as User
                val composeParams2 = target as ComposeParams
                val planViewModel2: PlanViewModel = composeParams2.planViewModel!!
                val dailyRecord2 = planViewModel2.dailyRecordLive.value!! as DailyRecord
                val configurationPlanViewModel2: ConfigurationPlanViewModel = composeParams2.configurationPlanViewModel!!
                val planTab2 = PlanTab.PLAN_TAB
                val setting = label as String?
                val isCaloriesSetting = setting == "caloriesSettings"
                val isGoalWeightSetting = setting == "goalWeightSettings"
                // The settings state is read from state here, the same slot that held the user
                // holder in kind 0.
                val settingsState = state as MutableState<Boolean>
                val coroutineScope = extra as CoroutineScope
                // Action code 4 separates this sheet's callbacks from kind 0's code 1.
                CaloriesComposables.PlanSettingsSheet(user2, dailyRecord2, composeParams2, configurationPlanViewModel2, isCaloriesSetting, isGoalWeightSetting, ComposeUserAction(coroutineScope, settingsState, composeParams2, 4), composer, 4680, 0)
                composer.endNode()
                composer.endNode()
                return Unit
            }
            4 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // The pending-action holder is shared by the effect and two of the callbacks
                // below, so all of them read and write the same element.
                val pendingAction = target as Ref.ObjectRef<Any?>
                val uiState = state as MutableState<*>?
                T0.t_2.g(composer, StepsGoalEffect(uiState, null, pendingAction), Unit)
                // The snapshot is null when the holder is missing or holds null. The
                // StepsGoalEffect built above receives the holder itself, not this snapshot.
                val stepsGoalState = if (uiState != null) uiState.value as StepsGoalUIState? else null
                val onDismiss = payload as Function0<*>
                val coroutineScope = extra as CoroutineScope
                val sheetState = label as SheetState
                // Three callbacks are built. The first uses the pending action, scope, sheet state
                // and dismiss with code 18. The second is ProgressActions over the pending action
                // with code 16. The third uses scope, sheet state and dismiss with code 5. No node
                // is emitted, so no endNode follows.
                com.bumptech.glide.d_2.A(stepsGoalState, ComposeFunction1(pendingAction, coroutineScope, sheetState, onDismiss, 18), ProgressActions(pendingAction, 16), ComposeFunction2(coroutineScope, sheetState, onDismiss, 5), composer, 0)
                return Unit
            }
            // Draws a line chart sized by the BoxWithConstraints scope in p1, with value labels at
            // both ends and a row of two texts at the bottom.
            5 -> {
                val scope = p1 as BoxWithConstraintsScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // When the low flag bits carry no information about the scope, the composer is
                // asked. Bit 4 is merged in if the scope changed, bit 2 if not, so the skip test
                // below accounts for the scope.
                val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val axisColor = ColorResources.color(composer, 2131099915)
                val constraints = scope.constraints
                // Width and height are the maximum pixel constraints of the scope.
                val width = constraints.maxWidth.toFloat()
                val height = constraints.maxHeight.toFloat()
                val density = composer.consume(LocalDensity) as Density
                // The 30 dp top inset is converted to pixels with the current density. The plot
                // height is the full height minus this inset and a fixed 50 px at the bottom.
                // Example: height 600 at density 2 gives an inset of 60 and a chartHeight of 490.
                val topInset = with(density) { 30.dp.toPx() }
                val chartHeight = height - 50.0f - topInset
                // The replace group keeps the remembered value list at a stable slot-table
                // position.
                composer.startReplaceGroup(966622349)
                val sourceValues = target as ArrayList<Double>
                val valuesChanged = composer.changed(sourceValues)
                var rememberedValues = composer.rememberedValue()
                // The list is rebuilt when the source list compares as changed or when nothing has
                // been remembered yet.
                if (valuesChanged || rememberedValues === Composer.Empty) {
                    var arrayList: List<Double> = sourceValues
                    // A single value is drawn as a flat line between two points
                    if (arrayList.size == 1) {
                        // Duplicating the value also keeps the x formula below from dividing by
                        // zero, since size minus one would be 0 for a single point.
                        arrayList = arrayListOf(arrayList.first(), arrayList.first())
                    }
                    composer.updateRememberedValue(arrayList)
                    rememberedValues = arrayList
                }
                val values = rememberedValues as List<Double>
                composer.endReplaceGroup()
                // An empty list falls back to 100 for the maximum and 0 for the minimum.
                val maxValue = values.maxOrNull() ?: 100.0
                val minValue = values.minOrNull() ?: 0.0
                val range = maxValue - minValue
                var span = 1.0
                // The margin pads the range so the line stays off the plot edges. A flat series
                // gets 2, a range under 1 gets 1, and anything else gets 15 percent of the range.
                // Example: values 10 and 20 give range 10, margin 1.5, lowerBound 8.5 and
                // fullRange 13.
                val margin = if (range == 0.0) 2.0 else if (range < 1.0) 1.0 else range * 0.15
                val lowerBound = minValue - margin
                val fullRange = maxValue + margin - lowerBound
                if (!(fullRange < 1.0)) {
                    span = fullRange
                }
                // 35 dp of horizontal padding on each side keeps the first and last points inside
                // the canvas width.
                val edgePadding = DimensionUtils.dpToPx(35.0f)
                composer.startReplaceGroup(966661619)
                // Points are recomputed when the values, width or height change, or on first
                // composition.
                val pointsChanged = composer.changed(values) or composer.changed(width) or composer.changed(height)
                var rememberedPoints = composer.rememberedValue()
                if (pointsChanged || rememberedPoints === Composer.Empty) {
                    // x spreads the points evenly from edgePadding to width minus edgePadding. y
                    // places lowerBound at the plot bottom and lowerBound plus span at topInset.
                    // Example: width 400, padding 70, values 10 and 20, lowerBound 8.5, span 13,
                    // chartHeight 490 and topInset 60 give x values 70 and 330 and y values of
                    // about 493.5 and 116.5.
                    rememberedPoints = values.mapIndexed { index, value ->
                        Offset(
                            index.toFloat() / (values.size - 1) * (width - edgePadding * 2) + edgePadding,
                            chartHeight - ((value - lowerBound) / span).toFloat() * chartHeight + topInset
                        )
                    }
                    composer.updateRememberedValue(rememberedPoints)
                }
                val points = rememberedPoints as List<Offset>
                composer.endReplaceGroup()
                val lineColor = ColorResources.color(composer, 2131100419)
                val areaColor = ColorResources.color(composer, 2131100418)
                val fillMaxSize: FillElement = c_2.c as FillElement
                // The drawer receives state, the padding, the width, the axis color, the points,
                // the baseline y (topInset plus chartHeight), the line and area colors and the top
                // inset. state must be the drawer's expected type.
                ChartComponents.ChartCanvas(fillMaxSize, ChartDrawer(state as f0.d_2, edgePadding, width, axisColor, points, topInset + chartHeight, lineColor, areaColor, topInset), composer, 6)
                val unitSuffix = label as String?
                ChartComponents.ChartLabel(UnitConverter.formatDecimal(values.first(), 1) + unitSuffix, false, a_2.b(Modifier, LabelPlacement(points, 0)), composer, 0, 2)
                // The end label differs from the start label in three ways: its true flag, the
                // extra modifier taking 1.0, and placement argument 1.
                ChartComponents.ChartLabel(UnitConverter.formatDecimal(values.last(), 1) + unitSuffix, true, a_2.b(ChartComponents.withFraction(Modifier, 1.0f), LabelPlacement(points, 1)), composer, 48, 0)
                // The column arranges its children from the bottom, so the text row sits at the
                // base of the chart area.
                val columnModifier = b_2.m(fillMaxSize, 15f, 0.0f, 2)
                val columnPolicy = columnMeasurePolicy(Arrangement.Bottom, Alignment.Start, composer, 6)
                val columnKeyHash = composer.compoundKeyHash.hashCode()
                val columnLocals = composer.currentCompositionLocalMap
                val columnNodeModifier = composer.materializeModifier(columnModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode.Constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    composer.updateRememberedValue(columnKeyHash)
                    composer.apply(columnKeyHash, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(columnNodeModifier, ComposeUiNode.SetModifier)
                // SpaceBetween pushes the row's two texts to opposite ends.
                val rowModifier = b_2.o(c_2.f(Modifier, 1.0f), 0.0f, 20f, 0.0f, 0.0f, 13)
                val rowPolicy = rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.Top, composer, 6)
                val rowKeyHash = composer.compoundKeyHash.hashCode()
                val rowLocals = composer.currentCompositionLocalMap
                val rowNodeModifier = composer.materializeModifier(rowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode.Constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    composer.updateRememberedValue(rowKeyHash)
                    composer.apply(rowKeyHash, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(rowNodeModifier, ComposeUiNode.SetModifier)
                val startTextColor = ColorResources.color(composer, 2131100417)
                val typography = LocalTypography
                val startTextStyle = (composer.consume(typography) as Typography).bodyMedium
                // The start text comes from payload and the end text from extra. Both use
                // bodyMedium, but with different colors, and only the end text sets a font weight.
                Text(payload as String?, null, startTextColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, startTextStyle, composer, 0, 0, 131066)
                val endTextColor = ColorResources.color(composer, 2131099815)
                val endTextWeight = V1.u_2.k
                val endTextStyle = (composer.consume(typography) as Typography).bodyMedium
                Text(extra as String?, null, endTextColor, 0L, endTextWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, endTextStyle, composer, 1572864, 0, 131002)
                // Closes the row and then the column, matching the two nodes opened in this
                // branch.
                composer.endNode()
                composer.endNode()
                return Unit
            }
            // Kind 6 has no skip check and never reads p3, so its body runs on every invocation.
            6 -> {
                val composer = p2 as Composer
                composer.startReplaceGroup(1592975933)
                val onPositioned = label as Function1<*, *>
                val density = state as Density
                // The size handler is rebuilt only when the callback or the density changes, so
                // the modifier chain keeps the same function object between recompositions.
                val callbackChanged = composer.changed(onPositioned) or composer.changed(density)
                var rememberedCallback = composer.rememberedValue()
                if (callbackChanged || rememberedCallback === Composer.Empty) {
                    rememberedCallback = SizeChangedHandler(onPositioned, density, 2)
                    composer.updateRememberedValue(rememberedCallback)
                }
                val positionCallback = rememberedCallback as Function1<*, *>
                composer.endReplaceGroup()
                // The caller's modifier in target is extended with the remembered position
                // callback and applied to a top-start box.
                val boxModifier = a_2.e(target as Modifier, positionCallback)
                val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val boxKeyHash = composer.compoundKeyHash.hashCode()
                val boxLocals = composer.currentCompositionLocalMap
                val boxNodeModifier = composer.materializeModifier(boxModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode.Constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    composer.updateRememberedValue(boxKeyHash)
                    composer.apply(boxKeyHash, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(boxNodeModifier, ComposeUiNode.SetModifier)
                (extra as b1.c_2).invoke(composer, 0)
                // The box is closed before the effect is set up, so the effect is not part of the
                // box's content.
                composer.endNode()
                composer.startReplaceGroup(1592981550)
                val onShown = payload as Function0<*>
                // ShownEffect is remembered with the onShown callback as its key and then passed
                // on with Unit as the key argument.
                val shownChanged = composer.changed(onShown)
                var rememberedEffect = composer.rememberedValue()
                if (shownChanged || rememberedEffect === Composer.Empty) {
                    rememberedEffect = ShownEffect(onShown, null)
                    composer.updateRememberedValue(rememberedEffect)
                }
                val shownEffect = rememberedEffect as Function2<*, *, *>
                composer.endReplaceGroup()
                T0.t_2.g(composer, shownEffect, Unit)
                return Unit
            }
            // Lays out the import data screen inside the padding from p1: toolbar, title, CSV file
            // section, divider, subtitle, then the optional weight and body-fat rows.
            7 -> {
                val innerPadding = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Uses the same flag merge as kind 5, here checking the padding values.
                val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(innerPadding)) 4 else 2) else changed
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // The inner padding is applied before the remaining modifier calls, so the whole
                // screen column sits inside it.
                val contentModifier = com.bumptech.glide.d_2.q0(b_2.j(c_2.c, innerPadding), com.bumptech.glide.d_2.j0(composer))
                val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val columnKeyHash = composer.compoundKeyHash.hashCode()
                val columnLocals = composer.currentCompositionLocalMap
                val columnNodeModifier = composer.materializeModifier(contentModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode.Constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    composer.updateRememberedValue(columnKeyHash)
                    composer.apply(columnKeyHash, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(columnNodeModifier, ComposeUiNode.SetModifier)
                // The toolbar uses the empty action, elevation 5 and an empty title, so only the
                // back callback carries behaviour.
                val toolbarAction = ToolbarAction.EMPTY
                val toolbarElevation = 5f
                composer.startReplaceGroup(886669271)
                // The back callback is wrapped in CallbackInvoker with code 15 and remembered with
                // onBack as its key.
                val onBack = target as Function0<*>
                val backChanged = composer.changed(onBack)
                var rememberedBack = composer.rememberedValue()
                if (backChanged || rememberedBack === Composer.Empty) {
                    rememberedBack = CallbackInvoker(15, onBack)
                    composer.updateRememberedValue(rememberedBack)
                }
                val backAction = rememberedBack as Function0<*>
                composer.endReplaceGroup()
                HeaderComponents.Toolbar(null, toolbarAction, backAction, null, "", toolbarElevation, 0.0f, 0, 0L, composer, 1769520, 917)
                p0.d_2.d(composer, c_2.h(Modifier, 14f))
                val horizontalPadding = ImportOptionsKt.horizontalPadding
                val titleModifier = b_2.m(Modifier, horizontalPadding, 0.0f, 2)
                // The title is 26 sp in a resource color, with the shared import padding applied
                // horizontally.
                val title = StringResources.get(composer, 2132017689)
                BasicText(title, titleModifier, AppTextStyles.defaultStyle().copy(color = ColorResources.color(composer, 2131099898), fontSize = SheetKit.toSp(26)), null, 0, false, 0, 0, null, null, composer, 48, 1016)
                p0.d_2.d(composer, c_2.h(Modifier, 30f))
                val uiStateHolder = state as MutableState<*>
                // csvData may be null here and is passed to the file section unchanged.
                val csvData = (uiStateHolder.value as ImportDataUiState).csvData
                val viewModel = extra as ImportDataViewModel
                // Two ImportDataCallback instances, with codes 0 and 1, share the state holder and
                // the view model.
                ImportOptionsKt.CsvFileSection(viewModel, csvData, ImportDataCallback(0, uiStateHolder, viewModel), ImportDataCallback(1, uiStateHolder, viewModel), composer, 8)
                val dividerModifier = b_2.m(c_2.f(Modifier, 1.0f), horizontalPadding, 0.0f, 2)
                val sectionSpacing = 20f
                // The divider uses thickness 0.5 and shares the horizontal padding of the rows
                // around it.
                HorizontalDivider(c_2.h(dividerModifier, sectionSpacing), 0.5f, ColorResources.color(composer, 2131100282), composer, 54, 0)
                p0.d_2.d(composer, c_2.h(Modifier, sectionSpacing))
                // The subtitle uses sectionSpacing, which is 20, for its padding rather than the
                // shared import padding.
                val subtitleModifier = b_2.m(Modifier, sectionSpacing, 0.0f, 2)
                val subtitle = StringResources.get(composer, 2132018091)
                val subtitleStyle = AppTextStyles.defaultStyle()
                val subtitleSize = SheetKit.toSp(16)
                BasicText(subtitle, subtitleModifier, subtitleStyle.copy(color = ColorResources.color(composer, 2131099898), fontSize = subtitleSize), null, 0, false, 0, 0, null, null, composer, 48, 1016)
                p0.d_2.d(composer, c_2.h(Modifier, 16f))
                composer.startReplaceGroup(886735385)
                val importCSVData = (uiStateHolder.value as ImportDataUiState).csvData
                // The weights row appears only when CSV data exists and reports weights. The
                // surrounding replace group gives this conditional content its own slot range, so
                // showing or hiding it leaves later siblings aligned.
                if (importCSVData != null && importCSVData.haveWeights) {
                    val weightsTitle = HeaderComponents.capitalize(StringResources.get(composer, 2132021884))
                    val uiData = (uiStateHolder.value as ImportDataUiState).uiData
                    // Missing uiData means weights cannot be imported, so the flag defaults to
                    // false.
                    val canImportWeights = uiData?.canImportWeights ?: false
                    // payload is the weights selection state, shared by the select handler and the
                    // toggle handler.
                    val weightsSelection = payload as MutableState<*>
                    val onWeightsSelected = WeightsSelectionHandler(uiStateHolder, weightsSelection, viewModel)
                    val onWeightsToggled = WeightsToggleHandler(uiStateHolder, weightsSelection, viewModel)
                    ImportOptionsKt.ImportOptionRow(weightsTitle, label as String?, canImportWeights, onWeightsSelected, onWeightsToggled, composer, 0, 0)
                    p0.d_2.d(composer, c_2.h(Modifier, sectionSpacing))
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(886782896)
                val importCSVData2 = (uiStateHolder.value as ImportDataUiState).csvData
                // The body-fat row appears only when CSV data reports body fat. It has no
                // secondary text, and its enabled flag defaults to false without uiData.
                if (importCSVData2 != null && importCSVData2.haveBodyFat) {
                    val bodyFatTitle = StringResources.get(composer, 2132017446)
                    val uiData = (uiStateHolder.value as ImportDataUiState).uiData
                    ImportOptionsKt.ImportOptionRow(bodyFatTitle, null, uiData?.canImportBodyMeasures ?: false, ImportDataCallback(uiStateHolder, viewModel), ImportOptionToggle(1, uiStateHolder, viewModel), composer, 0, 2)
                }
                composer.endReplaceGroup()
                // Closes the screen column. Both replace groups above are already closed at this
                // point.
                composer.endNode()
                return Unit
            }
            else -> {
                // Default branch, run for any kind outside 0 to 7, which shows the import sheet.
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val onSelect = label as Function1<*, *>
                val coroutineScope = extra as CoroutineScope
                val sheetState = state as SheetState
                val onDismiss = payload as Function0<*>
                // The handler bundles the scope, the select callback, the sheet state and the
                // dismiss callback with code 2. No layout node is emitted in this branch.
                val importDataHandler = ImportDataHandler(coroutineScope, onSelect, sheetState, onDismiss, 2)
                ImportDataKt.ImportSheetContent(target as ImportDataViewModel, importDataHandler, composer, 8)
                return Unit
            }
        }
    }
}
