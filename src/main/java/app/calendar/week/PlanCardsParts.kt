package app.calendar.week

import android.content.Context
import android.view.View
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

/**
 * What the streak card's callers hand it under this name: a ProgressActions callback (the streak
 * card's view factory, ComposeViewFactory2, and ComposeContentLambda pass one in this place).
 */
typealias MainViewModel = ProgressActions

/** The day's net calorie target: the calories its meals aim at. */
val DailyRecord.caloriesNetDay: Double
    get() = mealProgress.targetCalories

/**
 * The streak card's view (showStreakView): a ComposeView drawing StreakCard [cardWidthDp] dp
 * wide with the days of [streakObserved], "PREMIUM" while [user] is premium; the card's width
 * in pixels goes to [displayedStreak]. Reading: the drawable, view model, record, context and
 * params are StreakCard's own (it picks the fire from the streak).
 */
@Suppress("UNUSED_PARAMETER")
fun createStreakView(
    cardWidthDp: Float,
    drawableResId: Int,
    mViewModel: MainViewModel?,
    user: State<User?>?,
    record: State<DailyRecord?>?,
    displayedStreak: MutableIntState,
    streakObserved: MutableIntState,
    context: Context,
    composeParams: ComposeParams,
    modifier: Modifier,
): View = ComposeView(context).apply {
    setContent {
        val premiumState = remember { mutableStateOf(false) }
        premiumState.value = user?.value?.isPremium == true
        StreakCard(cardWidthDp, premiumState, displayedStreak, streakObserved, modifier)
    }
}
