/*
 * Routes many unrelated UI callbacks (context menus, text-selection gestures and toolbars, sheet
 * and anchored-drag placement, custom drawing, settings toggles and share flows) through one
 * function object whose integer kind picks a branch of invoke. Each constructor stores up to three
 * captured values in first, second and third, and each branch casts them and the single argument
 * to the types it expects. A kind must therefore be paired with values of the matching types, or
 * the cast throws when the callback fires. Most branches return Unit; kind 1 returns a
 * JobDisposableResult, kind 14 a SheetLayoutResult and kind 20 a ComposeView. Any kind not listed
 * falls to the final branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import app.planner2.isPremium
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import actionmode.items
import androidx.compose.ui.Alignment
import anchored.AnchoredOffsetNode
import anchored.DraggableAnchorsNode
import android.app.RemoteAction
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.textclassifier.TextClassification
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.compose.animation.core.Animatable
import bodymeasures.ZalreTecActions
import androidx.compose.ui.platform.ClipEntry as ClipEntryValue
import androidx.compose.ui.graphics.Color
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.family.PriveRiaMember
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.cameraDefault.CameraDefaultActivity
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.FoodUiState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ZalreTecImmutable
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable
import lambdas.ComposableLambda
import contextmenu.ActionIds
import contextmenu.ChartDrawBlock
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSeparator
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem as TouchPoint
import app.observers.DispatchAction
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.ContentDrawScope as LayerHost
import androidx.compose.ui.graphics.drawscope.Stroke
import effectblocks.EffectLaunchBlock
import effects.EffectTarget
import fieldactions.FieldActionLambda
import fieldselection.CursorGeometry
import fieldselection.FieldCopyBlock
import fieldselection.FieldCutBlock
import fieldselection.FieldGestureHandler
import fieldselection.FieldPasteBlock
import fieldselection.FieldSelectionAction
import fieldselection.FieldSelectionState
import androidx.compose.ui.focus.FocusState as FocusInfo
import app.food.viewmodel.FoodViewModel
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.foundation.gestures.Orientation
import handles.HandleKind
import app.util3.AppUtilsKt
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.activity.result.ActivityResultLauncher as ResultLauncher
import androidx.compose.ui.layout.MeasureScope as MeasureScopeNode
import androidx.compose.ui.layout.Placeable as PlaceableNode
import androidx.compose.ui.layout.Placeable.PlacementScope
import util.AppUtils
import app.ui.compose.ComposeBlockLambda
import androidx.compose.foundation.contextmenu.ContextMenuScope
import contextmenu.MenuScopeItems
import contextmenu.entries
import contextmenu.separator
import contextmenu.iconAttr
import contextmenu.actionIndex
import contextmenu.classification
import palette.highlightColor
import fieldselection.annotatedText
import androidx.compose.material3.MenuDefaults
import menushared.MenuLiveDataBlock
import androidx.compose.ui.graphics.drawscope.ContentDrawScope as DrawModifierScope
import androidx.compose.ui.node.requireLayoutDirection
import observers.LiveDataObservers
import androidx.compose.foundation.layout.PaddingValues as PaddingValuesSpec
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.material3.ColorScheme
import app.helpers.AppHelpers
import paywall.PaywallNavigator
import plancards.PlanCardLayout
import androidx.compose.ui.input.pointer.PointerInputChange as PointerChange
import app.progress.ProgressTrackerViewModel
import kotlin.ranges.ClosedFloatingPointRange as Range
import adapter.DispatchingLambda
import app.ui.compose2.ComposeActionLambda2
import screens.EmailChangeObserver
import sheet.HideSheetTask as HideModalBlock
import screens.SettingsToggleLambda
import selection.CopyTextBlock
import selection.CutTextBlock
import selection.DispatchBlock
import selection.HandleState
import selection.PasteTextBlock
import selection.PlannerTarget
import selection.SelectionAction
import selection.SelectionGestureHandler
import selectionmodes.SelectionMode
import androidx.compose.ui.semantics.AccessibilityAction as AccessibilityActionItem
import androidx.compose.ui.semantics.SemanticsActions as SemanticsActionKeys
import androidx.compose.ui.semantics.SemanticsConfiguration as SemanticsConfig
import share.SearchMealsBlock
import app.dialog.SharePlanViewModel
import shareoptions.PlanShareOption
import shareoptions.TemplateShareOption
import sheetcallbacks.SheetCallbacks
import sheets.DismissSheetAction
import androidx.compose.material3.SheetState as ListScrollState
import sheets.OutlineDefaults
import sheets.SettleSheetBlock
import sheets.SheetCompletionHandler
import sheets.SheetLayoutInput
import sheets.SheetLayoutResult
import androidx.compose.material3.SheetState as SheetStateHolder
import androidx.compose.runtime.MutableFloatState as AnimatedFloat
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState as IntStateHolder
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue as AnnotatedText
import textinput.TextCallback
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Dp as DpValue
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.IntSize as MeasuredSize
import app.ui.actions2.ViewUtils

/**
 * Callback shared by several screens; [kind] selects the behaviour that [invoke] runs
 * with the three captured values.
 */
class ComposeCallback : (Any?) -> Any? {
    /**
     * Set once at construction and never changed. It alone decides which branch of invoke runs,
     * and so which types first, second and third must hold.
     */
    val kind: Int
    /**
     * The three slots are untyped. Which value lands in which slot depends on the constructor, and
     * each branch casts them back, so a mismatch shows up only as a ClassCastException when invoke
     * runs.
     */
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(context: Context, firstValue: Any?, thirdValue: Any?, kind: Int) {
        // The context goes into second, not first, so branches that read a Context from second
        // (such as kinds 2, 20 and 28) can be built with this overload. The argument order differs
        // from the slot order.
        this.kind = kind
        second = context
        first = firstValue
        third = thirdValue
    }

    /**
     * The general overload stores the values in first, second and third in argument order.
     */
    constructor(firstValue: Any?, secondValue: Any?, thirdValue: Any?, kind: Int) {
        this.kind = kind
        first = firstValue
        second = secondValue
        third = thirdValue
    }

    /**
     * The scope is stored in third and the context in second, the reverse of the argument order.
     * Branches that read a CoroutineScope from third and a Context from second, such as kinds 7
     * and 10, find them there.
     */
    constructor(firstValue: Any?, scope: CoroutineScope?, context: Context?, kind: Int) {
        this.kind = kind
        first = firstValue
        third = scope
        second = context
    }

    /**
     * The share button of the plan's share pager (kind 29): the main view model's reference, the
     * share-as-template view model and the pager's page.
     */
    constructor(
        homeViewModel: Ref.ObjectRef<app.pushnotification.sheet.HomeViewModel?>,
        shareAsTemplateViewModel: app.dialog.ShareAsTemplateViewModel,
        pageIndex: androidx.compose.runtime.MutableIntState,
    ) {
        // The kind is fixed to 29, whose branch reads the template view model from second and the
        // page state from third.
        this.kind = 29
        first = homeViewModel
        second = shareAsTemplateViewModel
        third = pageIndex
    }

    /**
     * The declared return type is Any because kinds 1, 14 and 20 return a value, while every other
     * branch returns Unit.
     */
    override fun invoke(arg: Any?): Any {
        val unitResult: Unit = Unit

        // Copying the slots into locals gives every branch the same names to cast from. The slots
        // are vals, so this changes no behaviour.
        val secondArg: Any? = second
        val firstArg: Any? = first
        val thirdArg: Any? = third
        // Each branch is self-contained and ends with its own return. The else branch catches
        // every kind not listed, including negative values.
        when (this.kind) {
            0 -> {
                // Kind 0 fills a context menu. The argument is the menu scope, first holds the
                // menu data, second an optional Context, and third the session that plain items
                // dispatch their actions with.
                val composeBlockLambda: ContextMenuScope = arg as ContextMenuScope
                val components = (firstArg as TextContextMenuData).components as List<*>
                // Components are turned into menu entries in list order. Types other than
                // TouchPoint, ChartDrawBlock and TextContextMenuSeparator are ignored.
                for (obj in components) {
                    // A plain item gets a label, an icon only when iconAttr is non-zero, and an
                    // action that carries both the item and the session.
                    if (obj is TouchPoint) {
                        val label = MenuLabelLambda(obj, 0)
                        val icon: ComposableLambda? =
                            if (obj.iconAttr == 0) null
                            else ComposableLambda(-1930700965, MenuIconLambda(obj, 0), true)
                        // The session is cast per item, so a menu without TouchPoint components
                        // never needs third to be a session.
                        val session = thirdArg as TextContextMenuSession
                        MenuScopeItems.addItem(
                            composeBlockLambda,
                            label,
                            icon,
                            DispatchAction(obj, session, 2),
                            6
                        )
                    } else if (obj is ChartDrawBlock) {
                        // Classification entries need a Context. When second is null they are
                        // dropped without notice, while plain items and separators still appear.
                        val context = secondArg as Context?
                        if (context != null) {
                            val actionIndex: Int = obj.actionIndex
                            val classification: TextClassification = obj.classification
                            // A negative actionIndex means the entry stands for the classification
                            // itself. Its label and optional icon come from the
                            // TextClassification, and its action gets the context and the
                            // classification.
                            if (actionIndex < 0) {
                                val label = MenuLabelLambda(classification, 1)
                                val drawable = classification.icon
                                val icon: ComposableLambda? =
                                    if (drawable != null) ComposableLambda(
                                        -1123224187,
                                        MenuIconLambda(drawable, 1),
                                        true
                                    ) else null
                                MenuScopeItems.addItem(
                                    composeBlockLambda,
                                    label,
                                    icon,
                                    DispatchAction(context, classification, 3),
                                    6
                                )
                            } else {
                                // Otherwise the index picks one RemoteAction, and an index at or
                                // beyond the size of the action list throws here. For example,
                                // index 0 always gets an icon, while index 2 gets one only if that
                                // action's shouldShowIcon returns true.
                                val remoteAction: RemoteAction = classification.actions[actionIndex]
                                val isFirstAction: Boolean = actionIndex == 0
                                val label = MenuLabelLambda(remoteAction, 2)
                                val icon: ComposableLambda? =
                                    if (isFirstAction || remoteAction.shouldShowIcon()) ComposableLambda(
                                        -1261173016,
                                        MenuIconLambda(remoteAction, 2),
                                        true
                                    ) else null
                                MenuScopeItems.addItem(
                                    composeBlockLambda,
                                    label,
                                    icon,
                                    DispatchingLambda(remoteAction, 8),
                                    6
                                )
                            }
                        }
                    } else if (obj is TextContextMenuSeparator) {
                        // Separators go straight into the scope's entries as the shared menu
                        // separator, not through addItem.
                        composeBlockLambda.entries.add(MenuDefaults.separator)
                    }
                }
                return unitResult
            }

            1 -> {
                // Kind 1 runs as a disposable effect. It launches the effect block with the target
                // from second and the state from third, in the scope from first. The job is
                // returned wrapped in a JobDisposableResult instead of Unit.
                arg as DisposableEffectScope
                val coroutineScope = firstArg as CoroutineScope
                val effectTarget = secondArg as EffectTarget
                val mutableState = thirdArg as MutableState<Any?>
                val job: Job = coroutineScope.launch(block = EffectLaunchBlock(effectTarget, mutableState, null))
                return JobDisposableResult(job, 1)
            }

            2 -> {
                // Kind 2 handles the result of the change-provider screen. First holds the screen
                // parameters, second the context, and third a state that is handed on to the email
                // observer.
                val activityResult: ActivityResult = arg as ActivityResult
                val composeParams: ComposeParams = firstArg as ComposeParams
                val context: Context = secondArg as Context
                val mutableState = thirdArg as MutableState<Any?>
                // The value -1 is Activity.RESULT_OK, so cancelled or other results do nothing. A
                // missing intent or missing extras leave string null, which matches neither
                // success value.
                if (activityResult.resultCode == -1) {
                    val intent: Intent? = activityResult.data
                    val extras = intent?.extras
                    val string: String? = extras?.getString("ARGS_CHANGE_PROVIDER_RESULT", "")
                    if (string == "CHANGE_PASSWORD_SUCCESS") {
                        // Both success paths assert that the fragment is present, so a null
                        // fragment in the params throws a NullPointerException here.
                        val fragment: Fragment = composeParams.fragment!!
                        val fragment2: Fragment = composeParams.fragment!!
                        val view = fragment2.requireView()
                        val message = context.getString(2132020093)
                        // Shows a snackbar with a fixed message and icon resource on the
                        // fragment's view. The remaining arguments are passed to the shared helper
                        // exactly as written.
                        ViewUtils.showSnackbar(fragment, view, message, 2131232784, false, null, 80, null, 88)
                    } else if (string == "CHANGE_EMAIL_SUCCESS") {
                        // After an email change, a liveData is built on the shared view model's
                        // coroutine context and observed against the fragment's view lifecycle
                        // owner. The observer receives the state, context and params so it can act
                        // on the emitted value.
                        val menuSharedViewModel = composeParams.menuSharedViewModel!!
                        LiveDataObservers.observe(
                            liveData(
                                menuSharedViewModel.coroutineContext,
                                block = MenuLiveDataBlock(menuSharedViewModel, null)
                            ),
                            composeParams.fragment!!.viewLifecycleOwner,
                            EmailChangeObserver(mutableState, context, composeParams)
                        )
                    }
                }
                return unitResult
            }

            3 -> {
                // Kind 3 handles a picked member. It starts hiding the sheet in the scope from
                // first and then immediately passes the member to the callback in second, without
                // waiting for the hide to finish.
                val priveRiaMember: PriveRiaMember = arg as PriveRiaMember
                val coroutineScope = firstArg as CoroutineScope
                val listScrollState: ListScrollState = thirdArg as ListScrollState
                coroutineScope.launch(block = HideModalBlock(listScrollState, null))
                (secondArg as (Any?) -> Any?).invoke(priveRiaMember)
                return unitResult
            }

            4 -> {
                // Kind 4 runs while the calorie range slider moves. First holds the params, and
                // second and third hold the current start and end values.
                val range: Range<Float> = arg as Range<Float>
                val composeParams2: ComposeParams = firstArg as ComposeParams
                val startCalories: AnimatedFloat = secondArg as AnimatedFloat
                val endCalories: AnimatedFloat = thirdArg as AnimatedFloat
                try {
                    // Any failure, including a null rechange view model, is caught and printed
                    // instead of crashing the drag; in that case no range update reaches the view
                    // model.
                    val rechangeViewModel = composeParams2.rechangeViewModel!!
                    // The view model is marked as changing before the new range is applied.
                    rechangeViewModel.isRangeChanging.value = true
                    val rangeStartRounded: Float =
                        AppUtils.roundFloatToInt((range.start as Number).toFloat()).toFloat()
                    val rangeEndRounded: Float =
                        AppUtils.roundFloatToInt((range.endInclusive as Number).toFloat()).toFloat()
                    val start1: Float = startCalories.floatValue
                    val end1: Float = endCalories.floatValue
                    // Takes the min and max of the two states, so the values stay correct even if
                    // the thumbs cross. For example, start 800 and end 300 give a minimum of 300
                    // and a maximum of 800.
                    val minCalories: Float = if (start1 > end1) end1 else start1
                    val end2: Float = endCalories.floatValue
                    val start2: Float = startCalories.floatValue
                    val maxCalories: Float = if (end2 < start2) start2 else end2
                    startCalories.floatValue
                    endCalories.floatValue
                    // These bounds feed the debug log below. maxGap is the minimum plus 100,
                    // capped at 1000, and minGap is the maximum minus 100, floored at 50. With a
                    // minimum of 300 and a maximum of 800, the log shows maxGap 400.0 and minGap
                    // 700.0; with a minimum of 950, maxGap is capped to 1000.0.
                    val maxGapCandidate: Double = minCalories + 100.0
                    val maxGap: Double = if (maxGapCandidate > 1000.0) 1000.0 else maxGapCandidate
                    val minGapCandidate: Double = maxCalories - 100.0
                    val minGap: Double = if (minGapCandidate < 50.0) 50.0 else minGapCandidate
                    Log.d("RANGESLIDER", "==============================")
                    val sb = StringBuilder()
                    sb.append("currentDiff range.end ").append(rangeEndRounded)
                    sb.append(" rangeStartRounded ").append(rangeStartRounded)
                    sb.append(" maxGap ").append(maxGap)
                    sb.append(" minGap ").append(minGap)
                    val str = sb.toString()
                    Log.d("RANGESLIDER", str)
                    val rechangeViewModel1 = composeParams2.rechangeViewModel!!
                    // The view model receives the slider's range as given, not the rounded ends.
                    rechangeViewModel1.updateRange(range)
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
                return unitResult
            }

            5 -> {
                // Kind 5 handles a tap in the planner text field. First is an action run on every
                // tap, second is the target field, and third is a callback run only when the field
                // is both enabled and focused.
                val position: Offset = arg as Offset
                (firstArg as DispatchAction).invoke()
                val plannerTarget: PlannerTarget = secondArg as PlannerTarget
                if (plannerTarget.enabled && plannerTarget.focused) {
                    (thirdArg as TextCallback).invoke()
                    // The toolbar is shown only when there is text to act on; in an empty field
                    // the tap just places the cursor.
                    if (plannerTarget.state.value().text.length > 0) {
                        plannerTarget.showToolbar(true)
                    }
                    // Handles are cleared before the new selection is set from the text offset
                    // found under the tap position.
                    plannerTarget.updateHandleState(HandleState.None)
                    val packed: Long = position.packedValue
                    val offsetResolver = plannerTarget.offsetResolver
                    plannerTarget.setSelectionRange(
                        com.facebook.appevents.m_2.G(offsetResolver, offsetResolver.offsetAt(packed))
                    )
                }
                return unitResult
            }

            6 -> {
                // Kind 6 starts a cursor-handle drag. The reference in first receives the centre
                // of the cursor rectangle as the drag start, and the long reference in third is
                // reset to 0 so a new drag starts from zero.
                val plannerTarget2: PlannerTarget = secondArg as PlannerTarget
                val startPosition: Long = CursorGeometry.centerOf(plannerTarget2.layoutResult().cursorRect())
                val startRef = firstArg as Ref.LongRef
                startRef.element = startPosition
                (thirdArg as Ref.LongRef).element = 0L
                plannerTarget2.dragging.value = true
                val coordinates = plannerTarget2.coordinates()
                // When there are no layout coordinates, a fixed fallback value is used in place of
                // a root position.
                val rootPosition: Long = coordinates?.localToRoot(0L) ?: 9205357640488583168L
                plannerTarget2.dragStart.value = Offset(rootPosition)
                // The cursor handle is updated to the recorded start position.
                plannerTarget2.updateHandle(HandleKind.Cursor, startRef.element)
                return unitResult
            }

            7 -> {
                // Kind 7 builds the text toolbar for the planner field. Items appear in the order
                // cut, copy, paste, select all and autofill, each only if its condition holds,
                // with a separator before and after the group.
                val actionMode: TextContextMenuBuilderScope = arg as TextContextMenuBuilderScope
                actionMode.separator()
                val plannerTarget3: PlannerTarget = firstArg as PlannerTarget
                // Cut needs a non-collapsed selection and an editable field, so a read-only field
                // with a selection offers copy but not cut.
                val canCut: Boolean =
                    !plannerTarget3.state.value().selection.collapsed && plannerTarget3.isEditable()
                val scope = thirdArg as CoroutineScope
                // Each clipboard action runs through a DispatchBlock on the scope from third. Its
                // lambda is given the None handle state.
                val cutDispatch = DispatchBlock(scope, CutTextBlock(plannerTarget3, null), 0)
                val noneState: HandleState = HandleState.None
                val context2: Context = secondArg as Context
                val resources = context2.resources
                val cutLambda = ComposeActionLambda2(cutDispatch, null, plannerTarget3, noneState, 5)
                val actionItems = actionMode.items
                if (canCut) {
                    val string = resources.getString(android.R.string.cut)
                    actionItems.add(
                        TouchPoint(ActionIds.CUT, string, android.R.attr.actionModeCutDrawable, cutLambda)
                    )
                }
                val isCollapsed: Boolean = plannerTarget3.state.value().selection.collapsed
                val copyDispatch = DispatchBlock(scope, CopyTextBlock(plannerTarget3, null), 0)
                val resources2 = context2.resources
                val copyLambda = ComposeActionLambda2(copyDispatch, null, plannerTarget3, noneState, 5)
                if (!isCollapsed) {
                    val string = resources2.getString(android.R.string.copy)
                    actionItems.add(
                        TouchPoint(ActionIds.COPY, string, android.R.attr.actionModeCopyDrawable, copyLambda)
                    )
                }
                val canPaste: Boolean
                if (plannerTarget3.isEditable()) {
                    // When the clipboard state has no text, the field's clipboard request is
                    // invoked and paste stays hidden for this build. A later rebuild can show
                    // paste once hasText is true.
                    if (plannerTarget3.clipboardState.hasText) {
                        canPaste = true
                    } else {
                        plannerTarget3.onClipboardRequest?.invoke()
                        canPaste = false
                    }
                } else {
                    canPaste = false
                }
                val pasteDispatch = DispatchBlock(scope, PasteTextBlock(plannerTarget3, null), 0)
                val resources3 = context2.resources
                val pasteLambda = ComposeActionLambda2(pasteDispatch, null, plannerTarget3, noneState, 5)
                if (canPaste) {
                    val string = resources3.getString(android.R.string.paste)
                    actionItems.add(
                        TouchPoint(ActionIds.PASTE, string, android.R.attr.actionModePasteDrawable, pasteLambda)
                    )
                }
                val inputState = plannerTarget3.state
                // Select all is offered only when the selection does not already span the whole
                // text. For example, text "abc" with selection 0..3 has length 3 and hides it,
                // while 0..1 shows it. An empty field with a collapsed cursor also hides it, since
                // 0 equals 0.
                val canSelectAll: Boolean =
                    inputState.value().selection.length != inputState.value().text.length
                val selectionState: HandleState = HandleState.Selection
                val selectAllFirst = SelectionAction(plannerTarget3, 4)
                val selectAllSecond = SelectionAction(plannerTarget3, 5)
                val resources4 = context2.resources
                // Select all gets two SelectionAction modes and the Selection handle state instead
                // of None, unlike the other items.
                val selectAllLambda =
                    ComposeActionLambda2(selectAllSecond, selectAllFirst, plannerTarget3, selectionState, 5)
                if (canSelectAll) {
                    val string = resources4.getString(android.R.string.selectAll)
                    actionItems.add(
                        TouchPoint(
                            ActionIds.SELECT_ALL,
                            string,
                            android.R.attr.actionModeSelectAllDrawable,
                            selectAllLambda
                        )
                    )
                }
                // Autofill is offered only for an editable field with a collapsed cursor, and its
                // item has no icon attribute (0).
                val canAutofill: Boolean =
                    plannerTarget3.isEditable() && plannerTarget3.state.value().selection.collapsed
                val autofillAction = SelectionAction(plannerTarget3, 6)
                val resources5 = context2.resources
                val autofillLambda = ComposeActionLambda2(autofillAction, null, plannerTarget3, noneState, 5)
                if (canAutofill) {
                    val string = resources5.getString(android.R.string.autofill)
                    actionItems.add(TouchPoint(ActionIds.AUTOFILL, string, 0, autofillLambda))
                }
                actionMode.separator()
                return unitResult
            }

            8 -> {
                // Kind 8 tries to start a selection gesture at the pointer position. If the
                // handler accepts, the change is consumed and the flag in third records that a
                // gesture began; otherwise both are left untouched.
                val pointerChange: PointerChange = arg as PointerChange
                val position: Offset = pointerChange.position
                val selectionMode = secondArg as SelectionMode
                if ((firstArg as SelectionGestureHandler).tryStart(position, selectionMode)) {
                    pointerChange.consume()
                    (thirdArg as Ref.BooleanRef).element = true
                }
                return unitResult
            }

            9 -> {
                // Kind 9 does the same as kind 8, but with the field's gesture handler.
                val pointerChange2: PointerChange = arg as PointerChange
                val position: Offset = pointerChange2.position
                val selectionMode = secondArg as SelectionMode
                if ((firstArg as FieldGestureHandler).tryStart(position, selectionMode)) {
                    pointerChange2.consume()
                    (thirdArg as Ref.BooleanRef).element = true
                }
                return unitResult
            }

            10 -> {
                // Kind 10 builds the same toolbar as kind 7 for a field selection state.
                // Editability is read from editableState instead of isEditable, and the lambdas
                // are FieldActionLambda instances.
                val actionMode2: TextContextMenuBuilderScope = arg as TextContextMenuBuilderScope
                actionMode2.separator()
                val fieldState: FieldSelectionState = firstArg as FieldSelectionState
                // editableState must hold a Boolean; any other value, including null, fails the
                // cast.
                val canCut: Boolean = !fieldState.fieldValue().selection.collapsed &&
                    (fieldState.editableState.value as Boolean)
                val scope = thirdArg as CoroutineScope
                val cutDispatch = DispatchBlock(scope, FieldCutBlock(fieldState, null), 1)
                val context3: Context = secondArg as Context
                val resources6 = context3.resources
                val cutLambda = FieldActionLambda(cutDispatch, null, 7)
                val actionItems = actionMode2.items
                if (canCut) {
                    val string = resources6.getString(android.R.string.cut)
                    actionItems.add(
                        TouchPoint(ActionIds.CUT, string, android.R.attr.actionModeCutDrawable, cutLambda)
                    )
                }
                val isCollapsed: Boolean = fieldState.fieldValue().selection.collapsed
                val copyDispatch = DispatchBlock(scope, FieldCopyBlock(fieldState, null), 1)
                val resources7 = context3.resources
                val copyLambda = FieldActionLambda(copyDispatch, null, 7)
                if (!isCollapsed) {
                    val string = resources7.getString(android.R.string.copy)
                    actionItems.add(
                        TouchPoint(ActionIds.COPY, string, android.R.attr.actionModeCopyDrawable, copyLambda)
                    )
                }
                val canPaste: Boolean
                if (fieldState.editableState.value as Boolean) {
                    val clipEntry = fieldState.clipEntryState.value as ClipEntryValue?
                    canPaste = clipEntry != null && clipEntry.clipData.description.hasMimeType("text/*")
                } else {
                    canPaste = false
                }
                val pasteDispatch = DispatchBlock(scope, FieldPasteBlock(fieldState, null), 1)
                val resources8 = context3.resources
                val pasteLambda = FieldActionLambda(pasteDispatch, null, 7)
                if (canPaste) {
                    val string = resources8.getString(android.R.string.paste)
                    actionItems.add(
                        TouchPoint(ActionIds.PASTE, string, android.R.attr.actionModePasteDrawable, pasteLambda)
                    )
                }
                // The selection length is compared with the length of the annotated text. For
                // example, a 5-character value with selection 2..4 has length 2, so select all is
                // shown.
                val canSelectAll: Boolean = fieldState.fieldValue().selection.length !=
                    fieldState.fieldValue().annotatedText.text.length
                val selectAllFirst = FieldSelectionAction(fieldState, 0)
                val selectAllSecond = FieldSelectionAction(fieldState, 1)
                val resources9 = context3.resources
                val selectAllLambda = FieldActionLambda(selectAllSecond, selectAllFirst, 7)
                if (canSelectAll) {
                    val string = resources9.getString(android.R.string.selectAll)
                    actionItems.add(
                        TouchPoint(
                            ActionIds.SELECT_ALL,
                            string,
                            android.R.attr.actionModeSelectAllDrawable,
                            selectAllLambda
                        )
                    )
                }
                val canAutofill: Boolean = (fieldState.editableState.value as Boolean) &&
                    fieldState.fieldValue().selection.collapsed
                val autofillAction = FieldSelectionAction(fieldState, 2)
                val resources10 = context3.resources
                val autofillLambda = FieldActionLambda(autofillAction, null, 7)
                if (canAutofill) {
                    val string = resources10.getString(android.R.string.autofill)
                    actionItems.add(TouchPoint(ActionIds.AUTOFILL, string, 0, autofillLambda))
                }
                actionMode2.separator()
                return unitResult
            }

            11 -> {
                // Kind 11 draws a marker. It first draws a ring of radius 8 dp with a 4 px stroke
                // in the animated colour, then a filled circle whose radius in dp is the
                // animatable's current value, so the dot follows the animation.
                val drawScope: DrawScope = arg as DrawScope
                val animatable: Animatable<*, *> = firstArg as Animatable<*, *>
                val colorPalette = secondArg as ColorScheme
                val animatedColor = thirdArg as State<Color>
                val ringRadius: Float = with(drawScope) { 8.dp.toPx() }
                drawScope.drawCircle(
                    animatedColor.value,
                    ringRadius,
                    style = Stroke(4.0f)
                )
                // The fill is drawn after the ring, so it paints over the ring wherever they
                // overlap.
                val innerRadius: Float = with(drawScope) { (animatable.value as Number).toFloat().dp.toPx() }
                drawScope.drawCircle(
                    colorPalette.highlightColor(),
                    innerRadius,
                    style = Fill
                )
                return unitResult
            }

            12 -> {
                // Kind 12 settles the sheet toward the given float in the scope from first. The
                // completion handler receives the sheet state and the callback from third, and
                // runs when the job ends, whether it finished or was cancelled.
                val floatValue: Float = arg as Float
                val listScrollState2: ListScrollState = secondArg as ListScrollState
                val settleBlock = SettleSheetBlock(listScrollState2, floatValue, null)
                val job: Job = (firstArg as CoroutineScope).launch(block = settleBlock)
                val onSettled = thirdArg as () -> Any?
                job.invokeOnCompletion(SheetCompletionHandler(listScrollState2, onSettled, 1))
                return unitResult
            }

            13 -> {
                // Kind 13 draws an outlined container with a gap for its label. First supplies the
                // label size, second the padding, and third the label's horizontal alignment.
                val layerHost: LayerHost = arg as LayerHost
                val labelSize: Size = (firstArg as () -> Size).invoke()
                val labelWidth: Float = labelSize.width
                // When the label width is zero or less, the content is drawn with no gap.
                if (labelWidth > 0.0f) {
                    // Clips out the area behind the label, then draws the content.
                    val drawModifierScope = layerHost as DrawModifierScope
                    val gap: Float = with(drawModifierScope) { OutlineDefaults.labelGap.toPx() }
                    val layoutDirection = drawModifierScope.layoutDirection
                    val paddingValues = secondArg as PaddingValuesSpec
                    val startPadding: Float = with(drawModifierScope) { paddingValues.calculateStartPadding(layoutDirection).toPx() }
                    val endPadding: Float =
                        with(drawModifierScope) { paddingValues.calculateEndPadding(drawModifierScope.layoutDirection).toPx() }
                    // The label is aligned inside the width left after padding. For example, a
                    // width of 300 with paddings of 16 and 16 leaves 268, and a start-aligned 40
                    // px label then starts at 16.
                    val labelWidthPx: Int = AppUtils.roundFloatToInt(labelWidth)
                    val drawContext = drawModifierScope.drawContext
                    val availableWidth: Int = AppUtils.roundFloatToInt(
                        drawContext.size.width - startPadding - endPadding
                    )
                    val layoutDirection1 = drawModifierScope.layoutDirection
                    val labelStart: Float =
                        (thirdArg as Alignment.Horizontal).align(labelWidthPx, availableWidth, layoutDirection1) + startPadding
                    val divisor = 2f
                    val halfWidth: Float = labelWidth / divisor
                    // Left and right extend the label by the gap on each side and are clamped to
                    // the drawing width. With the label at 16..56 and a gap of 4 px, the cleared
                    // band is 12..60; a label starting at 2 would clamp the left edge to 0.
                    val labelCenter: Float = labelStart + halfWidth
                    val leftCandidate: Float = labelCenter - halfWidth - gap
                    val left: Float = if (leftCandidate < 0.0f) 0.0f else leftCandidate
                    val rightCandidate: Float = labelCenter + halfWidth + gap
                    val fullWidth: Float =
                        drawContext.size.width
                    val right: Float = if (rightCandidate > fullWidth) fullWidth else rightCandidate
                    val labelHeight: Float =
                        labelSize.height
                    // The band is centred vertically on y = 0, the top of the drawing area. For
                    // example, a 20 px tall label clears from -10 to 10.
                    val top: Float = -labelHeight / divisor
                    val bottom: Float = labelHeight / divisor
                    val transformContext = drawContext
                    val savedSize: Size = transformContext.size
                    // The canvas is saved before clipping and restored in finally, and the size is
                    // reset too. This keeps the Difference clip from reaching later drawing even
                    // if drawContent throws.
                    transformContext.canvas.save()
                    try {
                        transformContext.transform.clipRect(left, top, right, bottom, ClipOp.Difference)
                        drawModifierScope.drawContent()
                    } finally {
                        transformContext.canvas.restore()
                        transformContext.size = savedSize
                    }
                } else {
                    (layerHost as DrawModifierScope).drawContent()
                }
                return unitResult
            }

            14 -> {
                // Kind 14 measures a sheet and returns a layout result built from the input, the
                // density in first, the action lambda in second and the callbacks in third.
                val layoutInput: SheetLayoutInput = arg as SheetLayoutInput
                val actionLambda: ComposeActionLambda2 = secondArg as ComposeActionLambda2
                val sheetCallbacks = thirdArg as SheetCallbacks
                val density: Density = firstArg as Density
                return SheetLayoutResult(layoutInput, density, actionLambda, sheetCallbacks)
            }

            15 -> {
                // Kind 15 receives the meals picked for sharing. It moves the pager to page 1,
                // keeps an immutable copy in the reference from first, and publishes another copy
                // to the view model's selected meals.
                val list = arg as List<*>
                val objectRef = firstArg as Ref.ObjectRef<Any?>
                val sharePlanViewModel2: SharePlanViewModel = secondArg as SharePlanViewModel
                val currentPage = thirdArg as IntStateHolder
                currentPage.intValue = 1
                objectRef.element = AppUtilsKt.toImmutableList(list)
                val copy = AppUtilsKt.toImmutableList(list)
                val mealsFlow = sharePlanViewModel2.selectedMeals
                val copy2 = AppUtilsKt.toImmutableList(copy)
                mealsFlow.value = copy2
                val mealIds = objectRef.element as List<*>
                val string2 = "MEAL ID TO SEARCH " + mealIds
                println(string2)
                // The meal search then runs on the IO dispatcher in the view model's scope, so it
                // does not block the caller and ends when that scope is cancelled.
                val viewModelScope: CoroutineScope = sharePlanViewModel2.viewModelScope
                viewModelScope.launch(
                    Dispatchers.IO,
                    block = SearchMealsBlock(sharePlanViewModel2, mealIds, null)
                )
                return unitResult
            }

            16 -> {
                // Kind 16 records a measured size. The height is converted to dp, scaled by 0.95
                // and rounded into the int state inside the reference from first, while the width
                // in px goes to the float state in third.
                val measuredSize: MeasuredSize = arg as MeasuredSize
                val heightRef = firstArg as Ref.ObjectRef<*>
                val density: Density = secondArg as Density
                val itemWidthPx: AnimatedFloat = thirdArg as AnimatedFloat
                (heightRef.element as IntStateHolder).intValue = (
                    AppUtils.roundDoubleToInt(
                        with(density) { measuredSize.height.toDp() }.value * 0.95
                    )
                )
                itemWidthPx.floatValue = measuredSize.width.toFloat()
                return unitResult
            }

            17 -> {
                // Kind 17 runs the dismiss callback first and then selects a template share
                // option. A fresh option with the same label and key is stored, and nothing is
                // stored when the params have no share view model.
                val onDismissListener = firstArg as () -> Any?
                val composeParams4: ComposeParams = secondArg as ComposeParams
                val templateOption = thirdArg as TemplateShareOption
                onDismissListener.invoke()
                val shareViewModel = composeParams4.shareViewModel
                if (shareViewModel != null) {
                    val label = templateOption.label
                    val key = templateOption.key
                    val newOption = TemplateShareOption(label, key)
                    shareViewModel.selectedOption.value = newOption
                }
                return unitResult
            }

            18 -> {
                val measuredSize2: MeasuredSize = arg as MeasuredSize
                // Kind 18 keeps the tallest height seen, so the stored height only grows. For
                // example, a stored 120 dp and a card measuring 100 dp leave 120, while a card
                // measuring 140 dp replaces it. The height state must already hold a Dp, and the
                // width in px is stored as given.
                val planCardLayout = firstArg as PlanCardLayout
                val density2: Density = secondArg as Density
                val planCardContentSize = thirdArg as IntStateHolder
                val heightDp: Float = with(density2) { measuredSize2.height.toDp() }.value
                val heightState = planCardLayout.measurements.heightState as MutableState<Any?>
                heightState.value = DpValue(Math.max((heightState.value as DpValue).value, heightDp))
                planCardContentSize.intValue = measuredSize2.width
                return unitResult
            }

            19 -> {
                // Kind 19 works like kind 17, but for a plan share option.
                val onDismissListener2 = firstArg as () -> Any?
                val composeParams5: ComposeParams = secondArg as ComposeParams
                val planOption = thirdArg as PlanShareOption
                onDismissListener2.invoke()
                val shareViewModel2 = composeParams5.shareViewModel
                if (shareViewModel2 != null) {
                    val label = planOption.label
                    val key = planOption.key
                    val newOption = PlanShareOption(label, key)
                    shareViewModel2.selectedOption.value = newOption
                }
                return unitResult
            }

            20 -> {
                // Kind 20 creates a ComposeView on the context from second and returns it. The
                // view's content wraps the composable from first together with the callback from
                // third.
                val context1: Context = secondArg as Context
                val content = firstArg as ComposableLambda
                val callback = thirdArg as (Any?) -> Any?
                val composeView = ComposeView(context1)
                val contentLambda = ComposeContentLambda(content, callback, 16)
                composeView.setContent(ComposableLambda(-509035750, contentLambda, true) as @androidx.compose.runtime.Composable () -> Unit)
                return composeView
            }

            21 -> {
                // Kind 21 adds an accessibility Dismiss action labelled with the string in first.
                // The action wraps the scope from second and the sheet state from third.
                val semanticsConfig: SemanticsConfig = arg as SemanticsConfig
                val scope = secondArg as CoroutineScope
                val sheetStateHolder = thirdArg as SheetStateHolder
                val dismissAction = DismissSheetAction(scope, sheetStateHolder)
                val label = firstArg as String
                semanticsConfig.set(SemanticsActionKeys.Dismiss, AccessibilityActionItem(label, dismissAction))
                return unitResult
            }

            22 -> {
                val placementScope: PlacementScope = arg as PlacementScope
                // Kind 22 places a child at the anchored offset. During lookahead it uses the
                // position of the target anchor; otherwise it uses the live offset, which
                // requireOffset demands be already set.
                val lookingAhead: Boolean = (firstArg as MeasureScopeNode).isLookingAhead
                val offsetNode = secondArg as AnchoredOffsetNode
                val offset: Float = if (lookingAhead) {
                    offsetNode.state.anchors.positionOf(offsetNode.state.targetValue)
                } else {
                    offsetNode.state.requireOffset()
                }
                val orientation: Orientation = offsetNode.orientation
                // Only the axis that matches the orientation moves. For example, a vertical node
                // with offset 42 is placed at (0, 42).
                val offsetX: Float = if (orientation == Orientation.Horizontal) offset else 0.0f
                val offsetY: Float = if (orientation != Orientation.Vertical) 0.0f else offset
                placementScope.withMotionFrameOfReferencePlacement {
                val x: Int = AppUtils.roundFloatToInt(offsetX)
                val y: Int = AppUtils.roundFloatToInt(offsetY)
                (thirdArg as PlaceableNode).place(x, y, 0.0f)
                }
                return unitResult
            }

            23 -> {
                val placementScope2: PlacementScope = arg as PlacementScope
                // Kind 23 works like kind 22, but it uses the current anchor during lookahead and
                // mirrors horizontal offsets in right-to-left layouts. For example, a horizontal
                // offset of 30 is placed at x = -30 in RTL, and vertical offsets are never
                // mirrored.
                val lookingAhead2: Boolean = (firstArg as MeasureScopeNode).isLookingAhead
                val anchorsNode = secondArg as DraggableAnchorsNode
                val offset2: Float = if (lookingAhead2) {
                    anchorsNode.state.anchors.positionOf(anchorsNode.state.currentValue)
                } else {
                    anchorsNode.state.requireOffset()
                }
                val directionMultiplier: Float =
                    if (anchorsNode.requireLayoutDirection() == LayoutDirection.Rtl &&
                        anchorsNode.orientation == Orientation.Horizontal
                    ) -1.0f else 1.0f
                val orientation2: Orientation = anchorsNode.orientation
                val offsetX: Float =
                    if (orientation2 == Orientation.Horizontal) directionMultiplier * offset2 else 0.0f
                val offsetY: Float = if (orientation2 != Orientation.Vertical) 0.0f else offset2
                placementScope2.withMotionFrameOfReferencePlacement {
                val x: Int = AppUtils.roundFloatToInt(offsetX)
                val y: Int = AppUtils.roundFloatToInt(offsetY)
                (thirdArg as PlaceableNode).place(x, y, 0.0f)
                }
                return unitResult
            }

            24 -> {
                // Kind 24 begins a swipe drag. It sets the dragging flag and starts the raw drag
                // offset from the animatable's current value, so the drag continues from where the
                // swipe currently sits.
                val swipeOffsetXPx: Animatable<*, *> = firstArg as Animatable<*, *>
                val isDragging = secondArg as MutableState<Any?>
                val rawDragOffset: AnimatedFloat = thirdArg as AnimatedFloat
                isDragging.value = true
                rawDragOffset.floatValue = (swipeOffsetXPx.value as Number).toFloat()
                return unitResult
            }

            25 -> {
                // Kind 25 reacts to focus changes on the servings field. The view model receives a
                // copy of the current state that carries the new focus flag.
                val focusInfo = arg as FocusInfo
                val foodViewModel: FoodViewModel = firstArg as FoodViewModel
                val uiState2: FoodUiState = secondArg as FoodUiState
                val textFieldValueState = thirdArg as MutableState<Any?>
                val isFocused: Boolean = focusInfo.hasFocus
                foodViewModel.updateUiState(
                    FoodUiState.`copy$default`(
                        uiState2,
                        false,
                        null,
                        false,
                        false,
                        false,
                        false,
                        false,
                        false,
                        false,
                        false,
                        false,
                        false,
                        false,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        false,
                        false,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        isFocused,
                        false,
                        false,
                        0,
                        null,
                        null,
                        false,
                        false,
                        false,
                        null,
                        false,
                        null,
                        false,
                        false,
                        false,
                        false,
                        false,
                        false,
                        false,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        -1,
                        -33,
                        8191,
                        null
                    )
                )
                // Gaining focus clears the field and puts the cursor at 0. Losing focus shows the
                // servings text again with the cursor at its end; for example, "2.5" gets the
                // cursor at 3.
                if (isFocused) {
                    val selection: TextRange = TextRange(0, 0)
                    val fieldValue = AnnotatedText("", selection)
                    textFieldValueState.value = fieldValue
                } else {
                    var selectedNumberOfServingsText: String? = uiState2.selectedNumberOfServingsText
                    // A missing servings text is shown as "1.0".
                    if (selectedNumberOfServingsText == null) {
                        selectedNumberOfServingsText = "1.0"
                    }
                    val length: Int = selectedNumberOfServingsText.length
                    val selection: TextRange = TextRange(length, length)
                    val fieldValue = AnnotatedText(selectedNumberOfServingsText, selection)
                    textFieldValueState.value = fieldValue
                }
                return unitResult
            }

            26 -> {
                // Kind 26 guards a premium setting. Premium users have the toggle passed to the
                // lambda in second; other users are sent to the paywall with that setting's source
                // tag, and the toggle is not applied.
                val checked: Boolean = arg as Boolean
                val user: User = firstArg as User
                val onToggle = secondArg as SettingsToggleLambda
                val composeParams3: ComposeParams = thirdArg as ComposeParams
                if (user.isPremium()) {
                    onToggle.invoke(checked)
                } else {
                    PaywallNavigator.openPaywall(composeParams3, "CALORIES_AND_MACROS_SETTINGS")
                }
                return unitResult
            }

            27 -> {
                // Kind 27 forwards the toggle along with the item from first, the user from the
                // optional state (null when the state itself is null), and the progress view model
                // from the reference in third, which must already be set.
                val checked2: Boolean = arg as Boolean
                val viewModelRef = thirdArg as Ref.ObjectRef<*>
                val userState = secondArg as MutableState<Any?>?
                val user2: User? = if (userState != null) userState.value as User? else null
                val progressViewModel = viewModelRef.element as ProgressTrackerViewModel
                ZalreTecActions.onToggle(checked2, firstArg as ZalreTecImmutable, user2, progressViewModel)
                return unitResult
            }

            28 -> {
                // Kind 28 launches the camera activity with the weight-progress photo flag through
                // the launcher from first. It then closes the popup state in third right away,
                // without waiting for a result.
                val context4: Context = secondArg as Context
                val photoLauncher = firstArg as ResultLauncher<Intent>
                val isPopupShown = thirdArg as MutableState<Any?>
                val intent = Intent(context4, CameraDefaultActivity::class.java)
                intent.putExtra("PHOTO_WEIGHT_PROGRESS", true)
                photoLauncher.launch(intent, null)
                isPopupShown.value = false
                return unitResult
            }

            29 -> {
                // The share starts and the pager moves to the share page.
                (secondArg as app.dialog.ShareAsTemplateViewModel).shareStarted.value = true
                (thirdArg as androidx.compose.runtime.MutableIntState).intValue = 1
                return unitResult
            }

            else -> {
                // Every other kind lands here. The callback in first receives second as a nullable
                // weight entry, and then the popup state in third is closed.
                val isPopupShown2 = thirdArg as MutableState<Any?>
                (firstArg as (Any?) -> Any?).invoke(secondArg as WeightImmutable?)
                isPopupShown2.value = false
                return unitResult
            }
        }
    }
}
