/*
 * Emits false to the error state and does nothing else.
 */
package app.importData

suspend fun ImportDataViewModel.emitFalseToOptionsCoroutine() {
    errorState.emit(false)
}
