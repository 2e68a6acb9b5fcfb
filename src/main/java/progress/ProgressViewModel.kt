package progress

/**
 * The check-in view model under the names app.actions2.ActionLambda gives it (a check-in list's and the
 * progress tab's getProgressViewModel) and the progress tracker's (its body measures and widgets).
 */
typealias ProgressViewModel = app.progress.CheckInViewModel

typealias BodyMeasuresViewModel = app.progress.ProgressTrackerViewModel
