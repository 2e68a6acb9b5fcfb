package app.feature.common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.pushnotification.sheet.HomeViewModel
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord

/**
 * The streak entry of the day's menu (app.animation3.StreakMenuComposable): shown only when it can
 * show ([canShow]) and the menu asks for the streak ([showMenuStreak]) on a loaded [dailyRecord]; it
 * gives the streak's title and its length in days ([day]).
 */
@Composable
fun streakMenu(
    dailyRecord: DailyRecord?,
    isToday: Boolean,
    menuSharedViewModel: HomeViewModel,
    canShow: Boolean,
    showMenuStreak: Boolean,
    day: Int,
) {
    if (dailyRecord == null || !canShow || !showMenuStreak) return
    Column(modifier = Modifier.padding(8.dp)) {
        Text(text = stringResource(R.string.streak_title))
        Text(text = day.toString())
    }
}
