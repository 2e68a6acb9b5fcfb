package app.calories

import android.content.Context
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import app.analytics.flags.ExerciseViewModel
import app.export.ExportDayAction
import app.helpers.extractCaloriesPreferences
import app.ui.actions2.ViewUtils
import app.util.dates.daysUntil
import app.util.dates.startOfDay
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Date
import kotlin.math.abs
import kotlin.math.absoluteValue

/**
 * One class serves two actions, chosen by kind. Kind 0 sets the initial speed and target and is
 * built by the second public constructor through this(), whose default is 0. Kind 1 handles the
 * export click and is built by the first constructor. Each branch reads only the lateinit fields
 * its own constructor assigns. Reading any other field throws
 * UninitializedPropertyAccessException.
 */
internal class CaloriesSetupAction : () -> Unit {
    private val kind: Int
    private lateinit var dailyRecord: DailyRecord
    private lateinit var context: Context
    private lateinit var exerciseViewModel: ExerciseViewModel
    private lateinit var userCopy: MutableState<User>
    private lateinit var composeParams: ComposeParams
    private lateinit var coroutineScope: CoroutineScope
    private lateinit var forceTargetCaloriesAnimation: MutableState<Any?>
    private lateinit var isRestoreLabelVisible: MutableState<Any?>
    private lateinit var isAdjustmentActivated: MutableState<Any?>
    /**
     * Typed Any because the two kinds store different state types here: a MutableFloatState for
     * kind 0 and a MutableState for kind 1.
     */
    private lateinit var targetCaloriesState: Any
    private lateinit var speedValueAndColor: MutableState<Any?>
    private lateinit var valueState: Any

    /**
     * Handles the export click.
     *
     * - For premium users:
     *   -- Compares the end date with the start date; a range over 32 shows a message,
     *      otherwise the export is started on the IO dispatcher.
     *
     * - For non-premium users:
     *   - Opens the paywall with the "EXPORT_DAY" source.
     *
     * @param userCopy State holding the user, used to check premium status.
     * @param endDate State holding the end date of the range.
     * @param startDate State holding the start date of the range.
     * @param alpha Alpha state, set to 0.8 when the export starts.
     * @param fragmentDialogLoading State of the loading dialog, handed to the export.
     * @param context The Android context used to access strings.
     * @param composeParams ComposeParams
     */
    constructor(
        composeParams: ComposeParams,
        context: Context,
        coroutineScope: CoroutineScope,
        userCopy: MutableState<User>,
        endDate: MutableState<Any?>,
        startDate: MutableState<Any?>,
        isRestoreLabelVisible: MutableState<Any?>,
        alpha: MutableFloatState,
        speedValueAndColor: MutableState<Any?>,
        fragmentDialogLoading: MutableState<Any?>,
    ) : this(1) {
        this.composeParams = composeParams
        this.context = context
        this.coroutineScope = coroutineScope
        this.userCopy = userCopy
        // Kind 1 keeps its inputs in kind 0's fields. forceTargetCaloriesAnimation holds endDate,
        // isAdjustmentActivated holds startDate, valueState holds alpha, and targetCaloriesState
        // holds fragmentDialogLoading. The export branch reads them under those names.
        this.forceTargetCaloriesAnimation = endDate
        this.isAdjustmentActivated = startDate
        this.isRestoreLabelVisible = isRestoreLabelVisible
        this.valueState = alpha
        this.speedValueAndColor = speedValueAndColor
        this.targetCaloriesState = fragmentDialogLoading
    }

    /**
     * Use it to set initial speed value and initial target calories
     *
     * @param dailyRecord The DailyRecord object containing the current nutrition plan data.
     * @param exerciseViewModel The ViewModel passed on to compute the deficit color and text.
     * @param userCopy State holding the user copy whose calorie preferences are used.
     * @param valueState The float state that represents the current speed value.
     * @param targetCaloriesState The float state that represents the calorie target.
     * @param forceTargetCaloriesAnimation State used to toggle force animation
     * @param isAdjustmentActivated State representing whether the adjustment is active
     * @param isRestoreLabelVisible State indicating if the restore label is visible
     * @param speedValueAndColor State holding the current deficit color and description text
     */
    constructor(
        dailyRecord: DailyRecord,
        context: Context,
        exerciseViewModel: ExerciseViewModel,
        userCopy: MutableState<User>,
        valueState: MutableFloatState,
        targetCaloriesState: MutableFloatState,
        forceTargetCaloriesAnimation: MutableState<Any?>,
        isAdjustmentActivated: MutableState<Any?>,
        isRestoreLabelVisible: MutableState<Any?>,
        speedValueAndColor: MutableState<Any?>,
    ) : this() {
        this.dailyRecord = dailyRecord
        this.context = context
        this.exerciseViewModel = exerciseViewModel
        this.userCopy = userCopy
        this.valueState = valueState
        this.targetCaloriesState = targetCaloriesState
        this.forceTargetCaloriesAnimation = forceTargetCaloriesAnimation
        this.isAdjustmentActivated = isAdjustmentActivated
        this.isRestoreLabelVisible = isRestoreLabelVisible
        this.speedValueAndColor = speedValueAndColor
    }

    private constructor(kind: Int = 0) {
        this.kind = kind
    }

    override fun invoke() {
        when (kind) {
            0 -> {
                val speedValueRemember = valueState as MutableFloatState
                val targetCalories = targetCaloriesState as MutableFloatState

                // The defaults are written into the user's preferences first, so the reads below
                // see the values just set.
                userCopy.value.extractCaloriesPreferences().setDefaultCaloriesPreferencesValues(
                    userCopy.value,
                    dailyRecord,
                    context
                )

                // Stored as a positive percentage. A deficit percentage of -0.2 gives 20.
                speedValueRemember.floatValue =
                    abs(userCopy.value.preferences!!.caloriesAndMacrosPreference.calorieDeficitPercentage * 100).toFloat()

                println("finalSpeedValue ${speedValueRemember.floatValue}")

                targetCalories.floatValue =
                    userCopy.value.preferences!!.caloriesAndMacrosPreference.caloriesGoal.toFloat()
                forceTargetCaloriesAnimation.value = true
                println("final target calories ${targetCalories.floatValue}")


                isAdjustmentActivated.value =
                    userCopy.value.preferences!!.caloriesAndMacrosPreference.isAutomaticCaloriesAdjustmentEnabled
                isRestoreLabelVisible.value = false



                // Derived from the speed written above, so it must run after that assignment.
                speedValueAndColor.value = CaloriesComposables.getDeficitColorAndText(
                    speedValueRemember.floatValue,
                    userCopy.value,
                    exerciseViewModel,
                    context
                )
            }

            else -> {
                val alpha = valueState as MutableFloatState
                if (userCopy.value.isPremium) {
                    // Both casts assume the states hold a Date, and any other value throws
                    // ClassCastException. Truncating to the start of day makes the clock time
                    // ignored, so only calendar days count.
                    val endDay = (forceTargetCaloriesAnimation.value as Date).startOfDay()
                    val startDay = (isAdjustmentActivated.value as Date).startOfDay()

                    // The absolute value makes the order of the two dates irrelevant. Dates 33
                    // days apart give 33 either way.
                    val diff = endDay.daysUntil(startDay).absoluteValue
                    println("diff months $diff")

                    // Only ranges longer than 32 days are refused. A range of exactly 32 days is
                    // exported.
                    if (diff > 32) {
                        val message = context.getString(2132018487)
                        ViewUtils.showMessage(composeParams.fragment, message)
                    } else {
                        isRestoreLabelVisible.value = false
                        alpha.floatValue = 0.8f
                        println("clickkkk")
                        // The label and alpha change on the calling thread, and then the export
                        // runs on the IO dispatcher.
                        coroutineScope.launch(Dispatchers.IO) {
                            ExportDayAction(
                                context,
                                composeParams,
                                speedValueAndColor,
                                targetCaloriesState as MutableState<Any?>,
                                isAdjustmentActivated,
                                forceTargetCaloriesAnimation
                            ).execute()
                        }
                    }
                } else {
                    // Non-premium users skip the date check entirely and go to the paywall.
                    ViewUtils.openPaywall(composeParams.fragment, null, null, "EXPORT_DAY")
                }
            }
        }
    }
}
