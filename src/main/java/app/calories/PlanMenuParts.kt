package app.calories

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.progress.ProgressTrackerViewModel
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import theme.FitiaColor

/**
 * The plan menu sheet's content (PlanMenuSheet). No file tells its entries, so it is the plainest
 * view: the menu's title while [shouldShowMenu] (a reading).
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun MenuSheetContent(
    colors: FitiaColor,
    composeParams: ComposeParams,
    shouldShowMenu: Boolean,
    planState: DailyRecord?,
    scope: CoroutineScope,
    showSheet: Boolean,
    progressTracker: ProgressTrackerViewModel?,
) {
    Column(modifier = Modifier.padding(16.dp)) {
        if (shouldShowMenu) {
            Text(text = stringResource(R.string.s2c_plan_menu_title), color = colors.title)
        }
    }
}

/**
 * Keeps the pace picked on the estimated-time slider (EstimatedTimeSection). The slider is drawn
 * disabled, so this never runs, and no file tells where a picked pace is kept: it only logs (a
 * reading).
 */
@Suppress("UNUSED_PARAMETER")
fun saveSpeedSelection(composeParams: ComposeParams) {
    android.util.Log.d("CaloriesComposables", "pace selection not kept: no store is told")
}

/** No writer of a "show the plan menu" flag exists in the tree: the neutral default, never changed. */
private val planMenuHidden = kotlinx.coroutines.flow.MutableStateFlow(false).asStateFlow()

/**
 * Whether the plan menu shows its entries (PlanMenuSheet). HomeViewModel keeps no such flag and
 * nothing writes one, so it reads false (a reading; a member of that name on HomeViewModel wins).
 */
val app.pushnotification.sheet.HomeViewModel.shouldShowMenu: kotlinx.coroutines.flow.StateFlow<Boolean>
    get() = planMenuHidden
