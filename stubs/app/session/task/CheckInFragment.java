// Readable name the decompiler gave the Facebook SDK's SessionInfo (package app.session.task): the open
// app session of the activity lifecycle tracking. SessionInfo is internal to the SDK's Kotlin module,
// so this Java class holds one and hands its members on.
package app.session.task;

import com.facebook.appevents.internal.SessionInfo;
import java.util.UUID;

public final class CheckInFragment {
    final SessionInfo session;

    /** SessionInfo(sessionStartTime, sessionLastEventTime) */
    public CheckInFragment(Long sessionStartTime, Long sessionLastEventTime) {
        this.session = new SessionInfo(sessionStartTime, sessionLastEventTime);
    }

    /** SessionInfo.sessionLastEventTime */
    public Long getLastTimestamp() {
        return session.getSessionLastEventTime();
    }

    public void setLastTimestamp(Long value) {
        session.setSessionLastEventTime(value);
    }

    /** SessionInfo.sessionId */
    public UUID getSessionId() {
        return session.getSessionId();
    }

    /** SessionInfo.writeSessionToDisk() */
    public void save() {
        session.writeSessionToDisk();
    }
}
