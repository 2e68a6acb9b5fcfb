/*
 * Backs several Compose screen callbacks with one function object. Each secondary constructor
 * packs its own arguments into the same eight untyped slots and fixes an id, and invoke casts the
 * slots back and runs the branch for that id. Some branches react to an event by writing shared
 * MutableState holders: activity-level checkboxes, health sync toggles or calorie deficit fields.
 * The others build UI, either returning a SeekBar or ComposeView or adding rows to a
 * LazyListScope. The states belong to the caller and are only read and written here. A slot's
 * meaning depends entirely on the constructor used, so each constructor and its invoke branch must
 * agree on slot order.
 */
package app.ui.compose2

import app.planner2.isPremium
import android.content.Context
import android.content.Intent
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.SeekBar
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.content.ContextCompat
import androidx.lifecycle.liveData
import app.progress.compose.PhotoViewUIState
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.MultipleDaysCalendar
import java.util.Date
import app.analytics.flags.ExerciseViewModel
import app.calendar.CalendarDayItem
import app.callbacks4.CalendarListItems as CalendarSingletons
import app.calories.calculateCalorieValues
import app.calories.CaloriesComposables.getDeficitColorAndText
import app.calories.saveCalorieValues
import app.calories.shouldRecalculateCalories
import app.compose.util.observeLiveData
import app.helpers.AppHelpers.extractCaloriesPreferences
import app.helpers.AppHelpers.extractExercisePreferences
import app.ui.items.MultiItemContent as MonthTitleItem
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResultLauncher
import app.ui.compose2.HealthPermissionObserver as CopyMealAction
import configureplan.coroutineContext
import app.itemkeys.IndexedKeyLambdas as CallbackFunction
import app.locale.OnboardingDataHolder
import app.meal.actions.SeekBarSetupTask
import app.meals.ui.CoachHelpers.getFragmentLifecycleOwner
import app.paywall.ComposeContentLambda
import app.contenttypes.ContentTypeLambdas as PaywallKeyLambda
import configureplan.ConfigurationPlanLiveDataBlock
import app.progress.compose.ProgressContentLambda
import app.progress.goal.GoalSelectorState
import app.progress.ui.ProgressListItems
import app.results.LaunchResult
import androidx.compose.runtime.MutableDoubleState as DoubleState
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.keys.KeySelectorLambdas as PaywallResultHandler
import app.ui.actions2.dpToPx
import app.ui.actions2.ViewUtils.localizedContext
import app.ui.actions2.ViewUtils.showPaywall
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.CaloriesAndMacrosPreferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.activities.SplashActivity
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ZalreTecImmutable
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable

/**
 * Several single-argument callbacks sharing one class; [id] selects which one [invoke] runs.
 */
class HealthSyncLambda private constructor(
    @JvmField val id: Int,
    @JvmField val state1: MutableState<Any?>?,
    @JvmField val state2: MutableState<Any?>,
    @JvmField val state3: Any?,
    @JvmField val state4: Any?,
    @JvmField val capture5: Any?,
    @JvmField val capture6: Any?,
    @JvmField val capture7: Any?,
    @JvmField val capture8: Any?,
) : (Any?) -> Any? {

    /**
     * Id 0, for an activity result: the six activity-level flags go to state1 through capture6 in
     * parameter order, the user copy to capture7 and the health connect flag to capture8.
     */
    constructor(
        isLightlyActiveChecked: MutableState<Any?>,
        isModeratelyActiveChecked: MutableState<Any?>,
        isVeryActiveChecked: MutableState<Any?>,
        isProfessionalAtheleChecked: MutableState<Any?>,
        isCustomChecked: MutableState<Any?>,
        isSedentaryChecked: MutableState<Any?>,
        userCopy: MutableState<Any?>,
        isHealthConnectChecked: MutableState<Any?>,
    ) : this(
        0, isLightlyActiveChecked, isModeratelyActiveChecked, isVeryActiveChecked, isProfessionalAtheleChecked,
        isCustomChecked, isSedentaryChecked, userCopy, isHealthConnectChecked
    )

    /**
     * Id 6, for building the progress list: uiState goes to state1, displayState to state2,
     * inputState to state3 and lastWeight to state4, while the two actions, weightRef and
     * onItemSelected fill capture5 to capture8. The slot order differs from the parameter order,
     * so invoke reads them by slot, not by position.
     */
    constructor(
        uiState: MutableState<Any?>,
        displayState: MutableState<Any?>,
        onFirstAction: () -> Any?,
        onSecondAction: () -> Any?,
        inputState: MutableState<Any?>,
        lastWeight: MutableState<Any?>,
        weightRef: kotlin.jvm.internal.A_2,
        onItemSelected: (Any?) -> Any?,
    ) : this(6, uiState, displayState, inputState, lastWeight, onFirstAction, onSecondAction, weightRef, onItemSelected)

    /**
     * Id 5, for building the calendar list: the five states fill state1 through capture5, while
     * exerciseViewModel, passed second, lands in capture6, onDateSelected in capture7 and
     * rowBoundsList in capture8.
     */
    constructor(
        calendarGroupedByMonthAndWeek: MutableState<Any?>,
        exerciseViewModel: ExerciseViewModel,
        selectedDate: MutableState<Any?>,
        onDateSelected: (Any?) -> Any?,
        lazyColumnCoordinates: MutableState<Any?>,
        rowBoundsList: List<*>,
        headerState: MutableState<Any?>,
        rowState: MutableState<Any?>,
    ) : this(
        5, calendarGroupedByMonthAndWeek, selectedDate, lazyColumnCoordinates, headerState, rowState,
        exerciseViewModel, onDateSelected, rowBoundsList
    )

    /**
     * Id 2, for creating the slider view: the two IntState arguments end up in capture6 and
     * capture7 and invoke casts them to MutableIntState, so callers must pass mutable instances or
     * the cast fails.
     */
    constructor(
        sliderValue: MutableState<Any?>,
        wheelDrawables: ArrayList<*>,
        circleRadiusValues: List<*>,
        circleDrawableRemember: MutableState<Any?>,
        seekBarWidth: IntState,
        seekBarHeight: IntState,
        composeParams: ComposeParams,
        isReadyToDraw: MutableState<Any?>,
    ) : this(
        2, sliderValue, circleDrawableRemember, isReadyToDraw, wheelDrawables, circleRadiusValues,
        seekBarWidth, seekBarHeight, composeParams
    )

    /**
     * Id 4, for a deficit slider change: the three MutableState arguments fill state1 to state3,
     * and the view model, context, daily record and both DoubleState values fill the rest, with
     * targetCalories last in capture8.
     */
    constructor(
        exerciseViewModel: ExerciseViewModel,
        context: Context,
        currentDailyRecord: DailyRecord,
        userCopy: MutableState<Any?>,
        speedValueRemember: DoubleState,
        speedValueAndColor: MutableState<Any?>,
        targetCalories: DoubleState,
        isRestoreLabelVisible: MutableState<Any?>,
    ) : this(
        4, userCopy, speedValueAndColor, isRestoreLabelVisible, exerciseViewModel, context,
        currentDailyRecord, speedValueRemember, targetCalories
    )

    /**
     * Id 3, for an edited calorie deficit: the seven MutableState arguments fill state1 through
     * capture7 in order, and the context, passed first, is moved to capture8.
     */
    constructor(
        context: Context,
        caloriesTextFieldValue: MutableState<Any?>,
        referenceTextFieldValue: MutableState<Any?>,
        profileUser: MutableState<Any?>,
        targetCaloriesTextFieldValue: MutableState<Any?>,
        deficitPercentageTextFieldValue: MutableState<Any?>,
        currentDailyRecordLiveData: MutableState<Any?>,
        shouldRecalculateState: MutableState<Any?>,
    ) : this(
        3, caloriesTextFieldValue, referenceTextFieldValue, profileUser, targetCaloriesTextFieldValue,
        deficitPercentageTextFieldValue, currentDailyRecordLiveData, shouldRecalculateState, context
    )

    /**
     * Id 1, for the health sync switch: the four states fill state1 to state4, then context,
     * composeParams and the two launchers fill capture5 to capture8; invoke reads the launchers
     * back as launchers of an Intent and of a set of strings.
     */
    constructor(
        context: Context,
        composeParams: ComposeParams,
        isHealthSyncEnabled: MutableState<Any?>,
        isSyncExercisesEnabled: MutableState<Any?>,
        isSyncNeatEnabled: MutableState<Any?>,
        user: MutableState<Any?>,
        responsePaywall: ManagedActivityResultLauncher<Any?, Any?>,
        requestPermissions: ManagedActivityResultLauncher<Any?, Any?>,
    ) : this(
        1, isHealthSyncEnabled, isSyncExercisesEnabled, isSyncNeatEnabled, user, context, composeParams,
        responsePaywall, requestPermissions
    )

    /**
     * Id 7, for creating the progress photo view, and the only constructor whose id reaches the
     * else branch of invoke. firstState and secondState take state1 and state2, context takes
     * state3, and the four snapshot values and ref fill state4 through capture8.
     */
    constructor(
        context: Context,
        weight: WeightImmutable,
        zalreTec: ZalreTecImmutable,
        previousWeight: WeightImmutable,
        previousZalreTec: ZalreTecImmutable,
        firstState: MutableState<Any?>,
        secondState: MutableState<Any?>,
        ref: kotlin.jvm.internal.A_2,
    ) : this(7, firstState, secondState, context, weight, zalreTec, previousWeight, previousZalreTec, ref)

    /**
     * The argument type differs per branch (LaunchResult, Boolean, Context, TextFieldValue, Double
     * or LazyListScope), and a mismatched argument fails with a ClassCastException at the branch's
     * first cast. Event branches return Unit, while the view branches return the View they built.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        return when (id) {
            // Codes 50, 52 and 53 switch the exercise setting to sync mode with level -1 and a
            // sync type matching the code. Code 51 reverts to the sedentary level, but only if
            // health connect was on. Any other code changes nothing.
            0 -> {
                val result = o as LaunchResult
                val isLightlyActiveChecked = state1!!
                val isModeratelyActiveChecked = state2
                val isVeryActiveChecked = state3 as MutableState<Any?>
                val isProfessionalAtheleChecked = state4 as MutableState<Any?>
                val isCustomChecked = capture5 as MutableState<Any?>
                val isSedentaryChecked = capture6 as MutableState<Any?>
                val userCopy = capture7 as MutableState<Any?>
                val isHealthConnectChecked = capture8 as MutableState<Any?>
                val resultCode = result.resultCode
                when (resultCode) {
                    // All six activity-level flags are cleared first, so that only the health
                    // connect option ends up selected; the sync type then follows the code, e.g.
                    // 52 stores "neat" and 53 stores "exercisesAndNeat".
                    50, 52, 53 -> {
                        isLightlyActiveChecked.value = false
                        isModeratelyActiveChecked.value = false
                        isVeryActiveChecked.value = false
                        isProfessionalAtheleChecked.value = false
                        isCustomChecked.value = false
                        isSedentaryChecked.value = false
                        // The User held in userCopy is never reassigned here; only fields of the
                        // preferences object obtained from it are set, so readers of the state's
                        // value are not notified by a new value.
                        extractExercisePreferences(userCopy.value as User).setting = "Sync"
                        extractExercisePreferences(userCopy.value as User).phyisicalActivityLevel = -1
                        when (resultCode) {
                            50 -> extractExercisePreferences(userCopy.value as User).healthSyncType = "exercises"
                            52 -> extractExercisePreferences(userCopy.value as User).healthSyncType = "neat"
                            53 -> extractExercisePreferences(userCopy.value as User).healthSyncType = "exercisesAndNeat"
                        }
                        isHealthConnectChecked.value = true
                    }
                    51 -> {
                        // Without the health connect flag set, code 51 is ignored and the current
                        // manual selection stays. isSedentaryChecked is left out of the clearing
                        // because it is set to true at the end.
                        if (isHealthConnectChecked.value as Boolean) {
                            isLightlyActiveChecked.value = false
                            isModeratelyActiveChecked.value = false
                            isVeryActiveChecked.value = false
                            isProfessionalAtheleChecked.value = false
                            isCustomChecked.value = false
                            isHealthConnectChecked.value = false
                            extractExercisePreferences(userCopy.value as User).setting = "F\u00e1cil"
                            extractExercisePreferences(userCopy.value as User).phyisicalActivityLevel = 1
                            val preferences = (userCopy.value as User).preferences
                            // The sync type is cleared through preferences directly, and the !!
                            // throws if the user has no preferences.
                            preferences!!.exercisePreferences.healthSyncType = null
                            isSedentaryChecked.value = true
                        }
                    }
                }
                Unit
            }
            // Handles the health sync switch, with o as its new checked value.
            1 -> {
                val enabled = o as Boolean
                val context = capture5 as Context
                val params = capture6 as ComposeParams
                val isHealthSyncEnabled = state1!!
                val isSyncExercisesEnabled = state2
                val isSyncNeatEnabled = state3 as MutableState<Any?>
                val user = state4 as MutableState<Any?>
                val responsePaywall = capture7 as ActivityResultLauncher<Intent>
                val requestPermissions = capture8 as ActivityResultLauncher<Set<String>>
                // With no user loaded, only SplashActivity is started and every toggle stays as it
                // was.
                if ((user.value as User?) == null) {
                    context.startActivity(Intent(context, SplashActivity::class.java))
                } else {
                    com.google.android.gms.internal.mlkit_common.a_2.w("HEALTH_SYNC -> ", "OnCheckedChanged", enabled)
                    if (enabled) {
                        val value = (user.value as User?)!!
                        // Turning sync on requires a premium user. Otherwise the paywall is shown,
                        // with responsePaywall wrapped to receive its result, and the branch
                        // returns before any state is touched.
                        if (!value.isPremium()) {
                            val fragment = params.fragment!!
                            showPaywall(fragment, null, ResponseIntentHandler(responsePaywall, 0), "HEALTH_SYNC", 1)
                            return Unit
                        }
                    }
                    // For a premium user the switch state is not written in this branch. Instead a
                    // LiveData built from the configuration plan view model's block is observed
                    // with the fragment's view lifecycle owner, and the observer is given
                    // isHealthSyncEnabled, params, the permission launcher and context. A null
                    // view model means nothing happens.
                    if (enabled) {
                        val configurationPlanViewModel = params.configurationPlanViewModel
                        if (configurationPlanViewModel != null) {
                            val data = liveData(
                                configurationPlanViewModel.coroutineContext,
                                block = ConfigurationPlanLiveDataBlock(configurationPlanViewModel, null)
                            )
                            observeLiveData(
                                data,
                                getFragmentLifecycleOwner(params, "getViewLifecycleOwner(...)"),
                                CopyMealAction(isHealthSyncEnabled as MutableState<Boolean>, params, requestPermissions, context)
                            )
                        }
                    } else {
                        // Switching off negates the stored flag instead of copying o, so a stored
                        // true becomes false. Once the flag reads false, both the exercise and
                        // NEAT sync toggles are cleared as well.
                        isHealthSyncEnabled.value = !(isHealthSyncEnabled.value as Boolean)
                        if (!(isHealthSyncEnabled.value as Boolean)) {
                            isSyncExercisesEnabled.value = false
                            isSyncNeatEnabled.value = false
                        }
                    }
                }
                Unit
            }
            // Builds and returns a SeekBar, using o as the context and wrapping it in a
            // ContextThemeWrapper for the bar's style.
            2 -> {
                val context = o as Context
                val wheelDrawables = state4 as ArrayList<Any?>
                val circleRadiusValues = capture5 as List<Float>
                val circleDrawableRemember = state2
                val seekBarWidth = capture6 as MutableIntState
                val seekBarHeight = capture7 as MutableIntState
                val composeParams = capture8 as ComposeParams
                val isReadyToDraw = state3 as MutableState<Boolean>
                val sliderValue = state1!!
                val wrapper = ContextThemeWrapper(context, 2132084030)
                val bar = SeekBar(wrapper)
                bar.id = View.generateViewId()
                bar.max = 4
                bar.setPadding(0, 0, 0, 0)
                // Maps the slider value onto the five steps 0 to 4 by dividing by 15 and
                // truncating. For example, 45 gives 3, 50 gives 3.33, also 3, and 60 gives 4.
                // Values of 75 and above give more than 4, which SeekBar clamps to its max.
                bar.progress = ((sliderValue.value as Number).toFloat() / 15.0f).toInt()
                // Fixing both min and max height to 4 dp pins the track height regardless of the
                // drawable's own size.
                bar.setMinHeight(dpToPx(4.0f))
                bar.setMaxHeight(dpToPx(4.0f))
                bar.thumb = ContextCompat.getDrawable(context, 2131233154)
                bar.progressDrawable = ContextCompat.getDrawable(context, 2131233153)
                // The setup task gets the drawables, radii, the bar itself, the size states,
                // composeParams and isReadyToDraw, so it can work on the finished bar.
                val setupTask = SeekBarSetupTask(
                    wheelDrawables, context, bar, circleRadiusValues, circleDrawableRemember,
                    seekBarWidth, seekBarHeight, composeParams, isReadyToDraw
                )
                val view: View = bar
                // Posting queues the task on the view's UI thread instead of running it now, so it
                // runs after this branch has already returned the view.
                view.post(setupTask)
                view
            }
            // Handles an edited calorie deficit. Target calories and the deficit percentage are
            // recomputed from the calories, reference and new deficit texts together with the
            // user's diet goal.
            3 -> {
                val newCalorieDeficit = o as TextFieldValue
                val context = capture8 as Context
                val caloriesTextFieldValue = state1!!
                val referenceTextFieldValue = state2
                val profileUser = state3 as MutableState<Any?>
                val targetCaloriesTextFieldValue = state4 as MutableState<Any?>
                val deficitPercentageTextFieldValue = capture5 as MutableState<Any?>
                val currentDailyRecordLiveData = capture6 as MutableState<Any?>
                val shouldRecalculateState = capture7 as MutableState<Any?>
                val targetCalories = calculateCalorieValues(
                    (caloriesTextFieldValue.value as TextFieldValue).annotatedString.text,
                    (referenceTextFieldValue.value as TextFieldValue).annotatedString.text,
                    newCalorieDeficit.annotatedString.text,
                    (profileUser.value as User).diet.goal
                )
                // Both formatted fields are written before saveCalorieValues, which receives them
                // by reading the states back, so the newly computed values are the ones saved.
                targetCaloriesTextFieldValue.value = targetCalories.targetCaloriesTextFieldFormat
                deficitPercentageTextFieldValue.value = targetCalories.deficitPercentageTextFieldFormat
                saveCalorieValues(
                    profileUser.value as User,
                    caloriesTextFieldValue.value as TextFieldValue,
                    deficitPercentageTextFieldValue.value as TextFieldValue,
                    targetCaloriesTextFieldValue.value as TextFieldValue
                )
                // The recalculation flag is derived last, from the user after saving. The daily
                // record state must hold a record, because the !! throws on null.
                val user = profileUser.value as User
                val dailyRecord = currentDailyRecordLiveData.value as DailyRecord?
                shouldRecalculateState.value = shouldRecalculateCalories(user, dailyRecord!!, context)
                Unit
            }
            // Handles the deficit slider, with o as a percentage; for example 20.0 is stored as a
            // deficit fraction of 0.2 and kept unscaled in speedValueRemember.
            4 -> {
                val doubleValue = o as Double
                val exerciseViewModel = state4 as ExerciseViewModel
                val context = capture5 as Context
                val currentDailyRecord = capture6 as DailyRecord
                val userCopy = state1!!
                val speedValueRemember = capture7 as DoubleState
                val speedValueAndColor = state2
                val targetCalories = capture8 as DoubleState
                val isRestoreLabelVisible = state3 as MutableState<Any?>
                extractCaloriesPreferences(userCopy.value as User).calorieDeficitPercentage = doubleValue / 100
                speedValueRemember.doubleValue = doubleValue
                // The color and text pair is computed from the value just stored in
                // speedValueRemember, so it reflects this slider position.
                speedValueAndColor.value = getDeficitColorAndText(
                    speedValueRemember.doubleValue, userCopy.value as User, exerciseViewModel, context
                )
                val diet = (userCopy.value as User).diet
                // The second element of the pair is the label used for the lookup below, and the
                // first OnboardingDataHolder entry whose label matches wins.
                val velocity = (speedValueAndColor.value as Pair<*, *>).second as String
                // The label may be in either supported language, so both are compared.
                val contextEs = localizedContext(context, "ES")
                val contextEn = localizedContext(context, "EN")
                var velocityEntry: OnboardingDataHolder? = null
                for (entry in OnboardingDataHolder.values()) {
                    if (contextEs.getString(entry.labelResId) == velocity
                        || contextEn.getString(entry.labelResId) == velocity
                    ) {
                        velocityEntry = entry
                        break
                    }
                }
                // If no label matched, velocityEntry stays null and the !! throws, so every label
                // getDeficitColorAndText can return must come from these entries.
                diet.weightChangeVelocity = velocityEntry!!.changeVelocity
                // Target calories and macros are computed after the deficit and velocity writes,
                // so any use they make of the user sees the new values. The three macro goals from
                // the returned triple are then written into the user's preferences, each !!
                // throwing if preferences is null.
                targetCalories.doubleValue = (userCopy.value as User).fetchTargetCalories(currentDailyRecord, context)
                val macros = CaloriesAndMacrosPreferences.recalculateMacros(userCopy.value as User?, context = context)
                val proteinsGoal = (macros.first as Number).toDouble()
                val carbsGoal = (macros.second as Number).toDouble()
                val fatsGoal = (macros.third as Number).toDouble()
                val preferences = (userCopy.value as User).preferences
                preferences!!.caloriesAndMacrosPreference.proteinsGoal = proteinsGoal
                val preferences1 = (userCopy.value as User).preferences
                preferences1!!.caloriesAndMacrosPreference.carbsGoal = carbsGoal
                val preferences2 = (userCopy.value as User).preferences
                preferences2!!.caloriesAndMacrosPreference.fatsGoal = fatsGoal
                // Restore label visibility is recomputed last, from the fully updated user and the
                // captured daily record.
                isRestoreLabelVisible.value = shouldRecalculateCalories(userCopy.value as User, currentDailyRecord, context)
                Unit
            }
            // Fills the calendar list with one leading item, then a title item and a day item for
            // each month entry. Items follow the map's iteration order, and an empty map yields
            // only the leading item.
            5 -> {
                val scope = o as LazyListScope
                val calendarGroupedByMonthAndWeek = state1!!
                val exerciseViewModel = capture6 as ExerciseViewModel
                val selectedDate = state2
                val lazyColumnCoordinates = state3 as MutableState<Any?>
                val rowBoundsList = capture8 as List<*>
                scope.item(content = CalendarSingletons.leadingItem)
                for (entry in (calendarGroupedByMonthAndWeek.value as Map<*, *>).entries) {
                    val key = entry.key as String
                    val value = entry.value as Map<*, *>?
                    val monthTitle = MonthTitleItem(2, exerciseViewModel, key)
                    // The title lambda is wrapped with composableLambdaInstance so it can be
                    // passed as the item's composable content.
                    scope.item(content = composableLambdaInstance(1128137422, true, monthTitle) as @Composable LazyItemScope.() -> Unit)
                    val headerState = state4 as MutableState<Any?>
                    val rowState = capture5 as MutableState<Any?>
                    val onDateSelected = capture7 as (Any?) -> Any?
                    val dayItem = CalendarDayItem(
                        key, calendarGroupedByMonthAndWeek as MutableState<Map<String, Map<String, MutableList<MultipleDaysCalendar>>>>, value as Map<String, MutableList<MultipleDaysCalendar>>, selectedDate as MutableState<Date?>, onDateSelected as (Date) -> Unit,
                        lazyColumnCoordinates as MutableState<Int>, rowBoundsList as MutableList<Int>, exerciseViewModel, headerState as MutableState<LinkedHashMap<String, WeightImmutable>?>, rowState as MutableState<LinkedHashMap<String, ZalreTecImmutable>?>
                    )
                    // Every month's day item receives the same selectedDate,
                    // lazyColumnCoordinates, rowBoundsList, headerState and rowState holders, so
                    // all months share one selection and one set of layout records.
                    scope.item { with(dayItem) { Content() } }
                }
                Unit
            }
            // Builds the progress list in a fixed order: header, input row, record saver row,
            // section title, then the goal rows, and the footer last.
            6 -> {
                val scope = o as LazyListScope
                val inputState = state3 as MutableState<Any?>
                val lastWeight = state4 as MutableState<Any?>
                val weightRef = capture7 as kotlin.jvm.internal.A_2
                scope.item(content = ProgressListItems.headerContent)
                val onFirstAction = capture5 as () -> Any?
                val onSecondAction = capture6 as () -> Any?
                val displayState = state2
                // The input row shares displayState and inputState with the caller and fires
                // onFirstAction or onSecondAction.
                val inputContent = ComposeContentLambda(displayState, onFirstAction, onSecondAction, inputState)
                scope.item(content = composableLambdaInstance(-2060006882, true, inputContent) as @Composable LazyItemScope.() -> Unit)
                val recordSaver = DailyRecordSaver(displayState, lastWeight, weightRef, 5)
                scope.item(content = composableLambdaInstance(-1883678625, true, recordSaver) as @Composable LazyItemScope.() -> Unit)
                scope.item(content = ProgressListItems.sectionTitleContent)
                val uiState = state1
                // Loading takes priority: with showProgress true the loading item is shown even
                // when goals is empty. A null uiState or null state value fails both checks and
                // falls through to the last branch with an empty list, so zero goal rows are
                // added.
                if ((uiState?.value as GoalSelectorState?)?.showProgress == true) {
                    scope.item(content = ProgressListItems.loadingContent)
                } else if ((uiState?.value as GoalSelectorState?)?.goals?.isEmpty() == true) {
                    val emptyContent = MealFragment(uiState, 7)
                    scope.item(content = composableLambdaInstance(-646310712, true, emptyContent) as @Composable LazyItemScope.() -> Unit)
                } else {
                    val goals = (uiState?.value as GoalSelectorState?)?.goals ?: emptyList()
                    // Keys and content types are both derived from the same goals list that gives
                    // count, so each index has a stable key and type. The lazy list can then keep
                    // each row's state when goals change order.
                    val keySelector = PaywallResultHandler(5)
                    val count = goals.size
                    val key = CallbackFunction(keySelector, goals, 14)
                    val contentType = PaywallKeyLambda(goals, 2)
                    val onItemSelected = capture8 as (Any?) -> Any?
                    val itemContent = SaveRecordSuspend(goals, displayState, uiState, onItemSelected, 2)
                    scope.items(count, key, contentType, composableLambdaInstance(2039820996, true, itemContent) as @Composable LazyItemScope.(Int) -> Unit)
                }
                scope.item(content = ProgressListItems.footerContent)
                Unit
            }
            else -> {
                // Builds a ComposeView showing the progress content for the captured weight
                // snapshots. o must be a Context to pass the cast, but the view is created with
                // the captured context.
                o as Context
                val context = state3 as Context
                val ref = capture8 as kotlin.jvm.internal.A_2
                val view = ComposeView(context)
                val firstState = state1
                val secondState = state2
                val weight = state4 as WeightImmutable?
                val zalreTec = capture5 as ZalreTecImmutable?
                val previousWeight = capture6 as WeightImmutable?
                val previousZalreTec = capture7 as ZalreTecImmutable?
                val onEdit = kotlin.jvm.internal.Ref.ObjectRef<Any?>().apply { element = ref.d }
                // The content is set once, here. Later changes reach it only through firstState
                // and secondState, read as states of User and PhotoViewUIState, and through the
                // onEdit holder wrapping ref.d.
                view.setContent {
                    ProgressContentLambda(
                        weight, zalreTec, previousWeight, previousZalreTec, firstState as MutableState<User?>?, secondState as MutableState<PhotoViewUIState?>?, onEdit
                    )
                }
                // The view is returned unattached; a ComposeView composes its content only once it
                // is attached to a window.
                view
            }
        }
    }
}
