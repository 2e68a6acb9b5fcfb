package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass

/**
 * Where a tap on an empty progress widget sends the user (WidgetEmptyStateClickHandler): the nutrition
 * widgets to the macros of the plan, the water widget to the water record.
 */
sealed class ProgressTrackerRedirect {
    data object MacrosRedirect : ProgressTrackerRedirect()
    data object WaterRedirect : ProgressTrackerRedirect()
}
