/*
 * Reorders widgets to follow the selection's order, then saves the active widget ids in that
 * order; returns early when nothing is selected.
 */
package app.progress

private suspend fun saveActiveWidgetIdsCoroutine(viewModel: ProgressTrackerViewModel) {
    val selectedWidgets = viewModel.selectedWidgetIdState.value ?: return
    val activeWidgetIds = selectedWidgets.mapNotNull {
        it.widget?.widgetId
    }

    // Unselected widgets get index -1, so they sort first and keep their old order.
    viewModel.widgetsState.value = viewModel.widgetsState.value.sortedWith(
        compareBy { widget -> activeWidgetIds.indexOf(widget.widgetId) }
    )

    viewModel.exportUseCase.updateOrder(
        ArrayList(viewModel.widgetsState.value.filter { it.isActive }.map { it.widgetId })
    )
}
