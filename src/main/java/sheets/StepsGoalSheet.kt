package sheets

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.progress.ProgressActions
import app.progress.ProgressTrackerViewModel
import com.bumptech.glide.stepsGoalContent
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.TypesSteps

/**
 * The progress tab's steps-goal sheet (the first commit's stepsGoalContent), shown while the view
 * model's steps goal state is visible (the steps card's action opens it): a typed or preset goal is
 * stored with saveStepsGoal; closing it is ProgressActions kind 10.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StepsGoalSheet(viewModel: ProgressTrackerViewModel?) {
    if (viewModel == null) return
    val state by viewModel.stepsGoalState.collectAsState()
    if (state?.isVisible != true) return
    val close = ProgressActions(viewModel, 10)
    ModalBottomSheet(onDismissRequest = { close() }) {
        stepsGoalContent(
            state,
            onStepsSelected = { viewModel.saveStepsGoal(it) },
            // A preset's text highlights that preset; other text highlights none.
            onStepsChanged = { text -> viewModel.updateStepsGoal(state?.copy(numberSteps = TypesSteps.entries.firstOrNull { it.stringValue == text })) },
            onDismiss = { close() },
        )
    }
}
