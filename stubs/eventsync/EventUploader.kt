// Facebook SDK's on-device processing under the name the minifier left (package eventsync):
// EventUploader hands events on to RemoteServiceWrapper (its sendEventsToService is private).
package eventsync

import com.facebook.appevents.AppEvent
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper

object EventUploader {
    /** Sends [events] of [type] for [applicationId] to the on-device receiver service. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun send(type: RemoteServiceWrapper.EventType, applicationId: String, events: List<*>): RemoteServiceWrapper.ServiceResult =
        if (type == RemoteServiceWrapper.EventType.CUSTOM_APP_EVENTS) {
            RemoteServiceWrapper.sendCustomEvents(applicationId, events as List<AppEvent>)
        } else {
            RemoteServiceWrapper.sendInstallEvent(applicationId)
        }
}
