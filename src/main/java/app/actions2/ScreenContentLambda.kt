/*
 * Packs five two-argument callbacks into one function object. Variants 0, 2, 3 and 4 call a
 * composable with arg1 as the composer. Variant 1 is a plain callback that takes a User and a
 * DailyRecord. All variants reuse the eight captured fields, so what each field holds depends on
 * the constructor, and invoke casts the fields back and fails with ClassCastException on a
 * mismatch. The composable variants ignore arg2 and pass a fixed changed mask built by T0.t_2.K.
 */
package app.actions2

import P0.P0_2
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerFormatter
import app.calendar.DateCallback
import app.calendar.DateStripKt
import app.diary.DiaryUiState
import app.diary.DiaryViewModel
import app.goals.CalorieDeficitUtils
import app.goals.MacroFieldConfig
import app.macros.MacroInputsKt
import app.util.numbers.NumberUtils
import android.text.TextUtils
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import T0.*
import M0.e
import W1.a
import androidx.compose.runtime.State

// Shared two-argument callback; `variant` selects which captured call runs.
class ScreenContentLambda private constructor(
    @JvmField val variant: Int,
    @JvmField val planViewModelIsPrefetching: Boolean,
    @JvmField val lifecyclePlanViewModel: Any?,
    @JvmField val overridePlanViewModel: Any?,
    @JvmField val userAccess: Any?,
    @JvmField val accAnswers: Any?,
    @JvmField val waterIntake: Any?,
    @JvmField val aiInsightsComposable: Any?,
    @JvmField val appOnDark: Any?,
) : (Any?, Any?) -> Any? {

    /**
     * Variant 4: the arguments reach y0.r_2.a in the same order; the trailing i is not stored.
     */
    constructor(
        lifecyclePlanViewModel: H0.f_2,
        overridePlanViewModel: h1.r_2,
        planViewModelIsPrefetching: Boolean,
        userAccess: R1.Y_2,
        accAnswers: y0.a0_2,
        waterIntake: H0.e_2,
        aiInsightsComposable: o1.P_2,
        appOnDark: h0.x0_2,
        i: Int,
    ) : this(
        4,
        planViewModelIsPrefetching,
        lifecyclePlanViewModel,
        overridePlanViewModel,
        userAccess,
        accAnswers,
        waterIntake,
        aiInsightsComposable,
        appOnDark,
    )

    /**
     * Variant 0: date picker state, formatter, colors, two b1.c_2 values and a focus requester,
     * all forwarded to P0_2.b.
     */
    constructor(
        lifecyclePlanViewModel: DatePickerState,
        overridePlanViewModel: h1.o_2,
        userAccess: DatePickerFormatter,
        accAnswers: DatePickerColors,
        waterIntake: b1.c_2,
        aiInsightsComposable: b1.c_2,
        planViewModelIsPrefetching: Boolean,
        appOnDark: androidx.compose.ui.focus.FocusRequester,
        i: Int,
    ) : this(
        0,
        planViewModelIsPrefetching,
        lifecyclePlanViewModel,
        overridePlanViewModel,
        userAccess,
        accAnswers,
        waterIntake,
        aiInsightsComposable,
        appOnDark,
    )

    /**
     * Variant 1: the current User plus six T0.b0_2 holders, which invoke reads and writes as text
     * values and as the updating flag.
     */
    constructor(
        lifecyclePlanViewModel: User,
        planViewModelIsPrefetching: Boolean,
        overridePlanViewModel: T0.b0_2,
        userAccess: T0.b0_2,
        accAnswers: T0.b0_2,
        waterIntake: T0.b0_2,
        aiInsightsComposable: T0.b0_2,
        appOnDark: T0.b0_2,
    ) : this(
        1,
        planViewModelIsPrefetching,
        lifecyclePlanViewModel,
        overridePlanViewModel,
        userAccess,
        accAnswers,
        waterIntake,
        aiInsightsComposable,
        appOnDark,
    )

    /**
     * Takes the variant from the caller, so any number can be stored. Numbers 0 to 3 reach their
     * own branches and every other number runs the else branch.
     */
    constructor(
        planViewModelIsPrefetching: Boolean,
        lifecyclePlanViewModel: Any?,
        overridePlanViewModel: Any?,
        userAccess: Any?,
        accAnswers: Any?,
        waterIntake: Function<*>?,
        aiInsightsComposable: Function<*>?,
        appOnDark: Function<*>?,
        i: Int,
        variant: Int,
    ) : this(
        variant,
        planViewModelIsPrefetching,
        lifecyclePlanViewModel,
        overridePlanViewModel,
        userAccess,
        accAnswers,
        waterIntake,
        aiInsightsComposable,
        appOnDark,
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        return when (variant) {
            0 -> {
                val composer = arg1 as T0.n_2
                val changed = T0.t_2.K(1572865)
                P0_2.b(
                    lifecyclePlanViewModel as DatePickerState,
                    overridePlanViewModel as h1.o_2,
                    userAccess as DatePickerFormatter,
                    accAnswers as DatePickerColors,
                    waterIntake as b1.c_2,
                    aiInsightsComposable as b1.c_2,
                    planViewModelIsPrefetching,
                    appOnDark as androidx.compose.ui.focus.FocusRequester,
                    composer,
                    changed,
                )
                Unit
            }
            // Runs outside composition. arg1 is the updated User or null and arg2 the DailyRecord
            // or null, and either one may be absent on its own.
            1 -> {
                val user = arg1 as User?
                val record = arg2 as DailyRecord?
                val currentUser = lifecyclePlanViewModel as User
                val intakeText = overridePlanViewModel as T0.b0_2
                val baseText: State<Any?> = userAccess as T0.b0_2
                val calorieDeficitTextFieldValue = accAnswers as T0.b0_2
                val targetText = waterIntake as T0.b0_2
                val summaryText = aiInsightsComposable as T0.b0_2
                val isUpdating = appOnDark as T0.b0_2
                // Copies only the exercise preferences into the captured user. Both users must
                // have non-null preferences or the !! throws.
                if (user != null) {
                    println("updateingggg")
                    val preferences = currentUser.preferences!!
                    val newPreferences = user.preferences!!
                    preferences.exercisePreferences = newPreferences.exercisePreferences
                }
                // A non-null record needs a non-null user as well, because fetchEat is called on
                // user!!.
                if (record != null) {
                    val eaten = ek.a_2.J(user!!.fetchEat(record))
                    // The eaten value goes through NumberUtils conversion and formatting only when
                    // planViewModelIsPrefetching is true; otherwise it is shown as it is. If eaten
                    // is shown as 1850, the field reads "= 1850".
                    val shown: Any = if (planViewModelIsPrefetching) {
                        NumberUtils.formatValue(ek.a_2.J(NumberUtils.convertValue(eaten))).toString()
                    } else {
                        eaten
                    }
                    // intakeText must be written before calculate, which reads it back as its
                    // intake input. It reads "= " and the number, as the calorie screen's fields do.
                    intakeText.value = W1.w_2(TextUtils.concat("= ", shown.toString()), 0L, 6)
                    // calculate takes the base, intake and deficit strings plus the diet goal. Its
                    // three results then overwrite the target, deficit and summary holders, so the
                    // deficit is read before it is replaced.
                    val values = CalorieDeficitUtils.calculate(
                        (baseText.value as W1.w_2).a.e,
                        (intakeText.value as W1.w_2).a.e,
                        (calorieDeficitTextFieldValue.value as W1.w_2).a.e,
                        user.diet.goal,
                    )
                    targetText.value = values.targetText
                    calorieDeficitTextFieldValue.value = values.deficitText
                    summaryText.value = values.summaryText
                    // updateUser reads the holders after the writes above, so it sees the new
                    // deficit and target values rather than the ones calculate read.
                    CalorieDeficitUtils.updateUser(
                        user,
                        baseText.value as W1.w_2,
                        calorieDeficitTextFieldValue.value as W1.w_2,
                        targetText.value as W1.w_2,
                    )
                }
                // Cleared after the update whether or not user or record was null, unless an
                // earlier !! or cast has thrown.
                isUpdating.value = false
                Unit
            }
            2 -> {
                val composer = arg1 as T0.n_2
                val composeParams = lifecyclePlanViewModel as ComposeParams
                val carbsValue = overridePlanViewModel as W1.w_2
                val carbsPercentageValue = userAccess as W1.w_2
                val macroDistributionSelected = accAnswers as String
                val onCarbsGramsChange = waterIntake as (W1.w_2) -> Unit
                val onCarbsPercentageChange = aiInsightsComposable as (W1.w_2) -> Unit
                val fieldConfig = appOnDark as MacroFieldConfig
                val changed = T0.t_2.K(1769537)
                MacroInputsKt.CarbsInput(
                    planViewModelIsPrefetching,
                    composeParams,
                    carbsValue,
                    carbsPercentageValue,
                    macroDistributionSelected,
                    onCarbsGramsChange,
                    onCarbsPercentageChange,
                    fieldConfig,
                    composer,
                    changed,
                )
                Unit
            }
            3 -> {
                val composer = arg1 as T0.n_2
                val dateList = lifecyclePlanViewModel as List<*>
                val listState = overridePlanViewModel as androidx.compose.foundation.pager.PagerState
                // waterIntake is cast to () -> Unit only at the DateStrip call, while
                // aiInsightsComposable and appOnDark supply the two DateCallback values.
                val changed = T0.t_2.K(65)
                val viewModel = userAccess as DiaryViewModel
                val uiState = accAnswers as DiaryUiState
                val firstCallback = aiInsightsComposable as DateCallback
                val secondCallback = appOnDark as DateCallback
                DateStripKt.DateStrip(
                    planViewModelIsPrefetching,
                    dateList,
                    listState,
                    viewModel,
                    uiState,
                    waterIntake as () -> Unit,
                    firstCallback,
                    secondCallback,
                    composer,
                    changed,
                )
                Unit
            }
            else -> {
                // Runs for variant 4 and for any other number outside 0 to 3, reading the fields
                // as variant 4's constructor stored them.
                val composer = arg1 as T0.n_2
                val changed = T0.t_2.K(100663345)
                val shape = aiInsightsComposable as o1.P_2
                val padding = appOnDark as h0.x0_2
                y0.r_2.a(
                    lifecyclePlanViewModel as H0.f_2,
                    overridePlanViewModel as h1.r_2,
                    planViewModelIsPrefetching,
                    userAccess as R1.Y_2,
                    accAnswers as y0.a0_2,
                    waterIntake as H0.e_2,
                    shape,
                    padding,
                    composer,
                    changed,
                )
                Unit
            }
        }
    }
}
