/*
 * Emits null into the pending action, suspending until it is accepted.
 */
package app.tallaria

internal suspend fun TallariaViewModel.emitNull() {
    pendingAction.emit(null)
}
