// Facebook SDK's on-device processing under the names the minifier left (package eventsync):
// EventReporter is OnDeviceProcessingManager, EventType is RemoteServiceWrapper.EventType, and
// EventUploader hands events on to RemoteServiceWrapper (its sendEventsToService is private).
package eventsync

import com.facebook.appevents.AppEvent
import com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper

typealias EventReporter = OnDeviceProcessingManager
typealias EventType = RemoteServiceWrapper.EventType

object EventUploader {
    /** Sends [events] of [type] for [applicationId] to the on-device receiver service. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun send(type: EventType, applicationId: String, events: List<*>): RemoteServiceWrapper.ServiceResult =
        if (type == EventType.CUSTOM_APP_EVENTS) {
            RemoteServiceWrapper.sendCustomEvents(applicationId, events as List<AppEvent>)
        } else {
            RemoteServiceWrapper.sendInstallEvent(applicationId)
        }
}
