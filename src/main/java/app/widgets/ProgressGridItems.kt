package app.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.compiled.runComposable
import app.progress.ProgressActions
import app.progress.ProgressTrackerViewModel
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.QuestionCardContent

/*
 * Fixed items of the progress grid (ProgressWidgetGridContent), as the compiled blocks its
 * composableLambdaInstance calls take them: the grid item's scope, the composer, the changed flags.
 */

/** The "add more widgets" button under the widgets section: a tap opens the add-more sheet. */
class AddMoreButtonContent(
    private val showSheetAddMore: MutableState<Boolean>,
    private val kind: Int,
) : (LazyGridItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyGridItemScope, composer: Composer, changed: Int) = runComposable(composer, changed) {
        Box(Modifier.fillMaxWidth().padding(horizontal = 12.dp)) {
            TextButton(onClick = { showSheetAddMore.value = true }) {
                Text(stringResource(R.string.add_goals_to_add_more_widgets))
            }
        }
    }
}

/**
 * The Health Connect banner while [isBannerVisible]: a tap asks for the health data sync
 * (ProgressActions kind 11, as the question card does); closing it hides the banner.
 */
class HealthConnectBannerContent(
    private val isBannerVisible: MutableState<Boolean>,
    private val viewModel: ProgressTrackerViewModel,
    private val kind: Int,
) : (LazyGridItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyGridItemScope, composer: Composer, changed: Int) = runComposable(composer, changed) {
        if (isBannerVisible.value) {
            val user = viewModel.progressExtraState.collectAsState().value.user
            QuestionCardContent(user, ProgressActions(viewModel, 11)) { isBannerVisible.value = false }
        }
    }
}
