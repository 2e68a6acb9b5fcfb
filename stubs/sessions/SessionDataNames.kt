// Firebase Sessions' session data as its DataStore keeps it (SessionData and its serializer, internal to
// firebase-sessions and newer than the 2.x the registry serves) in the shape the minifier left them
// (package sessions), for the merged callback that copies the serializer's corruption handler: a
// corrupted store is replaced by a new session's data. SessionSnapshot is SessionData (the session,
// when the app went to the background, the processes' data), SessionStore the serializer (generator
// its session generator) and SessionIds hands on to the served SessionGenerator.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package sessions

import com.google.firebase.sessions.SessionDetails
import com.google.firebase.sessions.SessionGenerator

class SessionSnapshot(
    @JvmField val sessionDetails: SessionDetails,
    @JvmField val backgroundTime: Long?,
    @JvmField val processDataMap: Map<String, Any?>?,
)

class SessionStore(@JvmField val generator: SessionIds)

/** The session generator: newSession(current) starts the next session (generateNewSession). */
class SessionIds(private val generator: SessionGenerator) {
    fun newSession(current: SessionDetails?): SessionDetails = generator.generateNewSession()
}
