package bodymeasures

import app.progress.ProgressTrackerViewModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ZalreTecImmutable
import zalretec.ZalreTecUiState

/** The body-measure form's actions (ComposeCallback kind 27). */
object ZalreTecActions {

    /**
     * The form's switch (read as the body-fat auto-calculation): the form state of [viewModel] takes
     * the switch's value for [measures]. [user] is what the caller holds; the form doesn't read it.
     */
    @JvmStatic
    fun onToggle(checked: Boolean, measures: ZalreTecImmutable, @Suppress("UNUSED_PARAMETER") user: User?, viewModel: ProgressTrackerViewModel) {
        val current = viewModel.measureUiState.value ?: ZalreTecUiState()
        viewModel.updateZalreTecForm(current.copy(isAutocalculateEnabled = checked, zalreTecImmutable = measures))
    }
}
