/*
 * Packs many unrelated composable calls and one drag handler into one (Any, Any) -> Unit type.
 * Each typed constructor stores its arguments in four untyped payload slots and fixes caseIndex.
 * invoke casts those slots back to the types that case expects. For drawing cases, the first
 * invoke argument is the Composer. The drag case instead takes the drag amount from the second
 * argument and updates shared offset refs and the text selection.
 */
package app.ui.compose2

import androidx.fragment.app.Fragment
import app.actions2.TabIndicatorDefaults
import app.actions2.TextStyleParams
import app.animation2.LambdaSwitch
import app.calendar.ui.MealPlanBuilderComposables
import app.calories.EatCaloriesField
import app.compose.ColorOverride
import app.diary.PlanCalendarViewModel
import app.meal.actions.DayCell
import app.meal.actions.MealPlanContent
import app.meal.actions.MealPlanSheet
import app.meal.suggestions.MealSuggestionBottomSheet
import app.meal.suggestions.RechangeViewModel
import app.recipe.RecipeViewModel
import app.state.ComposeUtils
import androidx.compose.runtime.Composer
import app.compose.compiled.runComposable
import app.flow2.DragState
import app.support.TextFieldController
import zalretec.ZalreTecScreen
import com.bumptech.glide.CookingStepsSection
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeUiState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.account.dataclass.AccountUIState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ZalreTecImmutable
import controls.BackHandler
import androidx.compose.ui.Modifier as Modifier2
import kotlin.jvm.internal.Ref
import java.io.Serializable
import java.util.Date
import options.ToggleOption
import backpress.BackPressHandler
import specs.Spec
import app.geometry.ChartPoint
import app.text.LayoutScope
import androidx.compose.ui.text.input.TextFieldValue
import toggle.ToggleSection
import anchors.SelectionAnchor

// Shared callback class; caseIndex selects which composable or handler is run.
class MultiScreenComposable private constructor(
    val caseIndex: Int,
    val flag: Boolean,
    val payload: Any?,
    val payload2: Any?,
    val payload3: Any?,
    val payload4: Any?
) : (Any, Any) -> Unit {

    /**
     * Arguments are reordered into slots for case 4: offsetStart to payload, textField to
     * payload2, dragState to payload3, offsetEnd to payload4. The changed argument is dropped.
     */
    constructor(textField: TextFieldController, offsetStart: Ref.LongRef, offsetEnd: Ref.LongRef, dragState: DragState, flag: Boolean) : this(4, flag, offsetStart, textField, dragState, offsetEnd)
    constructor(tabIndicator: TabIndicatorDefaults, flag: Boolean, spec: Spec, params: TextStyleParams, colors: ColorOverride, changed: Int) : this(5, flag, tabIndicator, spec, params, colors)
    /**
     * For case 6, params goes in payload ahead of eatInCalories, which goes in payload2.
     */
    constructor(eatInCalories: TextFieldValue, flag: Boolean, params: ComposeParams, onChangeExerciseLevelVisibility: () -> Unit, onChangeEatCalories: (Any) -> Unit, changed: Int) : this(6, flag, params, eatInCalories, onChangeExerciseLevelVisibility, onChangeEatCalories)
    constructor(uiState: RecipeUiState, recipeViewModel: RecipeViewModel, cookingSteps: List<Any>, flag: Boolean, lambdaSwitch: LambdaSwitch, changed: Int) : this(8, flag, uiState, recipeViewModel, cookingSteps, lambdaSwitch)
    /**
     * For case 9, onClick is stored in payload3 and onChange in payload4, the reverse of their
     * parameter order.
     */
    constructor(modifier: Modifier2, toggle: ToggleOption, flag: Boolean, onChange: (Any) -> Unit, onClick: () -> Unit, changed: Int) : this(9, flag, modifier, toggle, onClick, onChange)

    /**
     * The generic constructors take caseIndex explicitly and discard changed. This one and the
     * next differ only in where flag sits in the parameter list, so callers must match the slot
     * layout that the chosen case casts.
     */
    constructor(payload: Any?, payload2: Any?, flag: Boolean, payload3: Any?, payload4: Any?, changed: Int, caseIndex: Int) : this(caseIndex, flag, payload, payload2, payload3, payload4)

    constructor(payload: Any?, flag: Boolean, payload2: Any?, payload3: Any?, payload4: Any?, changed: Int, caseIndex: Int) : this(caseIndex, flag, payload, payload2, payload3, payload4)

    /**
     * For case 1, params is stored in payload and the list in payload2, matching the casts in
     * MealPlanSheet below.
     */
    constructor(list: List<Any?>, flag: Boolean, bottomSheet: MealSuggestionBottomSheet, params: ComposeParams, behavior: BottomSheetBehavior<*>, changed: Int) : this(1, flag, params, list, bottomSheet, behavior)

    /**
     * This constructor requires payload2 to be Serializable and payload4 a Function, and otherwise
     * stores arguments unchanged.
     */
    constructor(flag: Boolean, payload: Any?, payload2: Serializable, payload3: Any?, payload4: Function<*>, changed: Int, caseIndex: Int) : this(caseIndex, flag, payload, payload2, payload3, payload4)

    /**
     * Every case except 4 casts p1 to Composer; only case 4 reads p2. A payload that does not
     * match its case's slot layout fails with a ClassCastException at the cast.
     */
    override fun invoke(p1: Any, p2: Any) {
        when (caseIndex) {
            // No typed constructor sets case 0, so it is reached only through a generic
            // constructor with caseIndex 0.
            0 -> AccountContent(
                this.flag,
                payload as ComposeParams,
                payload2 as User,
                payload3 as AccountUIState,
                payload4 as (Any) -> Unit,
                p1 as Composer,
                ComposeUtils.updateChangedFlags(577)
            )
            // The composable is run through runComposable with a fixed flags value rather than
            // receiving the Composer itself.
            1 -> runComposable(p1 as Composer, ComposeUtils.updateChangedFlags(37385)) {
                MealPlanSheet(
                    payload2 as List<Any>,
                    this.flag,
                    payload3 as MealSuggestionBottomSheet,
                    payload as ComposeParams,
                    payload4 as BottomSheetBehavior<*>
                )
            }
            2 -> runComposable(p1 as Composer, ComposeUtils.updateChangedFlags(73)) {
                DayCell(
                    payload as RechangeViewModel,
                    payload2 as Date,
                    this.flag,
                    payload3 as Modifier2,
                    payload4 as String
                )
            }
            3 -> runComposable(p1 as Composer, ComposeUtils.updateChangedFlags(37385)) {
                MealPlanContent(
                    payload as ComposeParams,
                    this.flag,
                    payload2 as Fragment,
                    payload3 as List<Any>,
                    payload4 as BottomSheetBehavior<*>
                )
            }
            4 -> {
                // Adds the drag amount to the running offset, then recomputes the selection from the text layout.
                val dragAmount = p2 as ChartPoint
                // The offset ref is shared with the caller, so successive drag events accumulate
                // into the same element.
                val offsetStart = payload as Ref.LongRef
                offsetStart.element = ChartPoint.addPacked(offsetStart.element, dragAmount.packed)
                val textField = payload2 as TextFieldController
                val layoutResult = textField.getLayoutResult()
                // Without a layout result, only the offset accumulation happens and the selection
                // is left untouched.
                if (layoutResult != null) {
                    val offsetEnd = payload4 as Ref.LongRef
                    // The pointer position passed to dragTo is offsetEnd plus the accumulated drag
                    // offset.
                    val newOffset = ChartPoint.addPacked(offsetEnd.element, offsetStart.element)
                    textField.dragTo(payload3 as DragState, newOffset)
                    val hasValidSelection = layoutResult.getLayout()
                    val flag = this.flag
                    val inputState = textField.getState()
                    // When flag is true, the start follows the pointer and the end keeps the
                    // current selection end. When false, the start is kept and the end follows the
                    // pointer. The selection packs start in the high 32 bits and end in the low 32
                    // bits, so start 3 and end 7 unpack as 3 and 7.
                    val start = if (flag) {
                        hasValidSelection.offsetFor(textField.currentPosition())
                    } else {
                        val textFieldValue = inputState.getCurrentValue()
                        val selection = textFieldValue.selection
                        (selection shr 32).toInt()
                    }
                    val hasValidSelection2 = if (flag) {
                        val textFieldValue = inputState.getCurrentValue()
                        val selection = textFieldValue.selection
                        (selection and 0xffffffffL).toInt()
                    } else {
                        hasValidSelection.offsetFor(textField.currentPosition())
                    }
                    val textFieldValue2 = inputState.getCurrentValue()
                    val originalSelection = textFieldValue2.selection
                    val inputState2 = inputState.getCurrentValue()
                    // The selection is recomputed from the current value and the chosen start and
                    // end, with SelectionAnchor.handle and the two trailing options off.
                    val computedSelection = textField.computeSelection(
                        inputState2,
                        start,
                        hasValidSelection2,
                        flag,
                        SelectionAnchor.handle,
                        false,
                        false
                    )
                    // If a real selection would be replaced by an unspecified one, the handler
                    // returns early so the existing selection is kept.
                    if (!LayoutScope.isUnspecifiedSelection(originalSelection) && LayoutScope.isUnspecifiedSelection(computedSelection)) {
                        return
                    }
                    inputState.updateSelection(computedSelection)
                }
            }
            // Here the composable is a member of the TabIndicatorDefaults held in payload, called
            // with the Composer directly.
            5 -> (payload as TabIndicatorDefaults).drawIndicatorLine(
                this.flag,
                payload2 as Spec,
                payload3 as TextStyleParams,
                payload4 as ColorOverride,
                p1 as Composer,
                ComposeUtils.updateChangedFlags(114822145)
            )
            // The callbacks sit in payload3 and payload4, and the text value in payload2.
            6 -> runComposable(p1 as Composer, ComposeUtils.updateChangedFlags(28161)) {
                EatCaloriesField(
                    payload2 as TextFieldValue,
                    this.flag,
                    payload as ComposeParams,
                    payload3 as () -> Unit,
                    payload4 as (Any) -> Unit
                )
            }
            // ZalreTecScreen takes the flags and Composer first; payload and payload4 are its
            // two callbacks.
            7 -> ZalreTecScreen(
                ComposeUtils.updateChangedFlags(4097),
                p1 as Composer,
                payload as () -> Unit,
                payload4 as () -> Unit,
                payload2 as ZalreTecImmutable,
                payload3 as Date,
                this.flag
            )
            // CookingStepsSection receives the Composer directly, with arguments in constructor
            // order.
            8 -> CookingStepsSection(
                payload as RecipeUiState,
                payload2 as RecipeViewModel,
                payload3 as List<Any>,
                this.flag,
                payload4 as LambdaSwitch,
                p1 as Composer,
                ComposeUtils.updateChangedFlags(577)
            )
            // payload4 (onChange) is passed before payload3 (onClick), undoing the swap made by
            // the case 9 constructor.
            9 -> ToggleSection(
                payload as Modifier2,
                payload2 as ToggleOption,
                this.flag,
                payload4 as (Any) -> Unit,
                payload3 as () -> Unit,
                p1 as Composer,
                ComposeUtils.updateChangedFlags(385)
            )
            // Two no-argument callbacks follow the list and flag; these come from the generic
            // constructors.
            10 -> BackHandler(
                payload as BackPressHandler,
                payload2 as List<Any>,
                this.flag,
                payload3 as () -> Unit,
                payload4 as () -> Unit,
                p1 as Composer,
                ComposeUtils.updateChangedFlags(1)
            )
            else -> MealPlanBuilderComposables.DayCell(
                payload as Date,
                this.flag,
                payload2 as Modifier2,
                payload3 as String,
                payload4 as PlanCalendarViewModel,
                p1 as Composer,
                ComposeUtils.updateChangedFlags(32777)
            )
        }
    }
}
