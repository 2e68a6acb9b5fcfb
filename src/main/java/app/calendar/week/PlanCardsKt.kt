/*
 * Two composables that draw the plan's calorie and streak cards. The calorie card turns the daily
 * record into RelevantData and picks a unit label from the user's isMetricValue and the stored
 * dashboard flag. It converts the card width from pixels to dp, draws a CalorieArcCard sized from
 * that width, and then draws the floating edit buttons. The streak card observes the daily record
 * and user LiveData and takes a streak count from the plan data or from stored preferences. It
 * then hosts the view built by createStreakView inside an AndroidView.
 */
package app.calendar.week

import android.net.Uri
import android.util.Log
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.chat.ui.observeLiveDataState
import app.dashboard.RelevantData
import app.data.preferences.AppPreferences
import app.data.storage.PreferencesStore
import app.plan.actions.showFloatingOneDraletoButtonsToEditPlan2
import app.planner2.fetchStreakLoggedDays
import app.ui.actions2.ViewUtils
import app.ui.charts.CalorieArcCard
import app.util.dates.AppUtils
import com.google.android.gms.internal.mlkit_common.isMetricValue
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import kotlin.math.roundToInt

@Composable
fun showCaloriesCard(
    dailyRecord: DailyRecord?,
    currentUser: User?,
    widthCard: Int,
    cardWidthDp: Float,
    composeParams: ComposeParams,
) {
    // 1) Grab context
    val context = LocalContext.current

    // 2) dashboard selection, read once from the stored preference
    val showOldDashboard = remember {
        // A missing key counts as true, so the old dashboard is the default. remember has no key,
        // so a later change to the preference is only seen once this composable leaves and
        // re-enters composition.
        mutableStateOf(AppPreferences.getPreferences(context).getBoolean("showOldDashboard", true))
    }

    // Keyed on dailyRecord, so a new record object rebuilds the data. A null record gives all-null
    // fields, which the card turns into defaults: a total of 1, and 0 for progress and both range
    // bounds.
    val relevantData = remember(dailyRecord) {
        derivedStateOf {
            RelevantData(
                targetCalories = dailyRecord?.caloriesNetDay?.toDouble(),
                progressCalories = dailyRecord?.getProgressCalories(),
                caloriesMinRange = dailyRecord?.caloriesMinRange,
                caloriesMaxRange = dailyRecord?.caloriesMaxRange
            )
        }
    }
    // There are four label cases. The old dashboard shows only "kJ" or "kcal". The new one adds
    // the consumed label, e.g. a metric user gets "kJ " followed by that label.
    val text = if (showOldDashboard.value) {
        if (currentUser.isMetricValue()) { "kJ" } else { "kcal" }} else {
        if (currentUser.isMetricValue()) { "kJ " + AppPreferences.stringResource(R.string.label_consumed)} else {
            "kcal " + AppPreferences.stringResource(R.string.label_consumed)}}

    val Vw: Float
    val density = LocalDensity.current
    with(density) {
        // Converts pixels using the screen density, e.g. 300 px at density 2.0 gives 150. The arc
        // size below is this value times 1.65, rounded, so 150 gives 248.
        Vw = widthCard.toDp().value
    }
    val vw = Vw
    val cardWidthDp2 = cardWidthDp
    val widthCard2 = widthCard

    Log.d("PLANCALORIES", "cardWidthDp " + cardWidthDp2 + " widthCard " + widthCard2 + " widthCardDp  " + vw)


    // Current share Uri of the share view model; read but not used
    val shareIntent: Uri? = composeParams.shareViewModel?.shareState?.value as Uri?
    CalorieArcCard(
        size = (vw * 1.65f).roundToInt().toFloat(),
        strokeWidth = 4,
        themeColor = AppUtils.getThemeColor(R.color.principal),
        totalCalories = relevantData.value.targetCalories?.toFloat() ?: 1.0f,
        currentCalories = relevantData.value.progressCalories?.toFloat() ?: 0.0f,
        text = text,
        modifier = Modifier.padding(horizontal = 15.dp),
        rangecalmin = relevantData.value.caloriesMinRange?.toInt()?.toFloat() ?: 0.0f,
        rangecalmax = relevantData.value.caloriesMaxRange?.toInt()?.toFloat() ?: 0.0f,
        useOldDashboard = showOldDashboard.value,
        isForFoodSearchCalories = currentUser.isMetricValue(),
        enableShaderShadow = true,
        inPadding = 14,
        drawableImage = 11,
        drawableText = 10,
        imageSize = 11,
        imageLeftText = -ViewUtils.dpToPx(2.0f),
        isVisibleMacros = true,
    )

    val showOldDashboard2 = showOldDashboard.value

    // composeParams.menuSharedViewModel must be non-null here; the !! throws otherwise. The
    // trailing 4 is passed positionally, after named arguments.
    showFloatingOneDraletoButtonsToEditPlan2(
        oneDailyRecord = dailyRecord,
        showOldDashboard2,
        composeParams.menuSharedViewModel!!,
        showIntroducedByUserTextView = true,
        isForQuickPlan = true,
        4
    )
}

/**
 * Observes the record and user, works out a streak count, and hands both, with a zero-initialised
 * displayed streak, to createStreakView.
 */
@Composable
fun showStreakView(
    cardWidthDp: Float,
    widthCard: Int,
    mViewModel: MainViewModel?,
    composeParams: ComposeParams,
    modifier: Modifier,
) {
    // Resources & access flags
    val context = LocalContext.current

    // Observe the LiveData the view depends on
    val dailyRecordLive = composeParams.planViewModel?.dailyRecordLive
    // Each LiveData is observed only when its view model and LiveData exist. Otherwise the state
    // is null and is passed on to the view as null.
    val record = if (dailyRecordLive == null) null else dailyRecordLive.observeLiveDataState(dailyRecordLive.value)
    val userLiveData = composeParams.menuSharedViewModel?.userLiveData
    val securecurrentUser = if (userLiveData != null) userLiveData.observeLiveDataState(userLiveData.value) else null

    // One PreferencesStore is kept for as long as this composable stays in composition.
    val preferencesState = remember { mutableStateOf(PreferencesStore(context)) }

    // Streak from the loaded plan when there is one, else the stored logged-days streak
    val streakObserved = remember {
        // planDataLive is read as a snapshot, not observed. Because remember has no key, the
        // streak is fixed at the first composition.
        val planData = composeParams.planViewModel?.planDataLive?.value
        if (planData != null) {
            // A missing user or a null result from fetchStreakLoggedDays gives a streak of 0.
            val currentStreak = securecurrentUser?.value
                ?.fetchStreakLoggedDays(planData.getDailyRecordIDByDailyRecordPlanDataListFiltered())
                ?.currentStreak ?: 0
            mutableIntStateOf(currentStreak)
        } else {
            // Used only when no plan data is loaded; a null stored streak becomes 0.
            val loggedDaysStreak = preferencesState.value.getStreakInfo().loggedDaysStreak
            mutableIntStateOf(loggedDaysStreak ?: 0)
        }
    }
    // Starts at 0 and is handed to the view together with streakObserved, so both states are
    // shared with it.
    val displayedStreak = remember { mutableIntStateOf(0) }
    // This is recomputed on each recomposition. The AndroidView factory runs only when the view is
    // first created, so the view gets the drawable and values of that first run.
    val drawableResId = DailyRecord.fetchDrawableStreak(streakObserved.intValue)

    // Render AndroidView
    AndroidView(
        factory = {
            createStreakView(
                cardWidthDp,
                drawableResId,
                mViewModel,
                securecurrentUser,
                record,
                displayedStreak,
                streakObserved,
                context,
                composeParams,
                modifier
            )
        },
        modifier = Modifier
    )
}
