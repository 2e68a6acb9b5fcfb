// Firebase Sessions' session event, its event type and its JSON encoding (internal to the library) in
// the shape the minifier left them (package sessions); SessionPublisher marks the publisher of
// session events to Firelog.
package sessions

import com.google.firebase.encoders.DataEncoder
import com.google.firebase.encoders.ObjectEncoder
import com.google.firebase.encoders.json.JsonDataEncoderBuilder

enum class SessionEventKind(val number: Int) {
    EVENT_TYPE_UNKNOWN(0),
    SESSION_START(1),
}

/** One session event: its type and the session's fields (session id, first session id, timestamp, ...). */
class SessionEvent(val eventType: SessionEventKind, val sessionData: Map<String, Any?>)

interface SessionPublisher

object SessionEventEncoding {
    /** The JSON encoder of session events, leaving out null values. */
    @JvmField
    val encoder: DataEncoder = JsonDataEncoderBuilder()
        .registerEncoder(SessionEvent::class.java, ObjectEncoder<SessionEvent> { event, context ->
            context.add("event_type", event.eventType.number)
            for ((key, value) in event.sessionData) {
                if (value != null) context.add(key, value)
            }
        })
        .ignoreNullValues(true)
        .build()
}
