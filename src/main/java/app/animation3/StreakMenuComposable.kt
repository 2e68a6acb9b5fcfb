/*
 * Composable that passes every argument unchanged and in the same order to streakMenu, adding no
 * state, layout or logic of its own.
 */
package app.animation3

import androidx.compose.runtime.Composable
import app.feature.common.streakMenu
import app.pushnotification.sheet.HomeViewModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord

@Composable
fun StreakMenuComposable(dailyRecord: DailyRecord?, isToday: Boolean, menuSharedViewModel: HomeViewModel,
            canShow: Boolean, showMenuStreak: Boolean, day: Int) {
  streakMenu(dailyRecord, isToday, menuSharedViewModel, canShow, showMenuStreak, day)

}
