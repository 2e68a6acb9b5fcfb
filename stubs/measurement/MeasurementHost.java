// Stands in for the host object of Firebase Analytics' on-device measurement (obfuscated inside
// play-services-measurement-impl): its preferences (session timing, kept in the same shared
// preferences file the SDK uses), a verbose log, an event logger that records the automatic
// session events (_s, _ssr) and user properties (_sid), and the session store. Events are kept on
// this device (recent ones in memory, and in logcat); nothing is sent anywhere.
package measurement;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MeasurementHost {
    static final String PREFS_NAME = "com.google.android.gms.measurement.prefs";
    /** A session ends after 30 minutes without activity, the SDK's default. */
    static final long SESSION_TIMEOUT_MILLIS = 30L * 60L * 1000L;

    public final Preferences preferences;
    public final Logger logger;
    public final EventLogger eventLogger;
    private final SessionStore sessionStore = new SessionStore();
    private volatile boolean enabled = true;
    private volatile Thread workerThread;

    public MeasurementHost(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.preferences = new Preferences(prefs);
        this.logger = new Logger();
        this.eventLogger = new EventLogger(logger);
    }

    /** Analytics collection on or off (FirebaseAnalytics.setAnalyticsCollectionEnabled). */
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public SessionStore sessionStore() {
        return sessionStore;
    }

    /** The thread that measurement work runs on; the first caller becomes it. */
    public synchronized void checkOnWorkerThread() {
        Thread current = Thread.currentThread();
        if (workerThread == null) {
            workerThread = current;
        } else if (workerThread != current) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public static void verifyPreferences(Preferences preferences) {
        verify(preferences);
    }

    public static void verifyLogger(Logger logger) {
        verify(logger);
    }

    public static void verifyEventLogger(EventLogger eventLogger) {
        verify(eventLogger);
    }

    private static void verify(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** Session timing kept in the measurement shared preferences. */
    public static final class Preferences {
        public final BooleanPref pendingSessionStart;
        public final LongPref lastActiveTime;
        public final LongPref sessionIdPref;
        public final StringPref referrerPref;

        Preferences(SharedPreferences prefs) {
            pendingSessionStart = new BooleanPref(prefs, "start_new_session", true);
            lastActiveTime = new LongPref(prefs, "last_pause_time", 0L);
            sessionIdPref = new LongPref(prefs, "session_id", 0L);
            referrerPref = new StringPref(prefs, "previous_os_version_referrer");
        }

        /** True when more than the session timeout passed between the last activity and now. */
        public boolean isSessionExpired(long nowMillis) {
            return nowMillis - lastActiveTime.get() > SESSION_TIMEOUT_MILLIS;
        }
    }

    public static final class BooleanPref {
        private final SharedPreferences prefs;
        private final String key;
        private final boolean defaultValue;

        BooleanPref(SharedPreferences prefs, String key, boolean defaultValue) {
            this.prefs = prefs;
            this.key = key;
            this.defaultValue = defaultValue;
        }

        public boolean get() {
            return prefs.getBoolean(key, defaultValue);
        }

        public void set(boolean value) {
            prefs.edit().putBoolean(key, value).apply();
        }
    }

    public static final class LongPref {
        private final SharedPreferences prefs;
        private final String key;
        private final long defaultValue;

        LongPref(SharedPreferences prefs, String key, long defaultValue) {
            this.prefs = prefs;
            this.key = key;
            this.defaultValue = defaultValue;
        }

        public long get() {
            return prefs.getLong(key, defaultValue);
        }

        public void update(long value) {
            prefs.edit().putLong(key, value).apply();
        }
    }

    public static final class StringPref {
        private final SharedPreferences prefs;
        private final String key;

        StringPref(SharedPreferences prefs, String key) {
            this.prefs = prefs;
            this.key = key;
        }

        /** The stored string, or null when none was stored. */
        public String read() {
            return prefs.getString(key, null);
        }

        public void write(String value) {
            prefs.edit().putString(key, value).apply();
        }
    }

    /** The measurement log; verboseLog writes at verbose level under the tag FA. */
    public static final class Logger {
        public final LogChannel verboseLog = new LogChannel(Log.VERBOSE);
    }

    public static final class LogChannel {
        private final int priority;

        LogChannel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "FA", message);
        }

        public void logValue(String message, Object value) {
            Log.println(priority, "FA", message + ": " + value);
        }
    }

    /** One logged event or user property, as recorded on this device. */
    public static final class Event {
        public final String origin;
        public final String name;
        public final Bundle params;
        public final long timestampMillis;

        Event(String origin, String name, Bundle params, long timestampMillis) {
            this.origin = origin;
            this.name = name;
            this.params = params;
            this.timestampMillis = timestampMillis;
        }
    }

    /** Records events and user properties (the most recent 500 are kept) and logs each one. */
    public static final class EventLogger {
        private static final int MAX_KEPT = 500;
        private final Logger logger;
        private final List<Event> events = new ArrayList<>();

        EventLogger(Logger logger) {
            this.logger = logger;
        }

        public void logEvent(String origin, String name, Bundle params, long timestampMillis) {
            record(new Event(origin, name, params == null ? new Bundle() : new Bundle(params), timestampMillis));
            logger.verboseLog.logValue("Logging event (" + origin + ")", name);
        }

        /** A user property is recorded as an event whose params hold the value under the name. */
        public void setUserProperty(long timestampMillis, Object value, String origin, String name) {
            Bundle params = new Bundle();
            params.putString(name, String.valueOf(value));
            record(new Event(origin, name, params, timestampMillis));
            logger.verboseLog.logValue("Setting user property (" + origin + ") " + name, value);
        }

        public synchronized List<Event> recordedEvents() {
            return Collections.unmodifiableList(new ArrayList<>(events));
        }

        private synchronized void record(Event event) {
            events.add(event);
            if (events.size() > MAX_KEPT) {
                events.remove(0);
            }
        }
    }

    /** The current session's engagement counters; reset when a session expires. */
    public static final class SessionStore {
        private long engagementMillis;
        private long lastResetMillis = System.currentTimeMillis();

        public synchronized void addEngagement(long millis) {
            engagementMillis += millis;
        }

        public synchronized long engagementMillis() {
            return engagementMillis;
        }

        public synchronized void reset() {
            engagementMillis = 0L;
            lastResetMillis = System.currentTimeMillis();
        }

        public synchronized long lastResetMillis() {
            return lastResetMillis;
        }
    }
}
