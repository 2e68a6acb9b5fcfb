package app.progress

import events.trackEvent
import kotlinx.coroutines.CoroutineScope

class IxreFenPhotoSuspendLambda(
    val viewModel: CheckInViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // Records "ixreFenPhoto" stamped with the current time from the resource provider's
        // source.
        trackEvent(viewModel.resourceProvider.source.now(), "ixreFenPhoto")

    }
}
