package progressdata

import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable

/** The progress screen's state (composables.SharedComposables.ProgressScreen): the weights, oldest first. */
data class ProgressUiState(val weights: List<WeightImmutable> = emptyList(), val isLoading: Boolean = false)
