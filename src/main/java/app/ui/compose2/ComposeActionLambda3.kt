/*
 * Acts as a one-argument callback whose behaviour is picked by caseIndex, which each public
 * constructor sets. Case 0 reacts to a planner switch toggle. Case 1 cleans a measurement text
 * field and checks it against an upper limit. Any other index updates text-field layout
 * coordinates. Each constructor stores its arguments in the five untyped slots, and invoke casts
 * them back to the types that constructor took, so one slot holds a different type in each case.
 * invoke reads p1 as a Boolean, an AnnotatedText or Coordinates in those cases, and an argument of
 * the wrong type fails with a ClassCastException.
 */
package app.ui.compose2

import app.planner2.isPremium
import android.content.Context
import androidx.compose.runtime.MutableState
import app.helpers.AppHelpers
import app.actions.UpdateCallbackHandler
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.alertforms.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import pf.AnnotatedText
import ui2.TextDrawer
import ui2.OffsetMap
import ui2.SelectionRange
import zalretec.ZalreTecErrorData
import zalretec.PlanComposeContentWithArgs as ZalreTecType
import units.UnitConverter
import app.util.StringUtils
import app.chat.ui.extractNumbers
import shapes.Coordinates
import handlers.DialogCallback
import textfield.FieldState
import textfield.FieldStateSync
import textfield.HandleMode
import platform.WindowStatus
import platform.WindowStatusImpl
import selection.SelectionController
import visibility.HandleChecks
import layoutactions.CoordinatesAction
import geometry.CoordinateBounds

// One callback class shared by several compose actions; caseIndex selects the action.
class ComposeActionLambda3 private constructor(
    private val caseIndex: Int,
    private val flag: Boolean,
    private val primary: Any?,
    private val secondary: Any?,
    private val tertiary: Any?,
    private val quaternary: Any?,
    private val quinary: Any?
) : (Any?) -> Unit {

    /**
     * Builds case 0: flag gates the whole action, and invoke reads the three states, in slot
     * order, as MutableState<Boolean>, MutableState<User?> and MutableState<Boolean>.
     */
    constructor(
        flag: Boolean,
        primary: ComposeParams,
        secondary: Context,
        tertiary: MutableState<*>,
        quaternary: MutableState<*>,
        quinary: MutableState<*>
    ) : this(0, flag, primary, secondary, tertiary, quaternary, quinary)

    /**
     * Builds case 1: flag chooses whether the limits go through UnitConverter before the value is
     * compared with them.
     */
    constructor(
        primary: String,
        secondary: (AnnotatedText) -> Unit,
        tertiary: AnnotatedText,
        quaternary: String,
        flag: Boolean,
        quinary: (ZalreTecErrorData) -> Unit
    ) : this(1, flag, primary, secondary, tertiary, quaternary, quinary)

    /**
     * Builds case 2, which invoke handles in its else branch; flag gates everything after the
     * coordinates are stored.
     */
    constructor(
        primary: FieldState,
        flag: Boolean,
        secondary: WindowStatus,
        tertiary: SelectionController,
        quaternary: AnnotatedText,
        quinary: OffsetMap
    ) : this(2, flag, primary, secondary, tertiary, quaternary, quinary)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        // Any index other than 0 or 1 falls to the else branch, which serves the third
        // constructor's index 2.
        when (caseIndex) {
            0 -> {
                val check = p1 as Boolean
                val params = primary as ComposeParams
                val context = secondary as Context
                val finalDate = tertiary as MutableState<Boolean>
                val showWarning = quaternary as MutableState<User?>
                val selectedPlan = quinary as MutableState<Boolean>
                // When flag is false, case 0 does nothing with the toggle value.
                if (flag) {
                    // The view model, its user value and later the fragment are force-unwrapped,
                    // so a null in any of them throws.
                    val sharedViewModel = params.menuSharedViewModel!!
                    val user = sharedViewModel.userLiveData.value!!
                    // Non-premium users never see a dialog; they are sent to the activity with
                    // this source tag whatever check holds.
                    if (!user.isPremium()) {
                        AppHelpers.startFragmentActivity(params, source = "SWITCH_AUTOMATED_PLAN")
                    } else if (check) {
                        val fragment = params.fragment!!
                        val title = context.getString(2132021606)
                        val binding = context.getString(2132021608)
                        val message = context.getString(2132017212)
                        val negative = context.getString(2132017559)
                        // Turning on: nothing changes until a button runs, and the dialog cannot
                        // be cancelled; DialogActionLambda and PlanMenuAction get the same
                        // finalDate and showWarning states this call holds.
                        val dia = AlertDialogObject(
                            title,
                            binding,
                            firstButtonText = message,
                            secondButtonText = negative,
                            firstButtonAction = DialogActionLambda(finalDate, params, showWarning),
                            secondButtonAction = PlanMenuAction(finalDate, params, context, showWarning, selectedPlan),
                            isCancelable = false
                        )
                        ViewUtils.showAlertDialog(fragment, dia)
                    } else {
                        val fragment = params.fragment!!
                        val title = context.getString(2132021601)
                        val binding = context.getString(2132021602)
                        val message = context.getString(2132022026)
                        val negative = context.getString(2132019830)
                        // Turning off: the dialog is shown, but the code below switches the
                        // planner off at once, without waiting for either button.
                        val dia = AlertDialogObject(
                            title,
                            binding,
                            firstButtonText = message,
                            secondButtonText = negative,
                            firstButtonAction = DialogCallback(19),
                            secondButtonAction = PayWallLauncher(params, context, selectedPlan, 4),
                            isCancelable = false,
                            isDismissible = false,
                            onDismiss = UpdateCallbackHandler(19)
                        )
                        ViewUtils.showAlertDialog(fragment, dia)
                        // The user comes from showWarning, not from the shared view model, and is
                        // changed in place before being sent along with the change map.
                        val updatedUser = showWarning.value!!
                        updatedUser.diet.isPlannerOn = false
                        val date = hashMapOf("planificador" to false)
                        println("check state $check date $date")
                        // Resetting finalDate here shows the off state in the UI at once, before
                        // applyPlanChanges runs.
                        finalDate.value = false
                        val planViewModel = params.planViewModel!!
                        planViewModel.applyPlanChanges(date, updatedUser)
                    }
                }
            }
            1 -> {
                val newValue = p1 as AnnotatedText
                val unit = primary as String
                val currentValue = tertiary as AnnotatedText
                val measureType = quaternary as String
                val onTextChanged = secondary as (AnnotatedText) -> Unit
                val onMeasure = quinary as (ZalreTecErrorData) -> Unit
                // The unit is taken off the incoming text before filtering, and the result is
                // checked against the placeholder next.
                val cleanText = StringUtils.replaceSuffix(newValue.content.text, unit, newValue.content.text)
                // For the placeholder, the previous value is kept and its cursor is collapsed just
                // before the unit; text of length 6 with a 3-character unit puts it at 3.
                if (cleanText == "- -") {
                    val newCursor = currentValue.content.text.length - unit.length
                    onTextChanged(currentValue.copy(selection = TextDrawer.collapsedAt(newCursor, newCursor)))
                } else {
                    // Keeps digits and only the first dot, so "12.3.4" becomes "12.34", and
                    // letters or spaces are dropped.
                    val filtered = StringBuilder()
                    var hasDecimal = false
                    cleanText.forEach { char ->
                        if (char.isDigit()) {
                            filtered.append(char)
                        } else if (char == '.' && !hasDecimal) {
                            filtered.append(char)
                            hasDecimal = true
                        }
                    }
                    // The upper 32 bits of the packed selection give the offset that is used as
                    // the cursor in the raw text.
                    val toIndex = (newValue.selection shr 32).toInt()
                    val cursor = newValue.content.text.substring(0, toIndex)
                    // Counting the same kept characters before that offset maps the cursor into
                    // the filtered text: "1a2." before the cursor gives 3.
                    var cursorPos = 0
                    var hasDecimal1 = false
                    cursor.forEach { char ->
                        if (char.isDigit()) {
                            cursorPos++
                        } else if (char == '.' && !hasDecimal1) {
                            cursorPos++
                            hasDecimal1 = true
                        }
                    }
                    // If the result of extractNumbers does not parse as a double, no error data is
                    // built.
                    val valueDouble = extractNumbers(filtered.toString()).toDoubleOrNull()
                    val errorData = if (valueDouble != null) {
                        // Measure types not listed get no range, so they never report an error.
                        val range = when (measureType) {
                            "Chest" -> if (flag) Pair(UnitConverter.toDisplayUnit(30.0), UnitConverter.toDisplayLimit(200.0)) else Pair(30.0, 200.0)
                            "Neck" -> if (flag) Pair(UnitConverter.toDisplayUnit(20.0), UnitConverter.toDisplayLimit(80.0)) else Pair(20.0, 80.0)
                            "Waist" -> if (flag) Pair(UnitConverter.toDisplayUnit(40.0), UnitConverter.toDisplayLimit(250.0)) else Pair(40.0, 250.0)
                            "Hip" -> if (flag) Pair(UnitConverter.toDisplayUnit(40.0), UnitConverter.toDisplayLimit(250.0)) else Pair(40.0, 250.0)
                            else -> null
                        }
                        val measureTypeEnum = when (measureType) {
                            "Chest" -> ZalreTecType.CHEST
                            "Neck" -> ZalreTecType.NECK
                            "Waist" -> ZalreTecType.WAIST
                            "Hip" -> ZalreTecType.HIP
                            else -> null
                        }
                        // Only the upper limit is reported while typing.
                        if (range != null && measureTypeEnum != null && !(valueDouble < range.second)) {
                            // A value at or above the upper limit is reported; for Chest without
                            // flag, 200.0 reports and 199.9 does not. The lower limit is only
                            // carried in the error data.
                            ZalreTecErrorData(measureTypeEnum, range.first, range.second)
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                    // The error callback runs before the text update, and the cleaned text is
                    // applied either way.
                    if (errorData != null) {
                        onMeasure(errorData)
                    }
                    // The unit is always added back, and the cursor is clamped to the filtered
                    // length so it never lands inside the unit.
                    val finalCleanText = filtered.toString() + unit
                    val finalCursor = cursorPos.coerceIn(0, filtered.length)
                    onTextChanged(AnnotatedText(finalCleanText, TextDrawer.collapsedAt(finalCursor, finalCursor)))
                }
            }
            else -> {
                // The new coordinates are stored on the field state and on its layout proxy, if
                // there is one, even when flag is false.
                val offset = p1 as Coordinates
                val fieldState = primary as FieldState
                fieldState.layoutCoordinates = offset
                fieldState.layoutProxy()?.innerCoordinates = offset
                if (flag) {
                    val controller = tertiary as SelectionController
                    val textValue = quaternary as AnnotatedText
                    // In Selection mode the toolbar is shown only when toolbarVisible is set and
                    // the window is active, and both selection handles are recomputed; in Cursor
                    // mode only the cursor handle is.
                    if (fieldState.handleMode() == HandleMode.Selection) {
                        if (fieldState.toolbarVisible.value as Boolean && (secondary as WindowStatusImpl).isActive()) {
                            controller.showToolbar()
                        } else {
                            controller.hideToolbar()
                        }
                        fieldState.startHandleVisible.value = HandleChecks.isHandleVisible(controller, true)
                        fieldState.endHandleVisible.value = HandleChecks.isHandleVisible(controller, false)
                        // In Selection mode the cursor handle's visibility follows whether the
                        // selection is collapsed.
                        fieldState.cursorHandleVisible.value = SelectionRange.isCollapsed(textValue.selection)
                    } else if (fieldState.handleMode() == HandleMode.Cursor) {
                        fieldState.cursorHandleVisible.value = HandleChecks.isHandleVisible(controller, true)
                    }
                    val mapping = quinary as OffsetMap
                    // The field state is synced with the text and the offset mapping before the
                    // layout is pushed to the input session.
                    FieldStateSync.update(fieldState, textValue, mapping)
                    val proxy = fieldState.layoutProxy()
                    if (proxy != null) {
                        val session = fieldState.inputSession
                        // The layout reaches the platform input only when there is a session, the
                        // field has focus, the inner coordinates are attached and a container
                        // exists.
                        if (session != null && fieldState.hasFocus()) {
                            val inner = proxy.innerCoordinates
                            if (inner != null && inner.isAttached()) {
                                val container = proxy.containerCoordinates
                                if (container != null) {
                                    // The window bounds come from the inner coordinates alone, and
                                    // the local bounds come from the inner coordinates relative to
                                    // the container.
                                    val action = CoordinatesAction(inner, 16)
                                    val windowBounds = CoordinateBounds.boundsOf(inner)
                                    val localBounds = inner.localBoundsOf(container, false)
                                    // Only the session that is still current receives the new layout.
                                    if (session.service.currentSession.get() == session) {
                                        session.platformInput.updateLayout(
                                            textValue,
                                            mapping,
                                            proxy.layoutResult,
                                            action,
                                            windowBounds,
                                            localBounds
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
