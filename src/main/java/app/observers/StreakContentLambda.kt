package app.observers

import androidx.compose.runtime.Composable
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.LoggedDaysStreakFragment

/** Streak screen content; variant 0 is the content itself, any other variant wraps it in the app theme. */
internal fun StreakContentLambda(
    fragment: LoggedDaysStreakFragment,
    recentRecords: ArrayList<DailyRecord>,
    variant: Int,
): @Composable () -> Unit = {
    when (variant) {
        // Only the last seven records are passed on, and fewer than seven pass unchanged. The !!
        // throws if dailyRecordLive holds no value yet.
        0 -> OnBoardingContent(
            fragment,
            onBoardingViewModel = fragment.onboardingViewModel,
            recentRecords = recentRecords.takeLast(7),
            dailyRecordViewModel = fragment.dailyRecordViewModel.dailyRecordLive.value!!,
        )

        else -> AppTheme(false, StreakContentLambda(fragment, recentRecords, 0))
    }
}
