package app.ui.compose

import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.compiled.runComposable
import app.database.DatabaseViewModel
import app.foods.CompareFoodViewModel
import app.paywall2.PaywallViewModel
import app.planner2.PlannerViewModel
import app.pushnotification.sheet.HomeViewModel
import app.sync.DraletoEventLogger
import app.ui.compose3.ComposeSupport
import app.util.AppUtils
import com.bumptech.glide.SharedComposables
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.CareScreenContent
import com.dalrivo.technologies.Draleto.refactor.ui.compareFoods.CompareFoodActivity

// Members ComposeContentLambda2 calls on classes of other files, as extensions (those classes are
// compiled already or another part's).

/** The compare-foods activity's own view model (ComposeContentLambda2 kind 22), activity-scoped. */
val CompareFoodActivity.compareViewModelLazy: Lazy<CompareFoodViewModel> get() = viewModels<CompareFoodViewModel>()

/** The compare-foods activity's DatabaseViewModel (its compare data), activity-scoped. */
val CompareFoodActivity.menuViewModelLazy: Lazy<DatabaseViewModel> get() = viewModels<DatabaseViewModel>()

/** The start padding of a pane's box (ComposeContentLambda2 kind 11): none (a reading). */
val ComposeSupport.startPadding: Float get() = 0f

/** The end padding of a pane's box (ComposeContentLambda2 kind 11): none (a reading). */
val ComposeSupport.endPadding: Float get() = 0f

/**
 * The feedback sheet's content (ComposeContentLambda2 kind 24): a field for the user's words and a
 * send button; what was written goes to PlannerViewModel.sendFeedback (no rating: 0), and once the
 * answer arrives [onSent] runs (the sheet closes). The logger and the menu view model are what the
 * sheet hands it; it reads neither.
 */
@Suppress("UNUSED_PARAMETER")
fun SharedComposables.ViewModelHost(
    logger: DraletoEventLogger,
    planViewModel: PlannerViewModel,
    menuViewModel: HomeViewModel,
    onSent: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    runComposable(composer, changed) {
        var text by remember { mutableStateOf("") }
        var sending by remember { mutableStateOf<String?>(null) }
        Column(Modifier.fillMaxWidth().padding(20.dp)) {
            OutlinedTextField(
                value = text,
                onValueChange = { text = it },
                label = { Text(stringResource(R.string.compose_feedback_hint)) },
                modifier = Modifier.fillMaxWidth(),
            )
            Spacer(Modifier.height(12.dp))
            Button(onClick = { sending = text.trim() }, enabled = text.isNotBlank() && sending == null) {
                Text(stringResource(R.string.compose_send))
            }
        }
        val description = sending
        if (description != null) {
            val answer by remember(description) { planViewModel.sendFeedback(description, 0) }.observeAsState()
            LaunchedEffect(answer) { if (answer != null) onSent() }
        }
    }
}

/**
 * The paywall activity's content (ComposeContentLambda2 kind 17): the paywall's plans page
 * ([CareScreenContent]) for [viewModel]. The logger and the user are what the activity hands it; the
 * page reads its own state.
 */
@Suppress("UNUSED_PARAMETER")
fun AppUtils.renderPayWall(viewModel: PaywallViewModel, logger: DraletoEventLogger, user: User, composer: Composer, changed: Int) {
    runComposable(composer, changed) { CareScreenContent(viewModel, false) }
}
