package app.progress

/**
 * The phase summary's "keep my weight" answer (ActionInvoker 8, BackstackActions 4): the weight the
 * check-in found is kept as the true weight, so the true-weight line is turned on and its dialog
 * closed, then [onConfirmed] runs (the callers pass the step that closes the congratulations popup).
 */
fun ProgressTrackerViewModel.confirmTrueWeight(onConfirmed: () -> Unit) {
    saveTrueWeightFlag(true)
    onConfirmed()
}
