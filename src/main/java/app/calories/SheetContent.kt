/*
 * Renders the body of one of three bottom sheets, picked by which constructor built the instance:
 * calorie editing, check-in, or a discount offer. Each public constructor sets only the lateinit
 * fields its own branch reads and passes a kind to the private constructor, and invoke branches on
 * that kind, so a branch never reaches fields another constructor left unset. The calorie branch
 * hands a copy of the user to CaloriesContent and its states to CaloriesEventLambda; the others
 * wrap the scope and sheet state in small lambdas for CheckInContent or DiscountOfferCard. Being a
 * ColumnScope extension, invoke needs a column receiver.
 */
package app.calories

import android.content.Context
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.analytics.flags.ExerciseViewModel
import app.checkin.CheckInCallback
import app.checkin.CheckInContent
import app.discount.DiscountBackLambda
import androidx.activity.compose.ManagedActivityResultLauncher
import app.progress.ui.CaloriesEventLambda
import app.progress.ui.SheetActionLambda
import app.progress.ui.SheetEventLambda
import app.sheet.SheetScopeLambda
import app.progress.compose.CheckInState
import app.ui.actions2.deepCopy
import loading.LoadingOverlay as LoadingContent
import components.SheetHandle
import app.ui.compose4.DiscountOfferCard
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.disccount.TemporaryDiscount
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

@OptIn(ExperimentalMaterial3Api::class)
private class SheetContent {
    /**
     * 0 picks the calorie sheet, 1 the check-in sheet and any other value the discount sheet; it
     * is set once and never changes.
     */
    private val kind: Int

    // Calories sheet
    private lateinit var userState: MutableState<User>
    /**
     * Not read by invoke itself; these states, the two float states and the user state are
     * forwarded to CaloriesEventLambda.
     */
    private lateinit var isAdjustmentActivated: MutableState<Any?>
    private lateinit var isRestoreLabelVisible: MutableState<Any?>
    private lateinit var speedValueAndColor: MutableState<Any?>
    private lateinit var speedValueRemember: MutableFloatState
    private lateinit var targetCalories: MutableFloatState
    private lateinit var exerciseViewModel: ExerciseViewModel
    private lateinit var context: Context
    private lateinit var composeParams: ComposeParams

    // Check-in sheet
    private lateinit var checkInState: CheckInState
    /**
     * Typed only as List<*>; passed through unchanged.
     */
    private lateinit var items: List<*>
    private lateinit var sheetAction: SheetActionLambda
    private lateinit var sheetEvent: SheetEventLambda
    private lateinit var onDismiss: () -> Unit
    private lateinit var primaryCallback: CheckInCallback
    private lateinit var secondaryCallback: CheckInCallback

    // Shared by the check-in and discount sheets
    private lateinit var coroutineScope: CoroutineScope
    /**
     * Set by the check-in and discount constructors only; the calorie constructor leaves both
     * uninitialized, and its branch never reads them.
     */
    private lateinit var sheetState: SheetState

    // Discount sheet
    private var discountState: MutableState<Any?>? = null
    private var discounts: ArrayList<*>? = null
    private lateinit var loadingState: MutableState<Any?>
    private lateinit var sheetRef: Ref.ObjectRef<Any?>
    private lateinit var actionRef: Ref.ObjectRef<Any?>
    /**
     * Forwarded untouched, with dialogState, discountState, discounts and actionRef, to
     * SheetActionLambda.
     */
    private lateinit var launcher: ManagedActivityResultLauncher<Any?, Any?>
    private lateinit var dialogState: MutableState<Any?>

    /**
     * Calories sheet: logs the current calorie and protein goals and shows [CaloriesContent]
     * for a copy of the user.
     *
     * @param userCopyMutableState A mutable state holding a copy of the user data.
     * @param composeParams Parameters required for composing the UI.
     * @param exerciseViewModel Provides the sheet's background color.
     */
    constructor(
        userCopyMutableState: MutableState<User>,
        isAdjustmentActivated: MutableState<Any?>,
        isRestoreLabelVisible: MutableState<Any?>,
        speedValueAndColor: MutableState<Any?>,
        speedValueRemember: MutableFloatState,
        targetCalories: MutableFloatState,
        exerciseViewModel: ExerciseViewModel,
        context: Context,
        composeParams: ComposeParams,
    ) : this(0) {
        // Only the calorie fields are assigned here; kind 0 comes from the this(0) delegation
        // above.
        this.userState = userCopyMutableState
        this.isAdjustmentActivated = isAdjustmentActivated
        this.isRestoreLabelVisible = isRestoreLabelVisible
        this.speedValueAndColor = speedValueAndColor
        this.speedValueRemember = speedValueRemember
        this.targetCalories = targetCalories
        this.exerciseViewModel = exerciseViewModel
        this.context = context
        this.composeParams = composeParams
    }

    /**
     * Displays the discount sale sheet.
     *
     * @param discountState State holding the active temporary discount, if any.
     * @param discounts The offers shown in the sheet.
     * @param loadingState While true, a loading indicator is shown above the offer.
     */
    constructor(
        discountState: MutableState<Any?>?,
        discounts: ArrayList<*>?,
        loadingState: MutableState<Any?>,
        coroutineScope: CoroutineScope,
        sheetState: SheetState,
        sheetRef: Ref.ObjectRef<Any?>,
        actionRef: Ref.ObjectRef<Any?>,
        launcher: ManagedActivityResultLauncher<Any?, Any?>,
        dialogState: MutableState<Any?>,
    ) : this(2) {
        // Either discountState or discounts may be null; the branch turns a null into a null
        // discount or offer list rather than failing.
        this.discountState = discountState
        this.discounts = discounts
        this.loadingState = loadingState
        this.coroutineScope = coroutineScope
        this.sheetState = sheetState
        this.sheetRef = sheetRef
        this.actionRef = actionRef
        this.launcher = launcher
        this.dialogState = dialogState
    }

    /**
     * Displays the check-in sheet.
     */
    constructor(
        checkInState: CheckInState,
        items: List<*>,
        sheetAction: SheetActionLambda,
        sheetEvent: SheetEventLambda,
        onDismiss: () -> Unit,
        primaryCallback: CheckInCallback,
        secondaryCallback: CheckInCallback,
        coroutineScope: CoroutineScope,
        sheetState: SheetState,
    ) : this(1) {
        // Check-in fields pass to CheckInContent in the same order they arrive here.
        this.checkInState = checkInState
        this.items = items
        this.sheetAction = sheetAction
        this.sheetEvent = sheetEvent
        this.onDismiss = onDismiss
        this.primaryCallback = primaryCallback
        this.secondaryCallback = secondaryCallback
        this.coroutineScope = coroutineScope
        this.sheetState = sheetState
    }

    /**
     * Runs before every public constructor body; its default of 0 matches the calorie kind.
     */
    private constructor(kind: Int = 0) {
        this.kind = kind
    }

    @Composable
    operator fun ColumnScope.invoke() {
        when (kind) {
            0 -> {
                // The column fills the width and paints the background color taken from
                // exerciseViewModel.
                Column(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .background(exerciseViewModel.backgroundColor())
                ) {
                    // Both logs dereference preferences with !!, so a user without preferences
                    // throws during composition before the handle is drawn.
                    Log.d(
                        "targetCalories",
                        userState.value.preferences!!.caloriesAndMacrosPreference.caloriesGoal.toString()
                    )
                    Log.d(
                        "targetCalories",
                        userState.value.preferences!!.caloriesAndMacrosPreference.proteinsGoal.toString()
                    )
                    SheetHandle()
                    // The content gets the deepCopy result rather than userState.value, while
                    // CaloriesEventLambda keeps userState itself; the copy is not remembered, so
                    // it is redone on every recomposition of this column.
                    val user = userState.value.deepCopy()
                    CaloriesContent(
                        composeParams,
                        user,
                        CaloriesEventLambda(
                            userState,
                            isAdjustmentActivated,
                            isRestoreLabelVisible,
                            speedValueAndColor,
                            speedValueRemember,
                            targetCalories,
                            exerciseViewModel,
                            context,
                            composeParams
                        )
                    )
                }
            }
            1 -> {
                // Only the scope and sheet state are wrapped, in SheetScopeLambda; the rest reach
                // CheckInContent as given.
                CheckInContent(
                    SheetScopeLambda(coroutineScope, sheetState, 3),
                    checkInState,
                    items,
                    sheetAction,
                    sheetEvent,
                    onDismiss,
                    primaryCallback,
                    secondaryCallback
                )
            }
            else -> {
                // fillMaxSize lets the loading overlay and the offer card share the full sheet
                // area.
                Box(
                    modifier = Modifier.fillMaxSize()
                ) {

                    // loadingState must hold a Boolean here; null or any other type makes the cast
                    // throw.
                    if (loadingState.value as Boolean) {
                        LoadingContent(null, {})
                    }

                    // The nullable cast yields null when the state is missing or empty, but a
                    // value of another type throws ClassCastException.
                    val discount = discountState?.value as TemporaryDiscount?
                    DiscountOfferCard(
                        null,
                        discounts?.toList(),
                        null,
                        discount,
                        DiscountBackLambda(coroutineScope, sheetState, sheetRef, 1),
                        SheetActionLambda(discountState, discounts, actionRef, launcher, dialogState)
                    )
                }
            }
        }
    }
}
