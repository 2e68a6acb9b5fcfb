/*
 * Draws one of several Compose UI sections, chosen by the integer `branch` field, and is called as
 * a three-argument function with a scope, a composer object and an integer of change flags. Each
 * secondary constructor takes a fixed set of typed inputs, stores them in the seven untyped fields
 * in its own order, and sets `branch` to 1, 3, 4, 5 or 6. Branches 0 and 2 can only be reached
 * through the primary constructor. `invoke` casts the fields back to the types its branch expects,
 * so each constructor's field mapping and the casts in its branch must change together. The
 * sections are:<br>• a column of five toggled sections sharing one set<br>• a cancellation flow
 * screen<br>• a block with an optional title, message and headers<br>• a form with name, size and
 * unit fields and a save button<br>• a wrapper around ZalreTecScreen<br>• a three-step navigation
 * host<br>• a calendar with a confirm button
 */
package app.meal.actions

import android.content.Context
import app.analytics.flags.ExerciseViewModel
import app.analytics.flags.ThemePalette
import app.compose.lambda.StateChangeCallback
import app.compose.lambda.StateSetterAction
import app.importdata.ui.CalendarSectionBridge as CalendarSectionKt
import draleto.lambdas.FunctionDispatcher
import app.meal.serving.SaveCustomServingAction
import app.meal.serving.ServingContent
import app.paywall.BackstackActionHandler
import app.paywall.BackstackActions
import app.paywall.CancellationFlowScreen
import app.progress.compose.SelectionCallback
import app.progress.lambdas.StateCallbackLambda
import app.progress.lambdas.StateResetLambda
import app.progress.sheet.SheetNavLambda
import app.progress.sheet.StepContent
import app.progress.sheet.StepOneRoute
import app.progress.sheet.StepThreeRoute
import app.progress.sheet.StepTwoRoute
import app.progress.ui.ZalreTecSheet
import app.ui.callbacks4.CallbackDispatcher
import app.ui.common.SectionHeaders
import app.ui.compose2.ActionDispatcher
import app.ui.compose2.LambdaDispatcher
import app.ui.compose2.ParamsLambda
import app.ui.compose2.ParamsStateLambda
import app.ui.compose2.SheetDispatchLambda
import app.ui.compose2.StateNavigationLambda
import app.ui.dialogs.DialogContentLambda
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.RegularItem
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.dataclass.PaywallProductUiState
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.CustomServing
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ZalreTecImmutable
import java.util.Date
import P0.B1_2
import P0.I2_2
import androidx.compose.material3.Shapes
import P0.a3_2
import P0.a
import R1.a
import o1.j
import P0.h3_2
import P0.l4_2
import androidx.compose.runtime.State
import T0.h1_2
import Vc.z0_2
import p0.g0_2
import p0.j0_2
import l5.h
import T0.*
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState

@Suppress("UNCHECKED_CAST")
class ComposeSectionRenderer(
    @JvmField val primary: Any?,
    @JvmField val stateA: Any?,
    @JvmField val stateB: Any?,
    @JvmField val stateC: Any?,
    @JvmField val stateD: Any?,
    @JvmField val secondary: Any?,
    @JvmField val extra: Any?,
    @JvmField val branch: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Builds branch 3:<br>• stateA holds the CustomServing (or null) that seeds the text
     * fields<br>• stateB holds the Boolean that triggers stateD after drawing<br>• stateC supplies
     * the text and border colors<br>• primary feeds the field click lambdas and the save
     * action<br>• secondary is the Context for the picker dialog and the save action<br>• extra is
     * the RegularItem passed to SaveCustomServingAction<br>Parameter order differs from field
     * order, so callers must follow this signature, not the field list.
     */
    constructor(
        stateA: androidx.compose.runtime.MutableState<*>,
        stateC: ExerciseViewModel,
        stateD: LambdaDispatcher,
        primary: ComposeParams,
        secondary: Context,
        extra: RegularItem,
        stateB: androidx.compose.runtime.MutableState<*>,
    ) : this(primary, stateA, stateB, stateC, stateD, secondary, extra, 3)

    /**
     * Builds branch 4. Both this constructor and the else-branch constructor start with a Date, so
     * overload resolution relies on the second parameter: ZalreTecImmutable here, Date there.
     * secondary and extra are the two actions that get wrapped in SheetDispatchLambda. stateA is
     * the state handed to the dismiss callback.
     */
    constructor(
        primary: Date,
        stateB: ZalreTecImmutable,
        stateC: kotlinx.coroutines.CoroutineScope,
        stateD: h3_2,
        secondary: Function0<Unit>,
        extra: Function0<Unit>,
        stateA: androidx.compose.runtime.MutableState<*>,
    ) : this(primary, stateA, stateB, stateC, stateD, secondary, extra, 4)

    /**
     * Builds the else branch. primary, stateB and secondary are three Dates that reach
     * calendarSection in that order around the other arguments. stateD receives selections through
     * SelectionCallback. extra is paired with the selected-date state (stateA) in the confirm
     * callback.
     */
    constructor(
        primary: Date,
        stateB: Date,
        stateC: String,
        stateA: androidx.compose.runtime.MutableState<*>,
        stateD: Function1<Date?, Unit>,
        secondary: Date,
        extra: Function1<Date?, Unit>,
    ) : this(primary, stateA, stateB, stateC, stateD, secondary, extra, 6)

    /**
     * Builds branch 1. The branch-5 constructor also starts with an l5.g_2, so overload resolution
     * relies on the second parameter: Ref.ObjectRef here, CoroutineScope there. The three
     * MutableState<*> arguments are later cast to MutableStates of specific element types inside
     * branch 1.
     */
    constructor(
        primary: l5.g_2,
        stateD: kotlin.jvm.internal.Ref.ObjectRef<*>,
        stateA: androidx.compose.runtime.MutableState<*>,
        stateB: androidx.compose.runtime.MutableState<*>,
        secondary: PaywallProductUiState,
        stateC: androidx.compose.runtime.MutableState<*>,
        extra: Context,
    ) : this(primary, stateA, stateB, stateC, stateD, secondary, extra, 1)

    /**
     * Builds branch 5. The step contents receive the states as follows:<br>• stateA and stateB go
     * to step one<br>• stateC goes to step two<br>• stateB and stateC go to step three<br>stateD
     * (the scope) and secondary (the h3_2) go to steps one and three. extra, the
     * kotlin.jvm.internal.A_2, goes to all three steps.
     */
    constructor(
        primary: l5.g_2,
        stateD: kotlinx.coroutines.CoroutineScope,
        secondary: h3_2,
        extra: kotlin.jvm.internal.A_2,
        stateA: androidx.compose.runtime.MutableState<*>,
        stateB: androidx.compose.runtime.MutableState<*>,
        stateC: androidx.compose.runtime.MutableState<*>,
    ) : this(primary, stateA, stateB, stateC, stateD, secondary, extra, 5)

    /**
     * The scope argument is not read by any branch. composerArg is cast to T0.n_2 and then to
     * T0.s_2 for most calls. changedArg must be a Number in every branch except 0, which ignores
     * it. Any branch value other than 0 to 5 falls to the else block. So 6, and also any
     * out-of-range number, draws the calendar section.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?) {
        when (this.branch) {
            // Unlike the other branches, this one reads no change flags and has no early exit, so
            // its whole body runs on each call.
            0 -> {
                // Column of filter sections sharing one selection set
                val composer = composerArg as T0.n_2
                val base = h1.o_2.d
                // Builds the column policy from p0.i_2.c and h1.c_2.p with flag 0. Branch 3 and
                // the else branch build their columns from the same pair. Branch 2's outer column
                // instead uses h1.c_2.q with flag 48.
                val columnPolicy = p0.r_2.a(p0.i_2.c, h1.c_2.p, composer, 0)
                val composerImpl = composer as T0.s_2
                // The hashCode of T is compared further down with what U() returns, to decide
                // whether z0_2.n must run.
                val compoundKey = composerImpl.T.hashCode()
                val localMap = composerImpl.m()
                val materialized = h1.a_2.c(composer, base)
                val nodeFactory = G1.j_2.b
                // Every layout block in this class follows the same sequence. First m0, then
                // l(nodeFactory) when S is true or w0() otherwise, then four writes: G1.j_2.f,
                // G1.j_2.e, G1.j_2.g (through z0_2.n) and G1.j_2.d. Keep this order when adding
                // another layout.
                composerImpl.m0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.w0()
                }
                T0.t_2.G(composer, G1.j_2.f, columnPolicy)
                T0.t_2.G(composer, G1.j_2.e, localMap)
                val setCompoundKey = G1.j_2.g
                // z0_2.n runs when S is true or when U() returns a value unequal to compoundKey.
                // For example, on a later pass where U() returns the same hash, the call is
                // skipped.
                if (composerImpl.S || composerImpl.U() != compoundKey) {
                    z0_2.n(compoundKey, composerImpl, compoundKey, setCompoundKey)
                }
                T0.t_2.G(composer, G1.j_2.d, materialized)
                // primary must be a ComposeParams here. d_2.c and d_2.a each receive it, with flag
                // 8, before the five sections are drawn.
                val params = primary as ComposeParams
                com.bumptech.glide.d_2.c(params, composer, 8)
                com.bumptech.glide.d_2.a(params, composer, 8)
                val firstState = stateA as androidx.compose.runtime.MutableState<*>
                // Each section takes its Boolean from its own field, in this order: stateA,
                // stateC, stateD, secondary, extra. A null or non-Boolean value in any of them
                // makes the cast throw before that section is drawn.
                val firstShown = firstState.value as Boolean
                // stateB holds the one Set shared by all five sections. It is re-read and cast
                // before each section, so all five receive whatever the state holds at that point.
                val selectionState: State<*> = stateB as androidx.compose.runtime.MutableState<*>
                val firstSelection = selectionState.value as Set<*>
                composerImpl.i0(665809308)
                // A new StateSetterAction is made and stored through t0 only when U() returns
                // Composer.Empty. Otherwise the returned object is cast and used as the setter. The same
                // pattern repeats for all five sections, each with a distinct tag (7 to 11).
                var firstSetter = composerImpl.U()
                val empty = Composer.Empty
                if (firstSetter === empty) {
                    firstSetter = StateSetterAction(firstState, 7)
                    composerImpl.t0(firstSetter)
                }
                val onFirstChange = firstSetter as (Any?) -> Unit
                composerImpl.r(false)
                // Each section receives four things, with flag 3648: its Boolean, params, the
                // shared set and its own setter. The called d_2 function differs per section, in
                // this order: t, h, n, j, b.
                com.bumptech.glide.d_2.t(firstShown, params, firstSelection, onFirstChange, composer, 3648)
                val secondState = stateC as androidx.compose.runtime.MutableState<*>
                val secondShown = secondState.value as Boolean
                val secondSelection = selectionState.value as Set<*>
                composerImpl.i0(665813508)
                var secondSetter = composerImpl.U()
                if (secondSetter === empty) {
                    secondSetter = StateSetterAction(secondState, 8)
                    composerImpl.t0(secondSetter)
                }
                val onSecondChange = secondSetter as (Any?) -> Unit
                composerImpl.r(false)
                com.bumptech.glide.d_2.h(secondShown, params, secondSelection, onSecondChange, composer, 3648)
                val thirdState = stateD as androidx.compose.runtime.MutableState<*>
                val thirdShown = thirdState.value as Boolean
                val thirdSelection = selectionState.value as Set<*>
                composerImpl.i0(665817920)
                var thirdSetter = composerImpl.U()
                if (thirdSetter === empty) {
                    thirdSetter = StateSetterAction(thirdState, 9)
                    composerImpl.t0(thirdSetter)
                }
                val onThirdChange = thirdSetter as (Any?) -> Unit
                composerImpl.r(false)
                com.bumptech.glide.d_2.n(thirdShown, params, thirdSelection, onThirdChange, composer, 3648)
                val fourthState = secondary as androidx.compose.runtime.MutableState<*>
                val fourthShown = fourthState.value as Boolean
                val fourthSelection = selectionState.value as Set<*>
                composerImpl.i0(665821529)
                var fourthSetter = composerImpl.U()
                if (fourthSetter === empty) {
                    fourthSetter = StateSetterAction(fourthState, 10)
                    composerImpl.t0(fourthSetter)
                }
                val onFourthChange = fourthSetter as (Any?) -> Unit
                composerImpl.r(false)
                com.bumptech.glide.d_2.j(fourthShown, params, fourthSelection, onFourthChange, composer, 3648)
                val fifthState = extra as androidx.compose.runtime.MutableState<*>
                val fifthShown = fifthState.value as Boolean
                val fifthSelection = selectionState.value as Set<*>
                composerImpl.i0(665825311)
                var fifthSetter = composerImpl.U()
                if (fifthSetter === empty) {
                    fifthSetter = StateSetterAction(fifthState, 11)
                    composerImpl.t0(fifthSetter)
                }
                val onFifthChange = fifthSetter as (Any?) -> Unit
                composerImpl.r(false)
                com.bumptech.glide.d_2.b(fifthShown, params, fifthSelection, onFifthChange, composer, 3648)
                // Branch 0 and the else branch end with oe.b0_2.q, given base, a spacing value
                // (80f here, 24f there) and true. Branches 2, 3 and 4 end with a bare r(true).
                oe.b0_2.q(base, 80f, composer, composerImpl, true)
            }
            // Draws CancellationFlowScreen. Its arguments are:<br>• the Modifier companion<br>• a
            // BackstackActionHandler over the l5.g_2 with tag 8<br>• BackstackActions with tag 2
            // over the Ref and the l5.g_2<br>• an ActionDispatcher holding the three states, the
            // product, the l5.g_2 and the Context
            1 -> {
                val composer = composerArg as T0.n_2
                val changed = (changedArg as Number).toInt()
                // The body is skipped only when the flags masked with 0x51 equal exactly 16 and
                // J() returns true; then c0() is the only call. For example, changed = 16 masks to
                // 16, so J() decides. changed = 17 masks to 17 and changed = 80 masks to 80, so
                // the body runs whatever J() returns. The same test opens branches 1 to 5 and the
                // else branch.
                if ((changed and 0x51) == 16 && (composer as T0.s_2).J()) {
                    composer.c0()
                } else {
                    val navController = primary as l5.g_2
                    val backHandler = BackstackActionHandler(navController, 8)
                    val ref = stateD as kotlin.jvm.internal.Ref.ObjectRef<*>
                    // stateD must be a Ref.ObjectRef. Its element is never read here; the Ref is
                    // only handed to BackstackActions.
                    val backActions = BackstackActions(2, ref, navController)
                    val secondState = stateB as androidx.compose.runtime.MutableState<com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User?>
                    val product = secondary as PaywallProductUiState
                    // These generic casts check only that each object is a MutableState, because
                    // element types are erased. A state holding a different element type causes no
                    // failure here; it fails only where its value is later used as the expected
                    // type.
                    val firstState = stateA as androidx.compose.runtime.MutableState<com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.dataclass.PriveRiaUIState?>
                    val thirdState = stateC as androidx.compose.runtime.MutableState<app.pricing.ProductPriceState?>
                    val context = extra as Context
                    CancellationFlowScreen(
                        androidx.compose.ui.Modifier, backHandler, backActions,
                        ActionDispatcher(firstState, secondState, navController, product, thirdState, context),
                        composer, 0
                    )
                }
            }
            // Only the primary constructor sets branch 2. The fields mean:<br>• primary: an
            // optional title<br>• stateA: an optional message<br>• stateB and stateC: optional
            // header labels<br>• stateD and extra: the zero-argument actions for those labels<br>•
            // secondary: the h.d_2 paired with each action<br>A null input drops its part of the
            // layout.
            2 -> {
                val composer = composerArg as T0.n_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as T0.s_2).J()) {
                    composer.c0()
                } else {
                    val base = h1.o_2.d
                    // spacing (24f) is used twice: in b_2.k for the outer modifier, and in c_2.h
                    // for the spacer before the header block. Changing it moves both.
                    val fullWidth = androidx.compose.foundation.layout.c_2.f(base, 1f)
                    val spacing = 24f
                    val padded = androidx.compose.foundation.layout.b_2.k(fullWidth, spacing)
                    val horizontalAlignment = h1.c_2.q
                    val arrangement = p0.i_2.c
                    val columnPolicy = p0.r_2.a(arrangement, horizontalAlignment, composer, 48)
                    val composerImpl = composer as T0.s_2
                    val compoundKey = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materialized = h1.a_2.c(composer, padded)
                    val nodeFactory = G1.j_2.b
                    composerImpl.m0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.w0()
                    }
                    val setMeasurePolicy = G1.j_2.f
                    T0.t_2.G(composer, setMeasurePolicy, columnPolicy)
                    val setLocalMap = G1.j_2.e
                    T0.t_2.G(composer, setLocalMap, localMap)
                    val setCompoundKey = G1.j_2.g
                    if (composerImpl.S || composerImpl.U() != compoundKey) {
                        z0_2.n(compoundKey, composerImpl, compoundKey, setCompoundKey)
                    }
                    val setModifier = G1.j_2.d
                    T0.t_2.G(composer, setModifier, materialized)
                    // Each optional part sits between an i0 call with its own constant and an
                    // r(false). Both calls run whether or not the if body does. Keep each pair
                    // outside its if, so the call sequence is the same on every pass.
                    composerImpl.i0(1868640836)
                    val title = primary as String?
                    if (title != null) {
                        // Title and message both start from the style read through k(l4_2.a) and
                        // the same color call, and both pass 3 and 0L at the same positions. The
                        // title uses size T(18) and fontWeight. The message uses T(14) with a null
                        // weight and a different id for its gb.f_2.d font.
                        val textStyle = composerImpl.k(l4_2.a) as R1.Y_2
                        val titleColor = md.c_2.o(composer, 2131099815)
                        val fontWeight = V1.u_2.k
                        l4_2.b(
                            title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            R1.Y_2.a(
                                textStyle, titleColor, b4.b_2.T(18), fontWeight,
                                gb.f_2.d(app.navigation.J_2.l(2131296287)), 0L, null, 3, 0L, null, null, 16744408
                            ),
                            composer, 0, 0, 131070
                        )
                        p0.d_2.d(composer, androidx.compose.foundation.layout.c_2.h(base, 16f))
                    }
                    composerImpl.r(false)
                    composerImpl.i0(2093933886)
                    val message = stateA as String?
                    if (message != null) {
                        l4_2.b(
                            message, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            R1.Y_2.a(
                                composerImpl.k(l4_2.a) as R1.Y_2, md.c_2.o(composer, 2131099815),
                                b4.b_2.T(14), null, gb.f_2.d(app.navigation.J_2.l(2131296286)), 0L, null, 3, 0L, null,
                                null, 16744412
                            ),
                            composer, 0, 0, 131070
                        )
                    }
                    composerImpl.r(false)
                    composerImpl.i0(1868679354)
                    val firstLabel = stateB as String?
                    val secondLabel = stateC as String?
                    if (firstLabel != null || secondLabel != null) {
                        p0.d_2.d(composer, androidx.compose.foundation.layout.c_2.h(base, spacing))
                        val innerWidth = androidx.compose.foundation.layout.c_2.f(base, 1f)
                        val innerPolicy = p0.r_2.a(arrangement, h1.c_2.p, composer, 0)
                        val innerKey = composerImpl.T.hashCode()
                        val innerLocalMap = composerImpl.m()
                        val innerMaterialized = h1.a_2.c(composer, innerWidth)
                        composerImpl.m0()
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory)
                        } else {
                            composerImpl.w0()
                        }
                        T0.t_2.G(composer, setMeasurePolicy, innerPolicy)
                        T0.t_2.G(composer, setLocalMap, innerLocalMap)
                        if (composerImpl.S || composerImpl.U() != innerKey) {
                            z0_2.n(innerKey, composerImpl, innerKey, setCompoundKey)
                        }
                        T0.t_2.G(composer, setModifier, innerMaterialized)
                        composerImpl.i0(1402659962)
                        val empty = Composer.Empty
                        // secondary is cast to h.d_2 only inside this block. When both labels are
                        // null it is never read or cast.
                        val owner = secondary as h.d_2
                        if (firstLabel != null && firstLabel.length > 0) {
                            val firstModifier = androidx.compose.foundation.layout.c_2.h(base, 50f)
                            composerImpl.i0(1402667566)
                            val firstAction = stateD as () -> Unit
                            // `or` is not short-circuit, so g runs for both firstAction and owner
                            // on every pass. The callback is rebuilt when either g call returns
                            // true or U() returns Composer.Empty. Otherwise the object U()
                            // returned is reused as the click handler.
                            val firstInvalid = composerImpl.g(firstAction) or composerImpl.g(owner)
                            var firstSlot = composerImpl.U()
                            if (firstInvalid || firstSlot === empty) {
                                // StateChangeCallback with tag 0 pairs owner with firstAction. The
                                // second header uses the same class with tag 1 and secondAction.
                                firstSlot = StateChangeCallback(firstAction, owner, 0)
                                composerImpl.t0(firstSlot)
                            }
                            val onFirstClick = firstSlot as () -> Unit
                            composerImpl.r(false)
                            // The two headers differ in their arguments. The first passes
                            // firstModifier (50f through c_2.h) with flags 6 and 506. The second
                            // passes a null modifier, the color from o1.I_2.c(0), 2131099815, and
                            // flags 24576 and 363.
                            SectionHeaders.SectionHeader(
                                firstModifier, false, firstLabel, null, 0L, null, false, 0, 0f, onFirstClick,
                                composer, 6, 506
                            )
                        }
                        composerImpl.r(false)
                        composerImpl.i0(1402673122)
                        if (secondLabel != null && secondLabel.length > 0) {
                            val transparent = o1.I_2.c(0)
                            composerImpl.i0(1402682679)
                            val secondAction = extra as () -> Unit
                            // As for the first header, both g calls run on each pass, and a change
                            // in secondAction or owner replaces the stored callback.
                            val secondInvalid = composerImpl.g(secondAction) or composerImpl.g(owner)
                            var secondSlot = composerImpl.U()
                            if (secondInvalid || secondSlot === empty) {
                                secondSlot = StateChangeCallback(secondAction, owner, 1)
                                composerImpl.t0(secondSlot)
                            }
                            val onSecondClick = secondSlot as () -> Unit
                            composerImpl.r(false)
                            SectionHeaders.SectionHeader(
                                null, false, secondLabel, null, transparent, null, false, 2131099815, 0f,
                                onSecondClick, composer, 24576, 363
                            )
                        }
                        composerImpl.r(false)
                        composerImpl.i0(1402687273)
                        // This 16f spacer, made with c_2.t, is added whenever both labels are
                        // non-null. That holds even if one of them is empty and its header was
                        // skipped.
                        if (firstLabel != null && secondLabel != null) {
                            p0.d_2.d(composer, androidx.compose.foundation.layout.c_2.t(base, 16f))
                        }
                        composerImpl.r(false)
                        // This r(true) matches the inner column's m0. The r(false) and r(true)
                        // below match the i0(1868679354) group and the outer column's m0.
                        composerImpl.r(true)
                    }
                    composerImpl.r(false)
                    composerImpl.r(true)
                }
            }
            3 -> {
                // Custom serving editor sheet
                val composer = composerArg as T0.n_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as T0.s_2).J()) {
                    composer.c0()
                } else {
                    val composerImpl = composer as T0.s_2
                    // Four objects are created only when U() or oe.b0_2.i returns
                    // Composer.Empty:<br>• the name, size and unit strings, taken from the
                    // CustomServing in stateA, or "" when it holds null<br>• a picker flag
                    // starting at false<br>On passes where a stored object comes back, stateA is
                    // not read for them, so a later change to the serving does not reset the
                    // fields through this code.
                    composerImpl.i0(2066292028)
                    var nameSlot = composerImpl.U()
                    val empty = Composer.Empty
                    val servingState = stateA as androidx.compose.runtime.MutableState<*>
                    // unit is declared outside the slot check. It stays "" unless the unit slot is
                    // empty and a serving is present.
                    var unit = ""
                    if (nameSlot === empty) {
                        val name: String
                        if (servingState.value as CustomServing? != null) {
                            val serving = servingState.value as CustomServing?
                            name = serving!!.name
                        } else {
                            name = ""
                        }
                        // The object from T0.t_2.B is passed to t0 and later cast to MutableState,
                        // so B must return a MutableState for the casts below to hold. The same
                        // applies to the size, unit, picker and enabled slots.
                        nameSlot = T0.t_2.B(name)
                        composerImpl.t0(nameSlot)
                    }
                    val nameState = nameSlot as androidx.compose.runtime.MutableState<*>
                    var sizeSlot = oe.b0_2.i(composerImpl, false, 2066301652)
                    if (sizeSlot === empty) {
                        val size: String
                        // The size text is the toString of ek.a_2.J applied to serving.size. With
                        // no serving it is "".
                        if (servingState.value as CustomServing? != null) {
                            val serving = servingState.value as CustomServing?
                            size = ek.a_2.J(serving!!.size).toString()
                        } else {
                            size = ""
                        }
                        sizeSlot = T0.t_2.B(size)
                        composerImpl.t0(sizeSlot)
                    }
                    val sizeState = sizeSlot as androidx.compose.runtime.MutableState<*>
                    var unitSlot = oe.b0_2.i(composerImpl, false, 2066311995)
                    if (unitSlot === empty) {
                        if (servingState.value as CustomServing? != null) {
                            val serving = servingState.value as CustomServing?
                            unit = serving!!.unit
                        }
                        unitSlot = T0.t_2.B(unit)
                        composerImpl.t0(unitSlot)
                    }
                    val unitState = unitSlot as androidx.compose.runtime.MutableState<*>
                    var pickerSlot = oe.b0_2.i(composerImpl, false, 2066321518)
                    if (pickerSlot === empty) {
                        // Starts as false, so the B1_2.b dialog block further down does not run on
                        // the first pass. pickerShownState is also handed to ParamsStateLambda on
                        // the unit text and to DialogContentLambda.
                        pickerSlot = T0.t_2.B(false)
                        composerImpl.t0(pickerSlot)
                    }
                    val pickerShownState = pickerSlot as androidx.compose.runtime.MutableState<*>
                    composerImpl.r(false)
                    val base = h1.o_2.d
                    val sheetModifier = androidx.compose.foundation.layout.b_2.m(
                        androidx.compose.foundation.layout.c_2.j(base, 450f, 0f, 2), 15f, 0f, 2
                    )
                    val columnPolicy = p0.r_2.a(p0.i_2.c, h1.c_2.p, composerImpl, 0)
                    val compoundKey = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materialized = h1.a_2.c(composerImpl, sheetModifier)
                    val nodeFactory = G1.j_2.b
                    composerImpl.m0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.w0()
                    }
                    val setMeasurePolicy = G1.j_2.f
                    T0.t_2.G(composerImpl, setMeasurePolicy, columnPolicy)
                    val setLocalMap = G1.j_2.e
                    T0.t_2.G(composerImpl, setLocalMap, localMap)
                    val setCompoundKey = G1.j_2.g
                    if (composerImpl.S || composerImpl.U() != compoundKey) {
                        z0_2.n(compoundKey, composerImpl, compoundKey, setCompoundKey)
                    }
                    val setModifier = G1.j_2.d
                    T0.t_2.G(composerImpl, setModifier, materialized)
                    b4.b_2.j(0f, 0f, null, composerImpl, 0, 7)
                    val headerText = y7.c_2.N(composerImpl, 2132019796)
                    val headerSize = b4.b_2.T(24)
                    // stateC must be an ExerciseViewModel. Its textColor() feeds the header, both
                    // labels, both fields and the unit text. Its borderColor() feeds the three
                    // bordered boxes, and the object itself goes into the picker dialog lambda.
                    val colors = stateC as ExerciseViewModel
                    // textColor().value is converted to Long and passed as the color. The header
                    // also receives a font from gb.f_2.d with flag 261994. Both labels pass null
                    // there, with flag 262122.
                    l4_2.b(
                        headerText, null, colors.textColor().value.toLong(), headerSize, null, gb.f_2.d(app.navigation.J_2.l(2131296279)), 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 24576, 0, 261994
                    )
                    p0.d_2.d(composerImpl, androidx.compose.foundation.layout.c_2.h(base, 30f))
                    val verticalAlignment = h1.c_2.n
                    val rowArrangement = p0.i_2.a
                    // The name row's policy combines rowArrangement, verticalAlignment and flag
                    // 48. The size row below is built from the same three values.
                    val nameRowPolicy = g0_2.a(rowArrangement, verticalAlignment, composerImpl, 48)
                    val nameRowKey = composerImpl.T.hashCode()
                    val nameRowLocalMap = composerImpl.m()
                    val nameRowModifier = h1.a_2.c(composerImpl, base)
                    composerImpl.m0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.w0()
                    }
                    T0.t_2.G(composerImpl, setMeasurePolicy, nameRowPolicy)
                    T0.t_2.G(composerImpl, setLocalMap, nameRowLocalMap)
                    if (composerImpl.S || composerImpl.U() != nameRowKey) {
                        z0_2.n(nameRowKey, composerImpl, nameRowKey, setCompoundKey)
                    }
                    T0.t_2.G(composerImpl, setModifier, nameRowModifier)
                    val nameLabel = y7.c_2.N(composerImpl, 2132020973)
                    val nameLabelSize = b4.b_2.T(16)
                    l4_2.b(
                        nameLabel, null, colors.textColor().value.toLong(), nameLabelSize, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composerImpl, 24576, 0, 262122
                    )
                    // In both rows, j0_2.a(base, 1f) sits between the label and the field.
                    p0.d_2.d(composerImpl, j0_2.a(base, 1f))
                    val nameValue = nameState.value as String
                    val accent = ThemePalette.accent
                    val nameCursor = o1.P_2(accent)
                    // The name field passes 1 as the first y0.a0_2 argument and the size field
                    // passes 3; both pass 123 as the second.
                    val nameKeyboard = y0.a0_2(1, 123)
                    val fieldHeight = 42f
                    // Both text fields pass fieldHeight (42f) to c_2.h and then a second value to
                    // c_2.t: 175f for name, 70f for size. The unit box reverses the order, passing
                    // 50f to c_2.t and then 42f to c_2.h, so all three share the 42f value.
                    val nameSize = androidx.compose.foundation.layout.c_2.t(
                        androidx.compose.foundation.layout.c_2.h(base, fieldHeight), 175f
                    )
                    val params = primary as ComposeParams
                    // The modifier chain runs in this order:<br>1. I_2.l with ParamsLambda(params,
                    // 27)<br>2. a_2.b with background and rectangle<br>3. Vc.w_2.m with
                    // borderWidth 1f, borderColor and x0.f_2.b(5f)<br>The size field repeats the
                    // chain with tag 28. The unit box skips step 1 and attaches its lambda to the
                    // text inside it instead.
                    val nameClickable = app.ui.actions2.I_2.l(nameSize, ParamsLambda(params, 27))
                    val background = o1.q_2.j
                    val rectangle = o1.I_2.a
                    val nameBackground = androidx.compose.foundation.a_2.b(nameClickable, background, rectangle)
                    val borderWidth = 1f
                    val borderColor = colors.borderColor()
                    val cornerRadius = 5f
                    val nameModifier = Vc.w_2.m(nameBackground, borderWidth, borderColor, x0.f_2.b(cornerRadius))
                    val nameFontSize = b4.b_2.T(16)
                    val nameColor = colors.textColor()
                    val nameFont = gb.f_2.d(app.navigation.J_2.l(2131296286))
                    val nameStyle = R1.Y_2(nameColor.value.toLong(), nameFontSize, null, nameFont, 0L, null, 3, 0, 0L, 16744412)
                    composerImpl.i0(88215610)
                    var nameSetterSlot = composerImpl.U()
                    // The setter is built once, when U() returns Composer.Empty. It does not depend on
                    // any input, so no change check is made.
                    if (nameSetterSlot === empty) {
                        nameSetterSlot = StateSetterAction(nameState, 25)
                        composerImpl.t0(nameSetterSlot)
                    }
                    val onNameChange = nameSetterSlot as (Any?) -> Unit
                    composerImpl.r(false)
                    // The field receives nameState's current string and the tag-25 setter built
                    // over nameState. The size field pairs sizeState with a tag-26 setter the same
                    // way. Both pass identical flag values.
                    y0.r_2.d(
                        nameValue, onNameChange, nameModifier, true, nameStyle, nameKeyboard, null, false, 1, 0, null,
                        null, null, nameCursor, ServingContent.nameFieldDecoration, composerImpl, 806882352, 221184,
                        15760
                    )
                    // This r(true) matches the name row's m0, before the gap spacer and the size
                    // row start.
                    composerImpl.r(true)
                    val gap = 16f
                    p0.d_2.d(composerImpl, androidx.compose.foundation.layout.c_2.h(base, gap))
                    val sizeRowPolicy = g0_2.a(rowArrangement, verticalAlignment, composerImpl, 48)
                    val sizeRowKey = composerImpl.T.hashCode()
                    val sizeRowLocalMap = composerImpl.m()
                    val sizeRowModifier = h1.a_2.c(composerImpl, base)
                    composerImpl.m0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.w0()
                    }
                    T0.t_2.G(composerImpl, setMeasurePolicy, sizeRowPolicy)
                    T0.t_2.G(composerImpl, setLocalMap, sizeRowLocalMap)
                    if (composerImpl.S || composerImpl.U() != sizeRowKey) {
                        z0_2.n(sizeRowKey, composerImpl, sizeRowKey, setCompoundKey)
                    }
                    T0.t_2.G(composerImpl, setModifier, sizeRowModifier)
                    val sizeLabel = y7.c_2.N(composerImpl, 2132021095)
                    val sizeLabelSize = b4.b_2.T(16)
                    l4_2.b(
                        sizeLabel, null, colors.textColor().value.toLong(), sizeLabelSize, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composerImpl, 24576, 0, 262122
                    )
                    p0.d_2.d(composerImpl, j0_2.a(base, 1f))
                    val sizeValue = sizeState.value as String
                    val sizeCursor = o1.P_2(accent)
                    val sizeKeyboard = y0.a0_2(3, 123)
                    val sizeModifier = Vc.w_2.m(
                        androidx.compose.foundation.a_2.b(
                            app.ui.actions2.I_2.l(
                                androidx.compose.foundation.layout.c_2.t(
                                    androidx.compose.foundation.layout.c_2.h(base, fieldHeight), 70f
                                ),
                                ParamsLambda(params, 28)
                            ),
                            background, rectangle
                        ),
                        borderWidth, colors.borderColor(), x0.f_2.b(cornerRadius)
                    )
                    val sizeFontSize = b4.b_2.T(16)
                    val sizeColor = colors.textColor()
                    val sizeFont = gb.f_2.d(app.navigation.J_2.l(2131296286))
                    val sizeStyle = R1.Y_2(sizeColor.value.toLong(), sizeFontSize, null, sizeFont, 0L, null, 3, 0, 0L, 16744412)
                    composerImpl.i0(88296614)
                    var sizeSetterSlot = composerImpl.U()
                    if (sizeSetterSlot === empty) {
                        sizeSetterSlot = StateSetterAction(sizeState, 26)
                        composerImpl.t0(sizeSetterSlot)
                    }
                    val onSizeChange = sizeSetterSlot as (Any?) -> Unit
                    composerImpl.r(false)
                    y0.r_2.d(
                        sizeValue, onSizeChange, sizeModifier, true, sizeStyle, sizeKeyboard, null, false, 1, 0, null,
                        null, null, sizeCursor, ServingContent.sizeFieldDecoration, composerImpl, 806882352, 221184,
                        15760
                    )
                    // gap (16f) also sets the space between the two rows, and the corner size of
                    // the picker dialog shape. Changing it moves all three.
                    p0.d_2.d(composerImpl, androidx.compose.foundation.layout.c_2.t(base, gap))
                    val centerAlignment = h1.c_2.h
                    val unitWidth = 50f
                    val unitModifier = Vc.w_2.m(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.c_2.h(
                                androidx.compose.foundation.layout.c_2.t(base, unitWidth), fieldHeight
                            ),
                            background, rectangle
                        ),
                        borderWidth, colors.borderColor(), x0.f_2.b(cornerRadius)
                    )
                    // The unit text is laid out inside this box, whose policy is built from
                    // h1.c_2.h and false.
                    val boxPolicy = p0.m_2.d(centerAlignment, false)
                    val boxKey = composerImpl.T.hashCode()
                    val boxLocalMap = composerImpl.m()
                    val boxModifier = h1.a_2.c(composerImpl, unitModifier)
                    composerImpl.m0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.w0()
                    }
                    T0.t_2.G(composerImpl, setMeasurePolicy, boxPolicy)
                    T0.t_2.G(composerImpl, setLocalMap, boxLocalMap)
                    if (composerImpl.S || composerImpl.U() != boxKey) {
                        z0_2.n(boxKey, composerImpl, boxKey, setCompoundKey)
                    }
                    T0.t_2.G(composerImpl, setModifier, boxModifier)
                    val unitValue = unitState.value as String
                    // ParamsStateLambda with tag 14 holds params and pickerShownState. It is
                    // attached through I_2.l to the unit text's own modifier, not to the
                    // surrounding box.
                    val unitClickable = app.ui.actions2.I_2.l(base, ParamsStateLambda(params, pickerShownState, 14))
                    val unitFontSize = b4.b_2.T(16)
                    val unitColor = colors.textColor()
                    val unitFont = gb.f_2.d(app.navigation.J_2.l(2131296286))
                    l4_2.b(
                        unitValue, unitClickable, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                        R1.Y_2(unitColor.value.toLong(), unitFontSize, null, unitFont, 0L, null, 3, 0, 0L, 16744412),
                        composerImpl, 0, 24576, 114684
                    )
                    composerImpl.i0(644333440)
                    val pickerShown = pickerShownState.value as Boolean
                    // secondary is cast to Context even when the picker is hidden, because
                    // SaveCustomServingAction below also receives it.
                    val context = secondary as Context
                    // B1_2.b runs only while pickerShownState holds true. Its shape comes from
                    // Shapes.a applied to x0.f_2.b(gap). Its content is DialogContentLambda with
                    // tag 3 over colors, pickerShownState, context and unitState.
                    if (pickerShown) {
                        B1_2.b(
                            null, (composerImpl.k(a3_2.a) as Shapes).a(x0.f_2.b(gap)), null,
                            b1.d_2.e(
                                -1071357938,
                                DialogContentLambda(colors, pickerShownState, context, unitState, 3),
                                composerImpl
                            ),
                            composerImpl, 3072, 5
                        )
                    }
                    support.F_2.w(composerImpl, false, true, true)
                    p0.d_2.d(composerImpl, androidx.compose.foundation.layout.c_2.h(base, unitWidth))
                    composerImpl.i0(1431276240)
                    // enabledState starts as true. Its value is the button's third argument, and
                    // the state itself goes to SaveCustomServingAction.
                    var enabledSlot = composerImpl.U()
                    if (enabledSlot === empty) {
                        enabledSlot = T0.t_2.B(true)
                        composerImpl.t0(enabledSlot)
                    }
                    val enabledState = enabledSlot as androidx.compose.runtime.MutableState<*>
                    val progressSlot = oe.b0_2.i(composerImpl, false, 1431278259)
                    // progress comes from oe.b0_2.c(1f, ...) only when nothing is stored.
                    // Otherwise the stored object is cast to MutableFloatState.
                    val progress = (if (progressSlot === empty) oe.b0_2.c(1f, composerImpl) else progressSlot) as MutableFloatState
                    composerImpl.r(false)
                    val enabled = enabledState.value as Boolean
                    val buttonColors = P0.o_2.a(accent, 0L, 0L, composerImpl, 14)
                    val buttonModifier = a.a_2.D(
                        androidx.compose.foundation.layout.c_2.h(
                            androidx.compose.foundation.layout.c_2.f(base, 1f), 53f
                        ),
                        x0.f_2.b(8f)
                    )
                    val item = extra as RegularItem
                    // The save action receives the same nameState, sizeState and unitState that
                    // the fields and unit text show. It also receives servingState, enabledState,
                    // progress, params, context and the RegularItem from extra.
                    I2_2.a(
                        SaveCustomServingAction(
                            params, context, item, enabledState, progress, nameState, sizeState, servingState,
                            unitState
                        ),
                        buttonModifier, enabled, rectangle, buttonColors, null, null, null,
                        ServingContent.saveButtonContent, composerImpl, 805309440, 480
                    )
                    // This runs on every pass whose body is not skipped. When stateB holds true,
                    // stateD is invoked during this call. null or false does nothing, because the
                    // comparison is Boolean? == true.
                    if ((stateB as androidx.compose.runtime.MutableState<*>).value as Boolean? == true) {
                        (stateD as LambdaDispatcher).invoke()
                    }
                    composerImpl.r(true)
                }
            }
            // Wraps ZalreTecSheet.ZalreTecScreen in a box built from h1.c_2.d over a full-width
            // modifier. The two SheetDispatchLambda wrappers are created anew on each pass that is
            // not skipped, while the dismiss callback is stored once.
            4 -> {
                val composer = composerArg as T0.n_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as T0.s_2).J()) {
                    composer.c0()
                } else {
                    val fullWidth = androidx.compose.foundation.layout.c_2.f(h1.o_2.d, 1f)
                    val boxPolicy = p0.m_2.d(h1.c_2.d, false)
                    val composerImpl = composer as T0.s_2
                    val compoundKey = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materialized = h1.a_2.c(composer, fullWidth)
                    val nodeFactory = G1.j_2.b
                    composerImpl.m0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.w0()
                    }
                    T0.t_2.G(composer, G1.j_2.f, boxPolicy)
                    T0.t_2.G(composer, G1.j_2.e, localMap)
                    val setCompoundKey = G1.j_2.g
                    if (composerImpl.S || composerImpl.U() != compoundKey) {
                        z0_2.n(compoundKey, composerImpl, compoundKey, setCompoundKey)
                    }
                    T0.t_2.G(composer, G1.j_2.d, materialized)
                    val coroutineScope = stateC as kotlinx.coroutines.CoroutineScope
                    val sheetState = stateD as h3_2
                    val firstAction = secondary as Function0<Unit>
                    // secondary and extra are wrapped with the same scope and h3_2, with tags 3
                    // and 4. Only the wrapped actions and tags differ between the two.
                    val firstSheetAction = SheetDispatchLambda(coroutineScope, sheetState, firstAction, 3)
                    val secondAction = extra as Function0<Unit>
                    val secondSheetAction = SheetDispatchLambda(coroutineScope, sheetState, secondAction, 4)
                    composerImpl.i0(-2002708050)
                    var dismissSlot = composerImpl.U()
                    // The dismiss callback is StateResetLambda with tag 28. stateA is read and
                    // cast only on the pass where U() returns Composer.Empty.
                    if (dismissSlot === Composer.Empty) {
                        val visibleState = stateA as androidx.compose.runtime.MutableState<*>
                        dismissSlot = StateResetLambda(visibleState, 28)
                        composerImpl.t0(dismissSlot)
                    }
                    val onDismiss = dismissSlot as () -> Unit
                    composerImpl.r(false)
                    val measure = stateB as ZalreTecImmutable
                    // primary must be a Date and stateB a ZalreTecImmutable. The call passes the
                    // two wrapped actions and the stored dismiss callback with flag 24584.
                    ZalreTecSheet.ZalreTecScreen(
                        primary as Date, measure, firstSheetAction, secondSheetAction, onDismiss, composer, 24584
                    )
                    composerImpl.r(true)
                }
            }
            5 -> {
                // Navigation host with three sheet steps
                val composer = composerArg as T0.n_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as T0.s_2).J()) {
                    composer.c0()
                } else {
                    val composerImpl = composer as T0.s_2
                    // Between i0(-684373488) and r(false), the builder is created from
                    // SheetNavLambda.start and given three routes. Each route is paired with
                    // content from b1.d_2.e. No U() check guards this, so the builder is rebuilt
                    // on every pass that is not skipped.
                    composerImpl.i0(-684373488)
                    val start = SheetNavLambda.start
                    val graphBuilder = l5.d_2(start)
                    val ref = extra as kotlin.jvm.internal.A_2
                    val coroutineScope = stateD as kotlinx.coroutines.CoroutineScope
                    val sheetState = secondary as h3_2
                    val firstState = stateA as androidx.compose.runtime.MutableState<*>
                    val navController = primary as l5.g_2
                    val secondState = stateB as androidx.compose.runtime.MutableState<*>
                    // StepContent is used for both step one and step three, with different
                    // argument lists. Step one gets scope, the h3_2, ref, firstState, the l5.g_2
                    // and secondState. Step three gets thirdState, secondState, scope, the h3_2,
                    // ref and the l5.g_2.
                    val stepOneContent = b1.d_2.e(
                        -915091336,
                        StepContent(coroutineScope, sheetState, ref, firstState, navController, secondState),
                        composerImpl
                    )
                    val stepOne = SheetNavLambda.stepOne
                    graphBuilder.h(StepOneRoute::class, stepOne, stepOneContent)
                    val thirdState = stateC as androidx.compose.runtime.MutableState<*>
                    // Step two gets only thirdState, ref and the l5.g_2, through
                    // StateNavigationLambda with tag 7. Unlike the other two steps, it does not
                    // receive the scope or the h3_2.
                    val stepTwoContent = b1.d_2.e(
                        1461659393,
                        StateNavigationLambda(thirdState, ref, navController, 7),
                        composerImpl
                    )
                    val stepTwo = SheetNavLambda.stepTwo
                    graphBuilder.h(StepTwoRoute::class, stepTwo, stepTwoContent)
                    val stepThreeContent = b1.d_2.e(
                        1178962175,
                        StepContent(thirdState, secondState, coroutineScope, sheetState, ref, navController),
                        composerImpl
                    )
                    val stepThree = SheetNavLambda.stepThree
                    graphBuilder.h(StepThreeRoute::class, stepThree, stepThreeContent)
                    // CallbackDispatcher with tag 9 holds the filled builder and is passed to
                    // m5.a_2.a as its graph argument.
                    val graph = CallbackDispatcher(9, graphBuilder)
                    composerImpl.r(false)
                    val firstTransition = FunctionDispatcher(11)
                    val secondTransition = FunctionDispatcher(12)
                    val sizeTransform = h1_2(6)
                    // m5.a_2.a receives primary again, FunctionDispatcher tags 11 and 12, h1_2(6),
                    // the graph and flag 918552624. The same l5.g_2 therefore reaches both the
                    // steps and this call.
                    m5.a_2.a(
                        primary as l5.g_2, null, null, null, null, firstTransition, secondTransition, sizeTransform,
                        graph, composerImpl, 918552624
                    )
                }
            }
            else -> {
                // Date picker sheet with a confirm button
                val composer = composerArg as T0.n_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as T0.s_2).J()) {
                    composer.c0()
                } else {
                    val base = h1.o_2.d
                    // The column's modifier is the full-width c_2.f result passed through
                    // p0.d_2.o.
                    val sheetModifier = p0.d_2.o(androidx.compose.foundation.layout.c_2.f(base, 1f))
                    val columnPolicy = p0.r_2.a(p0.i_2.c, h1.c_2.p, composer, 0)
                    val composerImpl = composer as T0.s_2
                    val compoundKey = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materialized = h1.a_2.c(composer, sheetModifier)
                    val nodeFactory = G1.j_2.b
                    composerImpl.m0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.w0()
                    }
                    T0.t_2.G(composer, G1.j_2.f, columnPolicy)
                    T0.t_2.G(composer, G1.j_2.e, localMap)
                    val setCompoundKey = G1.j_2.g
                    if (composerImpl.S || composerImpl.U() != compoundKey) {
                        z0_2.n(compoundKey, composerImpl, compoundKey, setCompoundKey)
                    }
                    T0.t_2.G(composer, G1.j_2.d, materialized)
                    val dateState = stateA as androidx.compose.runtime.MutableState<*>
                    // selectedDate may be null and is passed through unchanged. A non-Date value
                    // in the state makes this cast throw.
                    val selectedDate = dateState.value as Date?
                    composerImpl.i0(107769205)
                    // `or` is not short-circuit, so g runs for both dateState and onDateChange on
                    // every pass. SelectionCallback with tag 1 is rebuilt when either returns true
                    // or U() returns Composer.Empty.
                    val dateChanged = composerImpl.g(dateState)
                    val onDateChange = stateD as Function1<Date?, Unit>
                    val selectInvalid = dateChanged or composerImpl.g(onDateChange)
                    var selectSlot = composerImpl.U()
                    val empty = Composer.Empty
                    if (selectInvalid || selectSlot === empty) {
                        // onDateChange and dateState are cast to wider generic types for
                        // SelectionCallback. At runtime these casts check only Function1 and
                        // MutableState.
                        selectSlot = SelectionCallback(onDateChange as (Any?) -> Unit, dateState as androidx.compose.runtime.MutableState<Any?>, 1)
                        composerImpl.t0(selectSlot)
                    }
                    val onSelect = selectSlot as Function1<Date?, Unit>
                    composerImpl.r(false)
                    // primary, stateB and secondary must be non-null Dates and stateC a non-null
                    // String. Only the selected date may be null.
                    val endDate = stateB as Date
                    CalendarSectionKt.calendarSection(
                        primary as Date, endDate, selectedDate, stateC as String, onSelect, secondary as Date,
                        composer, 262728
                    )
                    // Between the calendar and the button come I2_2.c, given 0f and a color call,
                    // and then a 12f spacer made with c_2.h.
                    I2_2.c(null, 0f, md.c_2.o(composer, 2131100282), composer, 0, 3)
                    p0.d_2.d(composer, androidx.compose.foundation.layout.c_2.h(base, 12f))
                    val buttonModifier = androidx.compose.foundation.layout.b_2.m(base, 20f, 0f, 2)
                    val buttonText = y7.c_2.N(composer, 2132020856)
                    // hasDate reads dateState again rather than reusing selectedDate. It becomes
                    // the header's second argument, where branch 2 passes false. With no date
                    // selected it is false, for example.
                    val hasDate = (dateState.value as Date?) != null
                    composerImpl.i0(107790097)
                    val stateChanged = composerImpl.g(dateState)
                    val onConfirm = extra as Function1<Date?, Unit>
                    val confirmInvalid = stateChanged or composerImpl.g(onConfirm)
                    var confirmSlot = composerImpl.U()
                    // StateCallbackLambda with tag 5 pairs dateState with the confirm callback
                    // from extra. Both g calls run, and the callback is rebuilt when either
                    // returns true or U() returns Composer.Empty.
                    if (confirmInvalid || confirmSlot === empty) {
                        confirmSlot = StateCallbackLambda(dateState, onConfirm, 5)
                        composerImpl.t0(confirmSlot)
                    }
                    val onConfirmClick = confirmSlot as () -> Unit
                    composerImpl.r(false)
                    // The button is a SectionHeader whose modifier comes from b_2.m(base, 20f, 0f,
                    // 2), with flags 6 and 504. Branch 2's first header passes 6 and 506.
                    SectionHeaders.SectionHeader(
                        buttonModifier, hasDate, buttonText, null, 0L, null, false, 0, 0f, onConfirmClick,
                        composer, 6, 504
                    )
                    oe.b0_2.q(base, 24f, composer, composerImpl, true)
                }
            }
        }
    }
}
