package app.progress

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Records the ixreFenRandomPhotos checkpoint with the time from preferencesStore.
 */
internal fun CheckInViewModel.compareRandomPhotosCheckIn(scope: CoroutineScope ) = scope.launch{
    logCheckpoint(preferencesStore.store.currentTime(),"ixreFenRandomPhotos")
}
