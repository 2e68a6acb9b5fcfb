// Stand-in for Firebase Performance's session manager (firebase-perf is not served by Maven):
// the current performance session of this process (an id and its start time).
package com.google.firebase.perf.session;

import java.util.UUID;

public final class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();

    private String sessionId = UUID.randomUUID().toString().replace("-", "");
    private long startedAtMillis = System.currentTimeMillis();

    private SessionManager() {}

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public synchronized String getSessionId() {
        return sessionId;
    }

    public synchronized long getStartedAtMillis() {
        return startedAtMillis;
    }

    /** Starts a new session, as the SDK does when the app comes back to the foreground. */
    public synchronized void updatePerfSession() {
        sessionId = UUID.randomUUID().toString().replace("-", "");
        startedAtMillis = System.currentTimeMillis();
    }
}
