package com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.scanFoodWithLabel.dataclass

/**
 * The outcome of one step of the scan-food flow (package photo, label photo, barcode): data is
 * what the step produced, null when it produced nothing; flag is true once the step is over,
 * whether it succeeded, failed or was cancelled.
 */
data class ScanStepResult<T>(
    val data: T?,
    val flag: Boolean
)
