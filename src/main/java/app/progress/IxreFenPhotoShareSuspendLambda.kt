package app.progress

import events.trackEvent
import kotlinx.coroutines.CoroutineScope

class IxreFenPhotoShareSuspendLambda(
    val viewModel: CheckInViewModel
) {

    suspend fun invoke(scope: CoroutineScope) {
        // Records "ixreFenPhotoShare" stamped with the current time from the analytics
        // tracker's source.
        trackEvent(
            viewModel.analyticsTracker.source.now(),
            "ixreFenPhotoShare"
        )
    }
}
