package app.progress

/** The progress view model's actions by index (the sheet's form saves through index 2): ProgressActions. */
typealias ProgressViewModelAction = ProgressActions
