/*
 * Saves active widget ids, in current list order, through the export use case.
 */
package app.progress

private suspend fun persistActiveWidgetsCoroutine(viewModel: ProgressTrackerViewModel) {
    viewModel.exportUseCase.updateOrder(
        ArrayList(viewModel.widgetsState.value.filter { it.isActive }.map { it.widgetId })
    )
}
