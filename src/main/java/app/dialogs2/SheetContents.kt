package app.dialogs2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dalrivo.technologies.Draleto.R

/**
 * The plan's streak sheet (opened from the plan tab's calendar link): the logged-days streak
 * before and after the last logged day and the perfect-days streak, as the plan view model's
 * streak notice holds them, and a button that closes the sheet.
 */
@Composable
fun PlanBottomSheetFragment.PlanBottomSheetFragmentContent() {
    val streak = mPlanViewmodel.streakNotificationData.observeAsState().value
    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(stringResource(R.string.streak_title), style = MaterialTheme.typography.titleLarge)
        StreakRow("Logged days", streak?.newLoggedDaysStreak ?: 0)
        StreakRow("Previous streak", streak?.oldLoggedDaysStreak ?: 0)
        StreakRow("Perfect days", streak?.perfectDaysStreak ?: 0)
        Button(onClick = { dismiss() }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.close))
        }
    }
}

@Composable
private fun StreakRow(label: String, days: Int) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label, style = MaterialTheme.typography.bodyLarge)
        Text(days.toString(), style = MaterialTheme.typography.titleMedium)
    }
}

/**
 * The full-height welcome-back sheet the plan shows a user who returns after 30 days or more
 * (with the comeback discount): a greeting and a button that closes the sheet, back to the plan.
 */
@Composable
fun ThemedSheetFragment.OnboardingScreen() {
    val name = getMUserViewModel()?.name.orEmpty()
    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(
            if (name.isEmpty()) stringResource(R.string.welcome_title_aha)
            else stringResource(R.string.welcome_title_aha) + ", " + name,
            style = MaterialTheme.typography.headlineSmall,
        )
        Button(onClick = { dismiss() }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.close))
        }
    }
}
