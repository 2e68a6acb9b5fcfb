/*
 * Logs the checkInPhotoShare checkpoint with the current time from localPreferences, in the given
 * scope.
 */
package app.progress

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CheckInViewModel.photoShareCheckIn(scope: CoroutineScope) = scope.launch{
    logCheckpoint(localPreferences.store.currentTime(),"checkInPhotoShare")
}
