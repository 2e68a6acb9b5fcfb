/*
 * Pushes the given value to the progress state unchanged.
 */
package app.importData

suspend fun ImportDataViewModel.emitFlagCoroutine(value: Boolean) {
    progressState.emit(value)
}
