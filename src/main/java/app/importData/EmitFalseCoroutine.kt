/*
 * Resets the selection state by emitting false to it.
 */
package app.importData

suspend fun ImportDataViewModel.emitFalseCoroutine() {
    selectionState.emit(false)
}
